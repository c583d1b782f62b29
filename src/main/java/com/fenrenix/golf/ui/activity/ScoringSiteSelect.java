/*
 * Lets the user pick a course name from an autocomplete field filled with the names passed in the
 * Intent under "siteNames". onCreate sets the title and back button and registers view ids. It
 * then binds the names to the field through a one-line dropdown adapter, and adds touch and
 * item-click listeners that each receive this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.aldevel.golf.R;

import java.util.ArrayList;

public class ScoringSiteSelect extends BaseActivity {
	private ArrayList siteNames = new ArrayList();

	/**
	 * Registers only the title bar view ids for the base class's pre-draw listeners.
	 */
	private void saveResultDateTime() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	private void formatDateTime() {
		setTitleText("球场选择");
		setLeftButton("返回", new SiteCancelClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_select);
		formatDateTime();
		saveResultDateTime();
		Intent intent = getIntent();
		// The dropdown adapter is built on this list, so the names are read before the adapter is
		// created.
		siteNames = intent.getStringArrayListExtra("siteNames");

		AutoCompleteTextView autoSiteNamesText = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, siteNames);
		autoSiteNamesText.setAdapter(adapter);
		autoSiteNamesText.setOnTouchListener(new SiteAutoCompleteTouchListener(
				this, autoSiteNamesText));
		autoSiteNamesText.setOnItemClickListener(new ScoringSiteItemClickListener(
				this));
	}

}
