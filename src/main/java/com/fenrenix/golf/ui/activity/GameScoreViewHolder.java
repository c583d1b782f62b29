/*
 * Caches the name and time TextViews of one game row; GameScoreAdapter keeps it in the row's tag.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.TextView;

class GameScoreViewHolder {
	final GameScoreAdapter adapter;
	TextView nameView;
	TextView timeView;

	GameScoreViewHolder(GameScoreAdapter adapter) {
		this.adapter = adapter;
	}
}
