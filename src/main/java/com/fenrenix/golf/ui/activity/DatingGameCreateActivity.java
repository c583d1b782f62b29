/*
 * Builds the screen where a member sets up a golf game invitation: site kind, player count, tee
 * date and time, site, price, who pays, car use, betting, partner wishes and a memo. onCreate
 * inflates the layout and fills the title bar, then findViews binds every widget, gives each
 * listener class this activity, and seeds the date and time from the clock. Switching between
 * course and driving range resets the price state and shows or hides the car and betting rows.
 * showPriceDialog and the pickers read priceType, price and year2..minute2, and getErrorMessage
 * plus the get*Type and flag methods turn the selections into checks and ints before submitGame
 * runs.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.imageloader.ImageLoader;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Most widget and state fields are package-private, so the helper listener, thread and handler
 * classes in this package, which are all built with this activity, can read and set them.
 */
public class DatingGameCreateActivity extends BaseActivity {

	// 发球日期对话框
	private static final int DATE_DIALOG_ID = 1;
	// 发球时间对话框
	private static final int TIME_DIALOG_ID = 3;

	private ImageView iconView;

	private RadioGroup siteTypeGroup;				// 俱乐部/练习场
	RadioButton courseButton;						// 俱乐部
	RadioButton drivingRangeButton;					// 练习场

	TextView number2Text;
	TextView number3Text;
	TextView number4Text;
	private RadioGroup numberGroup;					// 球局人数
	RadioButton number2Button;
	RadioButton number3Button;
	RadioButton number4Button;
	Button dateButton;								// 日期
	Button timeButton;								// 时间
	private Button editPlaceButton;					// 地点
	private Button editPriceButton;					// 价格
	RadioButton payMeButton;						// 谁请客
	RadioButton payAaButton;						// 谁请客
	RadioButton payLoseButton;						// 谁请客
	RadioButton payWinButton;						// 谁请客
	RadioButton payMaleButton;						// 谁请客
	RadioButton payFemaleButton;					// 谁请客

	private LinearLayout carLayout;					// 用车布局
	private RadioGroup carGroup;					// 用车
	private RadioButton carUseButton;
	private RadioButton carNoUseButton;
	private RadioButton carCasualButton;

	private LinearLayout gambleLayout;				// 赌球布局
	private RadioGroup gambleGroup;					// 赌球
	private RadioButton gambleSmallButton;
	private RadioButton gambleNoButton;
	private RadioButton gambleCasualButton;

	ToggleButton expectSexDifferentToggle;    		//约战异性
	ToggleButton expectSexSameToggle;				//约战同性
	ToggleButton expectAlmostSameToggle;			//水平差不多
	ToggleButton expectAgeSameToggle;				//年龄一样
	ToggleButton expectNoToggle;					//无要求

	EditText memoEdit;	//备注

	private Calendar calendar = Calendar.getInstance();

	String siteId = "";
	String sportType = "course";  //默认选择的是俱乐部

	/**
	 * Price kind, with -1 meaning none chosen yet. For a course: 0 member, 1 guest, 2 special
	 * deal, 3 free. For a driving range: 0 per hour, 1 per 100 balls, 3 free. Both showPriceDialog
	 * and refreshPriceText switch on these codes.
	 */
	int priceType = -1;
	int price = 0;

	private boolean submitted = false;
	DatingGame datingGame = new DatingGame();

	private File photoFile; //头像文件
	// 提交
	final void submitGame(){
		// The thread is handed to showWaitDialog before it is started, so the waiting dialog
		// exists before any work begins.
		GameSubmitThread submitThread = new GameSubmitThread(this);
		showWaitDialog(R.string.common_waiting_please, submitThread);
		submitThread.start();
	}

	/**
	 * Sets the title text, a "返回" left button and a "确定" right button, giving each button a
	 * listener that holds this activity.
	 */
	private void saveResultDateTime(){
		// 标题栏
		setTitleText("发起球局");

		// 左边按钮
		setLeftCustomButton("返回", new CreateCloseClickListener(this));

		// 右边按钮
		setRightButton("确定",  new SaveGameClickListener(this));
	}

