/*
 * Vertical cell of two text lines, a player name above a score, that also carries a list of values
 * for whoever reads it back.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 记分页的队员格子: 名字和成绩, 并带着该队员本半场各洞的杆数
 */
public class ScoringNameLayout extends LinearLayout {

	private final TextView nameText;
	private final TextView scoreText;
	private ArrayList values;

	public ScoringNameLayout(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		nameText = new TextView(context);
		scoreText = new TextView(context);
		addView(nameText);
		addView(scoreText);
	}

	public void setPlayerName(String name) {
		nameText.setText(name);
	}

	public void setScoreText(String text) {
		scoreText.setText(text);
	}

	public void setValues(ArrayList values) {
		// Keeps the caller's list object itself, so later changes to it show through getValues;
		// the values are never drawn.
		this.values = values;
	}

	public ArrayList getValues() {
		return values;
	}
}
