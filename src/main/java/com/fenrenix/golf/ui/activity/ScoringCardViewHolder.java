/*
 * Holds the TextViews of one scoring-card row so ScoringCardAdapter can reuse them. There are a
 * title view, one view per hole from one to nine, and two sum views. Every view field stays null
 * until assigned.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.TextView;

/**
 * 记分卡一行的各个文本框: 标题, 九个洞, 本半场合计和总计
 */
class ScoringCardViewHolder {
	ScoringCardViewHolder(ScoringCardAdapter adapter) {
		this.adapter = adapter;
	}

	final ScoringCardAdapter adapter;
	TextView titleView;
	TextView oneView;
	TextView twoView;
	TextView threeView;
	TextView fourView;
	TextView fiveView;
	TextView sexView;
	TextView sevenView;
	TextView eightView;
	TextView nineView;
	TextView sumView;
	TextView totalView;
}