	/**
	 * Returns to TabActivity with extra select_tabs = 1; FLAG_ACTIVITY_CLEAR_TOP removes
	 * activities stacked above an existing TabActivity, and finish() also closes this screen.
	 */
	final void formatDateTime(){
		Intent intent = new Intent(this, TabActivity.class);
		intent.putExtra("select_tabs", 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();

	}

	private void setupTitleViews() {
		addPreDrawListeners(new int[]{
			R.id.common_title_relativeLayout,
			R.id.common_title_linearLayout,
			R.id.left_button,
			R.id.right_button,
			R.id.right_little_button
		});
	}

	private void findViews() {
		// 找到页面中的所有元素
		// 球场类型
		siteTypeGroup = (RadioGroup) findViewById(R.id.siteTypeRadioGroup);
		courseButton = (RadioButton) findViewById(R.id.siteTypeCourseButton);
		drivingRangeButton  = (RadioButton) findViewById(R.id.siteTypeDrivingRangeButton);

		iconView = (ImageView) findViewById(R.id.icon1);

		// 球局类型
		number2Text = (TextView) findViewById(R.id.number2TextView);
		number3Text = (TextView) findViewById(R.id.number3TextView);
		number4Text = (TextView) findViewById(R.id.number4TextView);

		// 参与人数

		numberGroup = (RadioGroup) findViewById(R.id.numberRadioGroup);
		number2Button = (RadioButton) findViewById(R.id.number2button);
		number3Button = (RadioButton) findViewById(R.id.number3button);
		number4Button = (RadioButton) findViewById(R.id.number4button);

		// 发球日期&时间
		dateButton = (Button) findViewById(R.id.editDate);
		timeButton = (Button) findViewById(R.id.editTime);

		// 球场
		editPlaceButton = (Button) findViewById(R.id.editPlace);
		editPriceButton = (Button) findViewById(R.id.editPrice);   //价格

		// 付款方式
		payMeButton = (RadioButton) findViewById(R.id.pay_me);
		payAaButton = (RadioButton) findViewById(R.id.pay_aa);
		payLoseButton = (RadioButton) findViewById(R.id.pay_lose);
		payWinButton = (RadioButton) findViewById(R.id.pay_win);
		payMaleButton = (RadioButton) findViewById(R.id.pay_male);
		payFemaleButton = (RadioButton) findViewById(R.id.pay_female);

		// 用车
		carLayout = (LinearLayout) findViewById(R.id.carLinearLayout);
		carGroup = (RadioGroup) findViewById(R.id.carRadioGroup);
		carUseButton = (RadioButton)findViewById(R.id.car_use);
		carNoUseButton = (RadioButton) findViewById(R.id.car_nouse);
		carCasualButton = (RadioButton) findViewById(R.id.car_casual);
		memoEdit = (EditText)findViewById(R.id.editMemo);

		// game赌球
		gambleLayout = (LinearLayout) findViewById(R.id.gambleLinearLayout);
		gambleGroup = (RadioGroup) findViewById(R.id.gambleRadioGroup);
		gambleSmallButton = (RadioButton) findViewById(R.id.gamble_small);
		gambleCasualButton = (RadioButton) findViewById(R.id.gamble_casual);
		gambleNoButton = (RadioButton) findViewById(R.id.gamble_no);

		// 约战期望
		expectSexDifferentToggle = (ToggleButton) findViewById(R.id.expect_sex_different);
		expectSexSameToggle = (ToggleButton) findViewById(R.id.expect_sex_same);
		expectAlmostSameToggle = (ToggleButton) findViewById(R.id.expect_almost_same);
		expectAgeSameToggle = (ToggleButton) findViewById(R.id.expect_age_same);
		expectNoToggle = (ToggleButton) findViewById(R.id.expect_no);

		// Both site-type and player-count changes are routed to listener classes that receive this
		// activity, which gives them access to selectCourse, selectDrivingRange and the number
		// views.
		memoEdit = (EditText)findViewById(R.id.editMemo);

		//监听球场类型
		siteTypeGroup.setOnCheckedChangeListener(new GameModeCheckedListener(this));

		//球局布局即切换
		numberGroup.setOnCheckedChangeListener(new GameLayoutCheckedListener(this));

		// A local Calendar taken now; it hides the field of the same name, and initDateDisplay and
		// initTimeDisplay below read the clock again anyway.
		Calendar calendar = Calendar.getInstance();
		// 当前年、月、日
		year2 = calendar.get(Calendar.YEAR);
		month2 = calendar.get(Calendar.MONTH);
		day2 = calendar.get(Calendar.DAY_OF_MONTH);
		// 当前小时、分钟
		hour2 = calendar.get(Calendar.HOUR_OF_DAY);
		minute2 = calendar.get(Calendar.MINUTE);

		// 初始化日期
		initDateDisplay();
		// 初始化时间
		initTimeDisplay();

		dateButton.setOnClickListener(new GameDateClickListener(this));
		timeButton.setOnClickListener(new GameTimeClickListener(this));
		editPriceButton.setOnClickListener(new GameRefreshClickListener(this));
		editPlaceButton.setOnClickListener(new ChooseSiteClickListener(this));

		payAaButton.setOnClickListener(new SelectPayAaListener(this));
		payMeButton.setOnClickListener(new SelectPayMeListener(this));
		payLoseButton.setOnClickListener(new SelectPayLoseListener(this));
		payMaleButton.setOnClickListener(new SelectPayMaleListener(this));
		payFemaleButton.setOnClickListener(new SelectPayFemaleListener(this));
		payWinButton.setOnClickListener(new SelectPayWinListener(this));

		//期望的搭档条件
		expectNoToggle.setChecked(true);
		expectNoToggle.setOnClickListener(new ExpectNoClickListener(this));
		expectSexDifferentToggle.setOnCheckedChangeListener(new SexDifferentCheckListener(this));
		expectSexSameToggle.setOnCheckedChangeListener(new SexSameCheckListener(this));
		expectAlmostSameToggle.setOnCheckedChangeListener(new AlmostSameCheckListener(this));
		expectAgeSameToggle.setOnCheckedChangeListener(new AgeSameCheckListener(this));
		expectNoToggle.setOnCheckedChangeListener(new ExclusiveOptionListener(this));
		memoEdit.setOnFocusChangeListener(new HintFocusListener(this));

		// Looks up the logged-in member by the auth string stored in preferences, with "" when
		// none is stored. Without a match, an empty MemberInfo still supplies the default photo
		// path and no image is loaded into iconView.
		MemberInfo memberInfo = MemberDao.findByAuth(GolfHousekeeper.preferences.getString(
				"Member-Login-Auth", ""));
		if (memberInfo == null) {
			memberInfo = new MemberInfo();
			//头像默认值
			photoFile = new File(memberInfo.getMemberPhotoAbsolutePath_2());
		} else {
			//缓存头像的地址
			photoFile = new File(memberInfo.getMemberPhotoAbsolutePath_2());
			ImageLoader.display(memberInfo.icon, memberInfo, iconView, this, new CreateImageCallback(
					this));
		}
	}

	//选择价格
	final void showPriceDialog(){
		// A new dialog is built on every call, so nothing from an earlier price choice survives
		// except priceType and price.
		Dialog priceDialog = new Dialog(DatingGameCreateActivity.this);
		priceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
		// shows, sized to its content.
		priceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		priceDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		priceDialog.setCancelable(true);

		final InputMethodManager ipmm = (InputMethodManager) getSystemService(DatingGameCreateActivity.INPUT_METHOD_SERVICE);

		// 会员，嘉宾，特惠
		if(sportType.equals("course")){
			priceDialog.setContentView(R.layout.dialog_choose_course_price);

			final RadioGroup priceRadioGroup = (RadioGroup)priceDialog.findViewById(R.id.priceRadioGroup);
			final LinearLayout editPriceLayout = (LinearLayout)priceDialog.findViewById(R.id.editPriceLinearLayout);
			Button commitPriceButton = (Button)priceDialog.findViewById(R.id.commitPrice);
			RadioButton priceMemberButton = (RadioButton)priceDialog.findViewById(R.id.priceMemberButton);//会员
			RadioButton priceGuestButton = (RadioButton)priceDialog.findViewById(R.id.priceGuestButton);//嘉宾
			RadioButton priceDealButton = (RadioButton)priceDialog.findViewById(R.id.priceDealButton);//特惠
			RadioButton priceFreeButton = (RadioButton)priceDialog.findViewById(R.id.priceFreeButton);//免单
			final EditText editPriceEdit = (EditText)priceDialog.findViewById(R.id.editPrice);

			// 当已有球价输入后，将弹框中的选中项初始化
			editPriceEdit.setOnFocusChangeListener(new SoftInputFocusListener(this,priceDialog));
			// Pre-selects the option saved from an earlier choice. The paid kinds 0 to 2 show the
			// amount field filled with the stored price, and free (3) hides it. With -1 nothing is
			// checked and the layout's default visibility stays.
			switch (this.priceType) {
				case 0:
					priceMemberButton.setChecked(true);
					editPriceLayout.setVisibility(View.VISIBLE);
					// 初始化球价EditText
					editPriceEdit.setText(""+this.price);
					editPriceEdit.requestFocus();
					break;
				case 1:
					priceGuestButton.setChecked(true);
					editPriceLayout.setVisibility(View.VISIBLE);
					editPriceEdit.setText(""+this.price);
					editPriceEdit.requestFocus();
					break;
				case 2:
					priceDealButton.setChecked(true);
					editPriceLayout.setVisibility(View.VISIBLE);
					editPriceEdit.setText(""+this.price);
					editPriceEdit.requestFocus();
					break;
				case 3:
					priceFreeButton.setChecked(true);
					editPriceLayout.setVisibility(View.GONE);
					break;
			}

			// The group listener is attached only after the pre-selection, so the setChecked calls
			// above do not reach it; that is why each case sets the field's visibility itself.
			priceRadioGroup.setOnCheckedChangeListener(new PriceOptionVisibilityListener(this,priceMemberButton,editPriceLayout,editPriceEdit,ipmm,priceGuestButton,priceDealButton,priceFreeButton));
			commitPriceButton.setOnClickListener(new PriceConfirmListener(this,priceRadioGroup,priceFreeButton,priceDialog,editPriceEdit,priceMemberButton,priceGuestButton,priceDealButton,ipmm));
		}else{//练习厂计价
			priceDialog.setContentView(R.layout.dialog_choose_drivingrange_price);
			RadioGroup priceRadioGroup = (RadioGroup)priceDialog.findViewById(R.id.priceRadioGroup);
			RadioButton priceHourButton = (RadioButton)priceDialog.findViewById(R.id.priceHourButton);//每小时
			RadioButton priceBallButton = (RadioButton)priceDialog.findViewById(R.id.priceBallButton);//每100粒球
			RadioButton priceFreeButton = (RadioButton)priceDialog.findViewById(R.id.priceFreeButton);//免单

			LinearLayout editPriceLayout = (LinearLayout)priceDialog.findViewById(R.id.editPriceLinearLayout);
			final EditText editPriceEdit = (EditText)priceDialog.findViewById(R.id.editPrice);
			Button commitPriceButton = (Button)priceDialog.findViewById(R.id.commitPrice);

			editPriceEdit.setOnFocusChangeListener(new DrivingRangePriceFocusListener(this,priceDialog));
			// Here the listener is attached before the pre-selection, so the setChecked calls
			// below go through it, and this branch sets no visibility of its own. There is no case
			// 2, because a driving range has no special-deal price.
			priceRadioGroup.setOnCheckedChangeListener( new PriceTwoOptionVisibilityListener(this,priceHourButton,editPriceLayout,editPriceEdit,ipmm,priceBallButton,priceFreeButton));
			switch (this.priceType) {
				case 0:
					priceHourButton.setChecked(true);
					editPriceEdit.setText(""+this.price);
					editPriceEdit.requestFocus();
					break;
				case 1:
					priceBallButton.setChecked(true);
					editPriceEdit.setText(""+this.price);
					editPriceEdit.requestFocus();
					break;
				case 3:
					priceFreeButton.setChecked(true);
					break;
			}

			commitPriceButton.setOnClickListener(new PriceConfirmNoExtraListener(this,priceRadioGroup,priceFreeButton,priceDialog,editPriceEdit,priceHourButton,priceBallButton,ipmm));
		}
		priceDialog.show();
	}

	//切换到球场
	final void selectCourse(){
		sportType = "course";

		// Any previously chosen site is dropped, because a course and a driving range come from
		// different site lists.
		this.editPlaceButton.setTextColor(0xFFDDDDDD);
		this.editPlaceButton.setText("点击选择");

		this.priceType = -1;
		this.price = 0;
		this.editPriceButton.setTextColor(0xFFDDDDDD);
		this.editPriceButton.setText("会员价/嘉宾价/特惠价/免单");


		this.carLayout.setVisibility(View.VISIBLE);
		this.gambleLayout.setVisibility(View.VISIBLE);

		//管理价格
		this.refreshPriceText();
	}

	/**
	 * Shows the chosen price on the price button in black. For example, a course with priceType 0
	 * and price 300 gives "会员价300元/18洞", and a driving range with type 1 and price 20 gives
	 * "20元/100粒球". An unknown or -1 type leaves the text unchanged.
	 */
	final void refreshPriceText(){
		// Any sportType other than "course" is treated as a driving range.
		if(sportType.equals("course")){
			switch(this.priceType){
				case 0:
					this.editPriceButton.setTextColor(0xFF000000);
					this.editPriceButton.setText("会员价"+this.price+"元/18洞");
					break;
				case 1:
					this.editPriceButton.setTextColor(0xFF000000);
					this.editPriceButton.setText("嘉宾价"+this.price+"元/18洞");
					break;
				case 2:
					this.editPriceButton.setTextColor(0xFF000000);
					this.editPriceButton.setText("特惠价"+this.price+"元/18洞");
					break;
				case 3:
					this.editPriceButton.setTextColor(0xFF000000);
					this.editPriceButton.setText("免单");
					break;
			}
		}else{
			switch(this.priceType){
				case 0:
					this.editPriceButton.setTextColor(0xFF000000);
					this.editPriceButton.setText(this.price+"元/小时");
					break;
				case 1:
					this.editPriceButton.setTextColor(0xFF000000);
					this.editPriceButton.setText(this.price+"元/100粒球");
					break;
				case 3:
					this.editPriceButton.setTextColor(0xFF000000);
					this.editPriceButton.setText("免单");
					break;
			}
		}
	}

	//切换到练习场
	final void selectDrivingRange(){
		sportType = "drivingRange";

		this.editPlaceButton.setTextColor(0xFFDDDDDD);
		this.editPlaceButton.setText("点击选择");

		this.priceType = -1;
		this.price = 0;
		this.editPriceButton.setTextColor(0xFFDDDDDD);
		this.editPriceButton.setText("每小时/每100粒球/免单");

		// Car and betting rows are hidden for a driving range; getCarType and getGambleType then
		// return 2 without reading their groups.
		this.carLayout.setVisibility(View.GONE);
		this.gambleLayout.setVisibility(View.GONE);

		//管理价格
		this.refreshPriceText();
	}

	//判断提交的数据是否有错误
	final String getErrorMessage(){
		if(this.sportType.equals("course")){
			if(this.numberGroup.getCheckedRadioButtonId() == -1){
				return "请选择参与人数";
			}else if(this.dateButton.getText().equals("点击选择")){
				return "请选择日期";
			}else if(this.timeButton.getText().equals("点击选择")){
				return "请选择时间";
			}else if(this.editPlaceButton.getText().equals("点击选择")){
				return "请选择场地";
			}else if(this.priceType == -1){
				return "请选择价格";
			}else if(this.getPayType() == -1){
				return "请选择付费方式";
			}else if(this.carGroup.getCheckedRadioButtonId() == -1){
				return "请选择是否用车";
			}else if(this.gambleGroup.getCheckedRadioButtonId() == -1){
				return "请选择是否赌球";
			}else{
				return "";
			}
		}else{
			if(this.numberGroup.getCheckedRadioButtonId() == -1){
				return "请选择参与人数";
			}else if(this.dateButton.getText().equals("点击选择")){
				return "请选择日期";
			}else if(this.timeButton.getText().equals("点击选择")){
				return "请选择时间";
			}else if(this.editPlaceButton.getText().equals("点击选择")){
				return "请选择场地";
			}else if(this.priceType == -1){
				return "请选择价格";
			}else if(this.getPayType() == -1){
				return "请选择付费方式";
			}else{
				return "";
			}
		}
	}

	//获取参与人数
	final int getPlayerCount(){
		// Nothing checked falls through to 4; getErrorMessage rejects that case first.
		if(numberGroup.getCheckedRadioButtonId() == number2Button.getId()){
			return 2;
		}else if(numberGroup.getCheckedRadioButtonId() == number3Button.getId()){
			return 3;
		}else{
			return 4;
		}
	}

	//获取谁请客
	final int getPayType(){
		// Codes follow the order of the checks: me 0, AA 1, loser 2, male 3, female 4, winner 5,
		// and -1 when no pay button is checked.
		if(payMeButton.isChecked()){
			return 0;
		}else if(payAaButton.isChecked()){
			return 1;
		}else if(payLoseButton.isChecked()){
			return 2;
		}else if(payMaleButton.isChecked()){
			return 3;
		}else if(payFemaleButton.isChecked()){
			return 4;
		}else if(payWinButton.isChecked()){
			return 5;
		}else{
			return -1;
		}
	}

	//用车选项
	final int getCarType(){
		// 0 means use a car, 1 means no car, and 2 means either is fine. 2 is also returned for a
		// driving range and for a course with nothing checked.
		if(!this.sportType.equals("course")){
			return 2;
		}else{
			if(carGroup.getCheckedRadioButtonId() == carUseButton.getId()){
				return 0;
			}else if(carGroup.getCheckedRadioButtonId() == carNoUseButton.getId()){
				return 1;
			}else{
				return 2;
			}
		}
	}

	//赌球选项
	final int getGambleType(){
		// 0 means a small bet, 1 means no betting, and 2 means casual. The same fallback to 2
		// applies as for the car choice.
		if(!this.sportType.equals("course")){
			return 2;
		}else{
			if(gambleGroup.getCheckedRadioButtonId() == gambleSmallButton.getId()){
				return 0;
			}else if(gambleGroup.getCheckedRadioButtonId() == gambleNoButton.getId()){
				return 1;
			}else{
				return 2;
			}
		}
	}

	//期望搭档的条件，按位组合
	final int getExpectFlags(){
		// Each partner-wish toggle sets one bit. For example, opposite sex plus same age gives 1 |
		// 8 = 9. The "no requirement" toggle adds no bit, so with it alone the result is 0.
		int flags = 0;

		if(expectSexDifferentToggle.isChecked()){
			flags |= 1;
		}
		if(expectSexSameToggle.isChecked()){
			flags |= 2;
		}
		if(expectAlmostSameToggle.isChecked()){
			flags |= 4;
		}
		if(expectAgeSameToggle.isChecked()){
			flags |= 8;
		}
		return flags;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come first because the title setup and findViews look up views in
		// the inflated layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yq_faqi);
		saveResultDateTime();
		setupTitleViews();
		findViews();
	}

	/**
	 * Resets the tee date to today and prints it on the date button.
	 */
	private void initDateDisplay() {
		Calendar calendar = Calendar.getInstance();
		year2 = calendar.get(Calendar.YEAR);
		month2 = calendar.get(Calendar.MONTH);
		day2 = calendar.get(Calendar.DAY_OF_MONTH);
		updateDateText();
	}

	/**
	 * Resets the tee time to now and prints it on the time button.
	 */
	private void initTimeDisplay() {
		Calendar calendar = Calendar.getInstance();
		hour2 = calendar.get(Calendar.HOUR_OF_DAY);
		minute2 = calendar.get(Calendar.MINUTE);
		updateTimeText();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// DatePickerDialog and TimePickerDialog are both AlertDialogs. An unknown id returns null,
		// so no dialog is shown.
		AlertDialog dialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, dateSetListener2, year2, month2,
					day2);
			break;
		case TIME_DIALOG_ID:
			dialog = new TimePickerDialog(this, timeSetListener2, hour2, minute2,
					true);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Dialogs made through onCreateDialog are cached per id, so this runs before each showing
		// and moves the picker to the current year2..minute2.
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(year2, month2, day2);// 初始化日期
			break;

		case TIME_DIALOG_ID:
			((TimePickerDialog) dialog).updateTime(hour2, minute2);// 初始化时间
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request that comes back with RESULT_OK is taken as a site pick; its "sitename" extra
		// becomes the place text in black, and its "siteid" extra is stored for submission.
		if (resultCode == RESULT_OK) {
			editPlaceButton.setTextColor(0xFF000000);
			editPlaceButton.setText(data.getStringExtra("sitename"));
			siteId = data.getStringExtra("siteid");
		}
	}

	// 发球日期
	int year2;
	int month2;
	int day2;

	Date date;
	// 发球时间
	int hour2;
	int minute2;

	@Override
	protected void updateDateText() {
		dateButton.setTextColor(0xFF000000);
		// 获取日期变量
		dateButton.setText(new StringBuilder().append(year2).append("-")
				.append((month2 + 1) < 10 ? "0" + (month2 + 1) : (month2 + 1))
				.append("-")
				.append((day2 < 10) ? "0" + day2 : day2));
	}

	@Override
	protected void updateTimeText() {
		timeButton.setTextColor(0xFF000000);
		// 获取时间变量
		timeButton.setText(new StringBuilder().append(hour2).append(":")
				.append((minute2 < 10) ? "0" + minute2 : minute2));
	}

	/**
	 * These are created when the activity object is built, and they are passed to the picker
	 * dialogs in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener2=new GameDateSetListener(this);
	private TimePickerDialog.OnTimeSetListener timeSetListener2=new GameTimeSetListener(this);

	/**
	 * Both handlers are given this activity at construction.
	 */
	Handler uiHandler2=new CreateHandler(this);

	Handler handler = new GameCreateHandler(this);


}
