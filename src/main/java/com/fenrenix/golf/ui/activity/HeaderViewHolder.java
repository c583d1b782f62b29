/*
 * Holds a sticky header's date TextView. DatingGameAdapter.getHeaderView stores it as the header
 * view's tag.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.TextView;

class HeaderViewHolder {

    final DatingGameAdapter adapter;

    TextView dateText;

    HeaderViewHolder(DatingGameAdapter adapt) {
        adapter = adapt;
    }
}
