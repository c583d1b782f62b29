/*
 * Sets up a scoring round: choose a course, a date and a course type, and enter up to three player
 * names before starting. onCreate only sets the title and starts a ScoringSiteLoader behind a wait
 * dialog. loadSite builds the name lists from a ScoringSite and the sites list and then binds the
 * form, so sites must be set before loadSite runs. A site picked through onActivityResult replaces
 * selectedSite and refreshes the course and type labels. All dates use a fixed GMT+08:00 zone.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class ScoringActivity extends BaseActivity {
	/**
	 * year3, month3 and day3 hold the day shown on the date label; month3 is zero-based, as
	 * Calendar gives it.
	 */
	int year3;
	int month3;
	int day3;
	ArrayList sites;

	ArrayList siteNames;

	ArrayList typeNames;

	ScoringPlayerGroup playerGroup;
	private TextView courtText;
	TextView dateText;
	TextView typeText;
	List<EditText> editTexts;
	ScoringSite selectedSite;
	ScoringSite currentSite;

	{
		// The instance initializer creates the list before any method can add fields to it.
		editTexts = new ArrayList<EditText>();
	}

	@SuppressWarnings("unused")
	long toTimestamp(int _year, int _month, int _day) {
		// set(year, month, day) keeps the current time-of-day fields, so the result carries the
		// time of the call. The month is zero-based.
		Calendar _calendar = Calendar.getInstance(TimeZone
				.getTimeZone("GMT+08:00"));
		_calendar.set(_year, _month, _day);

		// Integer division truncates milliseconds to whole seconds, for example 1500 ms gives 1.
		return _calendar.getTimeInMillis() / 1000;
	}

	@SuppressWarnings("unchecked")
	void loadSite(ScoringSite site) {

		Map map = site.getMap();

		this.siteNames = new ArrayList();
		// The given site's name comes first and then every entry of sites, so that name appears
		// twice if the site is also in sites.
		this.siteNames.add(site.getName());
		for (int i = 0; i < sites.size(); i++) {
			this.siteNames.add(((ScoringSite) sites.get(i)).getName());
		}

		this.typeNames = new ArrayList();
		// Type names are the site map's keys in its iteration order; the first one becomes the
		// default type label.
		Set set = map.keySet();
		Iterator it = set.iterator();
		while (it.hasNext()) {
			Object key = it.next();
			this.typeNames.add(key);
		}
		formatDateTime();
		resetPanels();
		bindTitleViewIds();
	}

	private void saveResultDateTime() {
		setTitleText("记分设置");
		setLeftCustomButton("返回", new ScoringCloseListener(this));
	}

	// 先处理一切不必须在子线程中处理的,获取当前日期,默认填充,绑定事件
	private void formatDateTime() {
		LinearLayout siteSpinner = (LinearLayout) findViewById(R.id.input_site_spinner_layout);
		
		LinearLayout selectSpinner = (LinearLayout) findViewById(R.id.select_site_type_spinner_layout);
		courtText = (TextView) findViewById(R.id.clickInputCourtTextView);
		dateText = (TextView) findViewById(R.id.clickInputDateTextView);
		typeText = (TextView) findViewById(R.id.select_site_title);

		// 获取当前的球场名称和类型
		if (this.selectedSite != null) {
			courtText.setText(this.selectedSite.getName());
		}

		// typeNames is guarded because it stays null until a site has been loaded.
		if ((this.typeNames != null) && (this.typeNames.size() > 0)) {
			typeText.setText((CharSequence) this.typeNames.get(0));
		}

		siteSpinner.setOnClickListener(new ScoringSiteSelectListener(this));
		selectSpinner.setOnClickListener(new ScoringSiteDialogListener(this));

		EditText first_edit = (EditText) findViewById(R.id.first_edit);
		EditText second_edit = (EditText) findViewById(R.id.second_edit);
		EditText third_edit = (EditText) findViewById(R.id.third_edit);

		// editTexts is not cleared here, so each call appends these three fields again.
		this.editTexts.add(first_edit);
		this.editTexts.add(second_edit);
		this.editTexts.add(third_edit);

		Button startButton = (Button) findViewById(R.id.start_button);
		Calendar _calendar = Calendar.getInstance(TimeZone
				.getTimeZone("GMT+08:00"));

		this.year3 = _calendar.get(Calendar.YEAR);
		this.month3 = _calendar.get(Calendar.MONTH);
		this.day3 = _calendar.get(Calendar.DAY_OF_MONTH);

		// Calendar months start at 0, so 1 is added for display; MONTH 0 shows as 1月.
		dateText.setText(this.year3 + "年" + (this.month3 + 1) + "月"
				+ this.day3 + "日");

		dateText.setOnClickListener(new ScoringStartListener(this));

		startButton.setOnClickListener(new ScoringStartGameListener(this));

		// initCurrentDate gets a ScoringDateCallback bound to this activity.
		this.initCurrentDate(new ScoringDateCallback(this));
	}

	private void resetPanels() {

	}

	private void bindTitleViewIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,

				R.id.clickInputCourtDateLayout, R.id.golfer_name_layout,
				R.id.golf_name_layout_frame, R.id.clickInputSiteTpyeLayout,
				R.id.clickInputSiteTpyeLayout, R.id.start_button,
				R.id.site_arrow, R.id.time_arrow, R.id.type_arrow,
				R.id.first_edit, R.id.second_edit, R.id.third_edit });
	}

	private void showLoading() {
		ScoringSiteLoader loader = new ScoringSiteLoader(this);
		this.showWaitDialog(R.string.common_waiting_please, loader);

		loader.start();
	}

	private void updateSiteDisplay() {
		// Requires selectedSite to be non-null and its map to have at least one key, because
		// get(0) throws on an empty list.
		this.courtText.setText(this.selectedSite.getName());

		Map map = this.selectedSite.getMap();

		this.typeNames = new ArrayList();
		Set set = map.keySet();
		Iterator it = set.iterator();
		while (it.hasNext()) {
			Object key = it.next();
			this.typeNames.add(key);
		}
		this.typeText.setText((CharSequence) this.typeNames.get(0));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		String sitename = null;
		// Result code -1 is RESULT_OK. For any other request or result, sitename stays null, the
		// label is cleared, and no site matches.
		if ((requestCode == 1) && (resultCode == -1)) {
			sitename = data.getStringExtra("sitename");
		}

		courtText.setText(sitename);

		// A linear search by name where the first match wins; with no match, selectedSite keeps
		// its previous value.
		for (int i = 0; i < this.sites.size(); i++) {
			ScoringSite site = (ScoringSite) this.sites.get(i);
			if (site.getName().equals(sitename)) {
				this.selectedSite = ((ScoringSite) this.sites.get(i));
				break;
			}
		}
		updateSiteDisplay();
	}

	Handler handler = new ScoringSiteHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);

		saveResultDateTime();
		// The title is set before the loader starts.
		showLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
