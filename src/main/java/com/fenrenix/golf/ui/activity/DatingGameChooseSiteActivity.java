/*
 * Lets the user pick a golf course. On create it sets the title and back button, registers
 * pre-draw listeners on the title views, reads the "sitetype" extra and starts SiteListThread
 * behind a wait dialog. saveResultDateTime later binds the sites list to the autocomplete field,
 * so sites must be filled before it runs.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.aldevel.golf.R;

import java.util.ArrayList;

public class DatingGameChooseSiteActivity extends BaseActivity {
	/* Extra */
	String siteType;
	ArrayList sites, selectedSites;
	Handler handler = new SiteListHandler(this);

	final void saveResultDateTime() {
		AutoCompleteTextView site = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
		// The adapter wraps sites as given, and its one-line dropdown suggests matching entries as
		// the user types.
		site.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, sites));
		site.setOnTouchListener(new SiteInputTouchListener(this, site));
		site.setOnItemClickListener(new SiteItemClickListener(this));
	}

	private void formatDateTime() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	private void initTitleBar() {
		setTitleText("选择球场");
		setLeftButton("返回", new CloseClickListener(this));
	}

	private void loadSites() {
		SiteListThread siteLoader = new SiteListThread(this);
		showWaitDialog(R.string.common_waiting_please, siteLoader);
		siteLoader.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yq_choosesite);
		initTitleBar();
		formatDateTime();
		// Assigned before the site load starts, which reads it.
		siteType = this.getIntent().getStringExtra("sitetype");
		loadSites();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
