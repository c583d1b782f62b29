/*
 * Lets the user pick filter conditions for games. Three type buttons and four time buttons each
 * act as a single-choice group shown by highlight, and six rows open single-choice dialogs for
 * requirement, cost, court, car, gamble and player count. The choices live in the index fields and
 * siteName; saveResultDateTime binds the views in onCreate and then paints those values back onto
 * them. The two reset buttons clear the same state. chakanquanbu also returns RESULT_OK with an
 * all -1 testData extra and closes, and the mysite row closes with result code 11. A court name
 * can also arrive through onActivityResult.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldevel.golf.R;

public class DatingGameFiltrateSiteActivity extends BaseActivity implements
		View.OnClickListener {
	// 我的球场
	private RelativeLayout mySiteLayout;
	// 查看全部
	private Button showAllButton;
	// 重置条件
	private Button resetButton;
	// 约球类型
	private Button typeButton1, typeButton2, typeButton3;
	// 约球时间
	private Button timeButton1, timeButton2, timeButton3, timeButton4;
	// 要求
	TextView requirementText;
	// 费用
	TextView costText;
	// 球场
	TextView courtText;
	// 人数
	TextView peopleCountText;
	/**
	 * Each row layout is a click target that onClick routes to its dialog; the TextViews above
	 * show the value chosen for that row.
	 */
	private RelativeLayout requirementLayout,
			yongcheButtonLayout, duqiuButtonLayout, costLayout, courtLayout, peopleCountLayout;
	// 用车
	TextView carText;
	// 赌球
	TextView gambleText;
	private String courseKey = "course";
	/**
	 * Selection state read by saveResultDateTime and onClick. typeIndex counts from 0 over the
	 * three type buttons, while the other indexes use 0 for no choice. These fields are
	 * package-private, so same-package classes that receive this activity, such as the dialog
	 * listeners, can read and set them.
	 */
	int typeIndex = 0;
	int timeIndex = 0;
	int requirementIndex = 0;
	int costIndex = 0;
	int peopleCountIndex = 0;
	int carIndex = 0;
	int gambleIndex = 0;
	String extraFilter = "";
	// 找球场筛选
	String siteName = "";
	private String unusedFilter = "";
	int[] filterValues = new int[5];

	/**
	 * Builds a single-choice list with defaultIndex pre-checked. The option listener receives this
	 * activity, the target TextView and the same items array the list shows, and the negative
	 * button gets only the empty listener.
	 */
	private void showSingleChoiceDialog(final TextView tv, final String[] items,
			final String title, final int defaultIndex) {
		new AlertDialog.Builder(DatingGameFiltrateSiteActivity.this)
				.setTitle(title)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(items, defaultIndex,
						new FiltrateOptionDialogListener(this, tv, items))
				.setNegativeButton("取消", new FiltrateEmptyDialogListener(this)).show();
	}

	/**
	 * Rewrites the first five slots in place and returns the same array, so the caller's array
	 * changes too. Every slot maps 0 to -1. Slot 0 keeps 1 to 4, slot 1 shifts 1 to 6 down by one,
	 * slots 2 and 3 turn 1 and 2 into 0 and 1, and slot 4 turns 1 to 3 into 2 to 4. Values with no
	 * case stay unchanged, and an array shorter than five throws ArrayIndexOutOfBoundsException.
	 * Example: {0,3,2,0,1} becomes {-1,2,1,-1,2}.
	 */
	int[] remapFilterCodes(int[] filterCodes) {
		switch (filterCodes[0]) {
		// No filter
		case 0:
			filterCodes[0] = -1;
			break;
		case 1:
			filterCodes[0] = 1;
			break;
		case 2:
			filterCodes[0] = 2;
			break;
		case 3:
			filterCodes[0] = 3;
			break;
		case 4:
			filterCodes[0] = 4;
			break;
		}

		switch (filterCodes[1]) {
		case 0:
			filterCodes[1] = -1;
			break;
		case 1:
			filterCodes[1] = 0;
			break;
		case 2:
			filterCodes[1] = 1;
			break;
		case 3:
			filterCodes[1] = 2;
			break;
		case 4:
			filterCodes[1] = 3;
			break;
		case 5:
			filterCodes[1] = 4;
			break;
		case 6:
			filterCodes[1] = 5;
			break;
		}

		switch (filterCodes[2]) {
		case 0:
			filterCodes[2] = -1;
			break;
		case 1:
			filterCodes[2] = 0;
			break;
		case 2:
			filterCodes[2] = 1;
			break;
		}

		switch (filterCodes[3]) {
		case 0:
			filterCodes[3] = -1;
			break;
		case 1:
			filterCodes[3] = 0;
			break;
		case 2:
			filterCodes[3] = 1;
			break;
		}

		switch (filterCodes[4]) {
		case 0:
			filterCodes[4] = -1;
			break;
		case 1:
			filterCodes[4] = 2;
			break;
		case 2:
			filterCodes[4] = 3;
			break;
		case 3:
			filterCodes[4] = 4;
			break;
		}
		return filterCodes;
	}

	/**
	 * Binds every control and registers this activity as their click listener, then repaints the
	 * stored selection. The matching type and time button gets the buttonbeijing background, and
	 * each text row gets the label for its index. It has to run after setContentView, because each
	 * findViewById result is dereferenced at once. With every index at 0, as on first creation,
	 * type button 1 is highlighted, no time button is, and the text rows are empty.
	 */
	private void saveResultDateTime() {
		// 我的球场
		mySiteLayout = (RelativeLayout) findViewById(R.id.mysite);
		mySiteLayout.setOnClickListener(this);
		// 查看全部
		showAllButton = (Button) findViewById(R.id.chakanquanbu);
		showAllButton.setOnClickListener(this);
		// 重置条件
		resetButton = (Button) findViewById(R.id.chongzhitiaojian);
		resetButton.setOnClickListener(this);
		// 约球类型
		typeButton1 = (Button) findViewById(R.id.leixing_1);
		typeButton1.setOnClickListener(this);
		typeButton2 = (Button) findViewById(R.id.leixing_2);
		typeButton2.setOnClickListener(this);
		typeButton3 = (Button) findViewById(R.id.leixing_3);
		typeButton3.setOnClickListener(this);
		// 约球时间
		timeButton1 = (Button) findViewById(R.id.time_1);
		timeButton1.setOnClickListener(this);
		timeButton2 = (Button) findViewById(R.id.time_2);
		timeButton2.setOnClickListener(this);
		timeButton3 = (Button) findViewById(R.id.time_3);
		timeButton3.setOnClickListener(this);
		timeButton4 = (Button) findViewById(R.id.time_4);
		timeButton4.setOnClickListener(this);
		// 要求 费用 球场 人数 用车 赌球
		requirementText = (TextView) findViewById(R.id.yaoqiu_text);
		costText = (TextView) findViewById(R.id.feiyong_text);
		courtText = (TextView) findViewById(R.id.qiuchang_text);
		peopleCountText = (TextView) findViewById(R.id.renshu_text);
		carText = (TextView) findViewById(R.id.yongche_text);
		gambleText = (TextView) findViewById(R.id.duqiu_text);
		// 要求 用车 赌球 费用 球场 人数
		requirementLayout= (RelativeLayout) findViewById(R.id.yaoqiu_buttom);
		requirementLayout.setOnClickListener(this);
	
		yongcheButtonLayout= (RelativeLayout) findViewById(R.id.yongche_buttom);
		yongcheButtonLayout.setOnClickListener(this);
		duqiuButtonLayout= (RelativeLayout) findViewById(R.id.duqiu_buttom);
		duqiuButtonLayout.setOnClickListener(this);
		costLayout= (RelativeLayout) findViewById(R.id.feiyong_buttom);
		costLayout.setOnClickListener(this);
		courtLayout= (RelativeLayout) findViewById(R.id.qiuchang_buttom);
		courtLayout.setOnClickListener(this);
		peopleCountLayout= (RelativeLayout) findViewById(R.id.renshu_buttom);
		peopleCountLayout.setOnClickListener(this);

		// typeIndex has a case for 0, so at 0 the first type button is highlighted. timeIndex
		// below has no case for 0, so at 0 all four time buttons stay plain.
		switch (this.typeIndex) {
		case 0:
			typeButton1.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			break;
		case 1:
			typeButton2.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			break;
		case 2:
			typeButton3.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			break;
		}
		// An index with no matching case leaves that view as the layout set it.
		switch (gambleIndex) {
		case 0:
			gambleText.setText("");
			break;
		case 1:
			gambleText.setText("小赌怡情");
			;
			break;
		case 2:
			gambleText.setText("打卫生球");
			;
			break;
		}
		switch (carIndex) {
		case 0:
			carText.setText("");
			break;
		case 1:
			carText.setText("用车");
			;
			break;
		case 2:
			carText.setText("不用车");
			;
			break;
		}
		switch (this.timeIndex) {
		case 1:
			timeButton1.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			break;
		case 2:
			timeButton2.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			break;
		case 3:
			timeButton3.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			break;
		case 4:
			timeButton4.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			break;
		}

		// Each label matches the dialog item at the same index in onClick, except that item 0 is
		// shown as empty text.
		switch (peopleCountIndex) {
		case 0:
			peopleCountText.setText("");
			;
			break;
		case 1:
			peopleCountText.setText("2人");
			;
			break;
		case 2:
			peopleCountText.setText("3人");
			;
			break;
		case 3:
			peopleCountText.setText("4人");
			;
			break;
		}

		// 要求
		switch (requirementIndex) {
		case 0:
			requirementText.setText("");
			break;
		case 1:
			requirementText.setText("只约女性");
			break;
		case 2:
			requirementText.setText("只约男性");
			break;
		case 3:
			requirementText.setText("差点相近");
			break;
		case 4:
			requirementText.setText("年龄相近");
			break;

		}
		// 费用
		switch (costIndex) {
		case 0:
			costText.setText("");
			break;
		case 1:
			costText.setText("有人请客");
			break;
		case 2:
			costText.setText("AA制");
			break;
		case 3:
			costText.setText("输者买单");
			break;
		case 4:
			costText.setText("男士买单");
			break;
		case 5:
			costText.setText("女士买单");
			break;
		case 6:
			costText.setText("赢者买单");
			break;
		}
		// 场地
		if (!siteName.equals("选择球场")) {
			courtText.setText(siteName);
		}
	}

	// 传入标题栏等控件的 id
	private void formatDateTime() {
		// Passes the common title bar ids, plus the mysite row and the resultRecordAddNewRecord
		// views, to addPreDrawListeners.
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.resultRecordAddNewRecordText, R.id.mysite,
				R.id.resultRecordAddNewRecordIco });
	}

	private void initTitleBar() {
		setTitleText("筛选球局");
		setLeftButton("返回", new FiltrateCancelListener(this));
		setRightButton("确定", new FiltrateConfirmListener(this));
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before saveResultDateTime, whose findViewById lookups would
		// otherwise return null and fail on setOnClickListener.
		setContentView(R.layout.yq_shuaixuan);
		this.initTitleBar();
		this.formatDateTime();
		this.saveResultDateTime();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 with RESULT_OK is handled. The sitename extra goes to both
		// courtText and siteName, so the view and the stored state agree.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			courtText.setText(data.getStringExtra("sitename"));
			siteName = data.getStringExtra("sitename");
		}
	}

	@Override
	public void onClick(View v) {
		// Each id routes to one action; ids with no case are ignored.
		switch (v.getId()) {
		// 我的球场
		case R.id.mysite:
			// Returns result code 11 with an empty Intent and closes at once, without touching the
			// selection state.
			setResult(11, new Intent());
			finish();
			break;
		// 查看全部
		case R.id.chakanquanbu:
			// Clears all selection state and highlights, as the reset button does. It then returns
			// RESULT_OK (-1) with a testData extra of eight comma-separated -1 values and closes.
			siteName = "";
			typeIndex = 0;
			timeIndex = 0;
			requirementIndex = 0;

			costIndex = 0;

			peopleCountIndex = 0;
			extraFilter = "";
			unusedFilter = "";
			carIndex = 0;
			gambleIndex = 0;
			this.timeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton4.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			// 重置
			requirementText.setText("");
			costText.setText("");
			courtText.setText("");
			peopleCountText.setText("");
			gambleText.setText("");
			carText.setText("");
			Intent intent = new Intent();
			intent.putExtra("testData", "-1,-1,-1,-1,-1,-1,-1,-1");
			setResult(-1, intent);
			finish();
			break;
		// 重置条件
		case R.id.chongzhitiaojian:
			// Same state and view reset as the chakanquanbu case, but the screen stays open and no
			// result is set.
			siteName = "";
			extraFilter = "";
			unusedFilter = "";
			carIndex = 0;
			gambleIndex = 0;
			typeIndex = 0;
			timeIndex = 0;
			requirementIndex = 0;
			costIndex = 0;
			peopleCountIndex = 0;
			this.timeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton4.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			// 重置
			requirementText.setText("");
			costText.setText("");
			courtText.setText("");
			peopleCountText.setText("");
			gambleText.setText("");
			carText.setText("");
			break;
		// 约球类型
		case R.id.leixing_1:
			Toast.makeText(getApplicationContext(), "dddd", 3000).show();
			// Picking a type button stores its 0-based position and repaints all three, so only
			// the picked one keeps buttonbeijing.
			typeIndex = 0;
			this.typeButton1.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			this.typeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		case R.id.leixing_2:
			typeIndex = 1;
			this.typeButton2.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			this.typeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		case R.id.leixing_3:
			typeIndex = 2;
			this.typeButton3.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			this.typeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.typeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		// 约球时间
		case R.id.time_1:
			timeIndex = 1;
			this.timeButton1.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			this.timeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton4.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		// time_1 to time_4 store 1 to 4, the values the restore switch in saveResultDateTime
		// highlights for them.
		case R.id.time_2:
			timeIndex = 2;
			this.timeButton2.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			this.timeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton4.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		case R.id.time_3:
			timeIndex = 3;
			this.timeButton3.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			this.timeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton4.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		case R.id.time_4:
			timeIndex = 4;
			this.timeButton4.setBackgroundColor(getResources().getColor(
					R.color.buttonbeijing));
			this.timeButton2.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton3.setBackgroundColor(getResources().getColor(
					R.color.white));
			this.timeButton1.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		// 要求
		case R.id.yaoqiu_buttom:
			// Each items array follows the index order of the label switches in
			// saveResultDateTime. Item 0 is the choice those switches show as empty text.
			this.showSingleChoiceDialog(requirementText, new String[] { "不限",
					"只约女性", "只约男性", "差点相近", "年龄相近" }, "要求", this.requirementIndex);
			break;
		// 费用
		case R.id.feiyong_buttom:
			this.showSingleChoiceDialog(costText, new String[] { "不限", "有人请客",
					"AA制", "输者买单", "男士买单", "女士买单", "赢者买单" }, "费用", this.costIndex);
			break;
		// 球场
		case R.id.qiuchang_buttom:
			// The court dialog always opens with item 0 checked, since no court index is stored
			// and siteName holds only a name.
			this.showSingleChoiceDialog(courtText, new String[] { "不限", "选择球场" },
					"球场", 0);
			break;
		// 用车
		case R.id.yongche_buttom:
			this.showSingleChoiceDialog(carText, new String[] { "不限", "用车",
					"不用车" }, "用车", this.carIndex);
			break;
		// 赌球
		case R.id.duqiu_buttom:
			this.showSingleChoiceDialog(gambleText, new String[] { "不限",
					"小赌怡情", "打卫生球" }, "赌球", this.gambleIndex);
			break;
		// 人数
		case R.id.renshu_buttom:
			this.showSingleChoiceDialog(peopleCountText, new String[] { "不限",
					"2人", "3人", "4人" }, "人数", this.peopleCountIndex);
			break;
		}
	}

}
