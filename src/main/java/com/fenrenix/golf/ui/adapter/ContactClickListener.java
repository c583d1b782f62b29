/*
 * Toggles a contact row's selection on click: it reads the row position from the view's tag, sets
 * the check view to the new state, then flips the adapter's checked flag for that position.
 */
package com.fenrenix.golf.ui.adapter;

import android.view.View;

class ContactClickListener implements View.OnClickListener {
    final ContactChooseAdapter adapter;

    ContactClickListener(ContactChooseAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        int position = Integer.parseInt(v.getTag().toString());

        // The check view is set from the old flag's opposite, so the view and the flag agree after
        // the flip below.
        if(adapter.checked[position] == false) {
            adapter.checkBoxes[position].setSelected(true);
        }else{
            adapter.checkBoxes[position].setSelected(false);
        }

        adapter.checked[position] = !adapter.checked[position];
    }
}
