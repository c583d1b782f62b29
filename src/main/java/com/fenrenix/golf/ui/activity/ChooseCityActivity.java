/*
 * Shows a sectioned, searchable city list with a pinned section header and a side index bar.
 * onCreate finds the views and wires the listeners. It adds a floating index popup window and
 * starts a CityLoadThread with a null key behind a wait dialog. setupSections installs the adapter
 * for a given section array. searchCity repeats the load with a search key. A picked result that
 * comes back under request code 1002 is passed to this screen's caller.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.adapter.CityListAdapter;
import com.fenrenix.golf.ui.util.NavigationBar;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;
import com.fenrenix.golf.util.sectionlist.SectionItem;

/**
 * 选择城市
 */
public class ChooseCityActivity extends BaseActivity {

	EditText searchEdit; // 编辑框
	LinearLayout deleteLayout;
	private LinearLayout searchLayout;
	private LinearLayout searchLayout2;
	private RelativeLayout sectionLayout;
	private PinnedHeaderListView cityListView;
	CityListAdapter cityAdapter;
	private NavigationBar indexBar;
	private TextView indexTextView;// 右侧边导航的提示
	private View indexPopupView;
	private WindowManager windowManager;
	String fromActivity;
	private final int requestCode = 1;

	Handler handler = new ChooseCityHandler(this);

	/**
	 * The adapter is also the list's scroll listener, which keeps the pinned header in step with
	 * scrolling. The header is inflated against the list with attachToRoot false, so it gets the
	 * list's layout params without being added as a child. Each call replaces the previous
	 * adapter.
	 */
	void setupSections(SectionItem[] sections) {
		cityAdapter = new CityListAdapter(this, getLayoutInflater(), sections);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnScrollListener(cityAdapter);
		cityListView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.list_section, cityListView, false));
		indexBar.setListView(cityListView);
	}

	/**
	 * Each search creates a new CityLoadThread for the key and shows the wait dialog before
	 * starting it.
	 */
	void searchCity(String key) {
		CityLoadThread thread = new CityLoadThread(this, key);
		this.showWaitDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	// ==========UI==============//
	private void saveResultDateTime() {
		setTitleText(getResources().getString(R.string.choseCityTitle));
		// 设置返回按钮
		setLeftButton(getResources().getString(R.string.common_back_button), new ChooseCityBackListener(this));
	}

	private void formatDateTime() {
		searchEdit = (EditText) findViewById(R.id.choseCityEditText);
		deleteLayout = (LinearLayout) findViewById(R.id.choseCityDeleteLayout);
		searchLayout = (LinearLayout) findViewById(R.id.choseCitySearchLayout);
		searchLayout2 = (LinearLayout) findViewById(R.id.choseCitySearchLayout_2);
		TextView cityRealSearchTextView = (TextView) findViewById(R.id.choseCityDeleteLayoutText);
		// The view must be focusable in touch mode, or requestFocus fails while the device is in
		// touch mode. The two request calls then give it focus when the screen opens.
		cityRealSearchTextView.setFocusable(true);
		cityRealSearchTextView.setFocusableInTouchMode(true);
		cityRealSearchTextView.requestFocus();
		cityRealSearchTextView.requestFocusFromTouch();
		sectionLayout = (RelativeLayout) findViewById(R.id.choose_city_section_layout);
		cityListView = (PinnedHeaderListView) findViewById(R.id.chose_city_section_list_view);
		indexBar = (NavigationBar) findViewById(R.id.navigation_index_bar);
	}

	private void registerViewIds() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button, R.id.choseCitySearchTopLayout,
				R.id.choseCityEditTextLayout, R.id.choseCityEditText, R.id.choseCityDeleteLayoutText,
				R.id.choseCityDeleteLayout, R.id.choseCitySearchLayoutText, R.id.choseCitySearchLayout,
				R.id.choseCitySearchLayout_2, R.id.choseCitySearchIco_2});
	}

	private void bindListeners() {
		// The delete layout and both search layouts each get their own CitySearchClickListener
		// instance.
		deleteLayout.setOnClickListener(new CitySearchClickListener(this));
		searchLayout.setOnClickListener(new CitySearchClickListener(this));
		searchLayout2.setOnClickListener(new CitySearchClickListener(this));
		searchEdit.setOnEditorActionListener(new CitySearchEditorListener(this));
		searchEdit.addTextChangedListener(new CitySearchTextWatcher(this));
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}

	// =======系统方法============//
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		// Only request code 1002 is handled here. Its data is returned to the caller with result
		// code -1 (Activity.RESULT_OK), and this screen finishes. Every other request code is
		// ignored.
		case 1002:
			this.setResult(-1, data);
			this.finish();

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chose_city_activity);
		// Null when the starting intent has no FROM_ACTIVITY extra.
		fromActivity = getIntent().getStringExtra("FROM_ACTIVITY");
		saveResultDateTime(); // 处理标题和返回按钮
		// Must run before bindListeners, which uses the view fields set here.
		formatDateTime(); // 初始化控件
		registerViewIds();
		bindListeners();
		// Inflated with no parent because it lives in its own window added below, not in the
		// activity layout.
		indexPopupView = LayoutInflater.from(this).inflate(R.layout.chose_city_index_item, null);
		indexTextView = (TextView) indexPopupView.findViewById(R.id.car_brand);
		indexTextView.setVisibility(View.INVISIBLE);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The window wraps its content. It is not touchable and not focusable, so it never takes
		// touches or keyboard focus from the screen under it. The translucent format lets its
		// transparent parts show through.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				LayoutParams.TYPE_APPLICATION, LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(indexPopupView, lp);
		// The index bar gets the popup's text view, which starts invisible.
		indexBar.setTextView(indexTextView);
		cityListView.requestFocus();
		// load city data
		CityLoadThread thread = new CityLoadThread(ChooseCityActivity.this, null);
		showWaitDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

}
