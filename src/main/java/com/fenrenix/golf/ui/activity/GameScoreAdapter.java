/*
 * Backs GameScoreActivity's list with Game entries, showing each game's name and its time
 * formatted from seconds by DateUtil. Items arrive through setItems, and rows are reused through a
 * view holder kept in each row's tag.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.Game;
import com.fenrenix.golf.ui.adapter.PreDrawBaseAdapter;
import com.fenrenix.golf.util.DateUtil;

import java.util.List;

class GameScoreAdapter extends PreDrawBaseAdapter {

	final GameScoreActivity activity;
	private List items;
	private GameScoreViewHolder holder;
	private LayoutInflater inflater;

	public GameScoreAdapter(GameScoreActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * A null list is ignored and the previous list is kept.
	 */
	public void setItems(List items) {
		if (items != null) {
			this.items = items;
		}
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Game, so callers read games from their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row inflates the layout and stores a holder in its tag, and a recycled row reuses
		// that tag, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.game_score_item, null);
			holder = new GameScoreViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.game_site_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.game_site_time);
			convertView.setTag(holder);
		} else {
			holder = (GameScoreViewHolder) convertView.getTag();
		}

		// Each item is cast to Game, so the list must hold only Game objects.
		holder.nameView.setText(((Game) items.get(position)).getName());
		holder.timeView.setText(DateUtil.formatMinuteFromSeconds(((Game) items.get(position)).getTime()));

		return convertView;
	}
}
