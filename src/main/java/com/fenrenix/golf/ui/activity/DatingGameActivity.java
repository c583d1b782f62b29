/*
 * Shows the list of golf game invitations, with a filter strip inserted above the list and
 * title-bar buttons for creating and filtering games. Each resume starts one of two loader
 * threads, chosen by needsReload: all games or the user's own games. The filter string is eight
 * comma-separated values received through onActivityResult. buildWhereClause turns it into a
 * SQLite where clause, and buildQueryArgs turns it into the matching arguments. Both skip the same
 * "-1" entries, so placeholders and arguments stay aligned.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.widget.StickyListHeadersListView.StickyListHeadersListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

//约球activity
public class DatingGameActivity extends BaseActivity {
	final static String TAG = DatingGameActivity.class.getSimpleName();
	/* View views */
	
	private StickyListHeadersListView gamesListView;
	private View filterView;
	public  RadioButton allGameRadioButton;
	RadioButton myGameRadioButton;
	private Button filterButton;
	public RadioGroup filterRadioGroup;
	
	
	/* Adapters */
	DatingGameAdapter gameListAdapter;
	

	/* flag */
	
	
	private Boolean needsReload = false;
	
	/* Extra */
	ArrayList selectedSiteIds;
	/**
	 * Values follow the column order in buildWhereClause: game_place_type, expect, pay,
	 * game_place_name, car, gamble, number, then a date option. A "-1" leaves its column
	 * unfiltered, so this default filters only on canceled.
	 */
	String filterParams = "-1,-1,-1,-1,-1,-1,-1,-1";  // 筛选后的查询参数    球场球种等  快捷筛选
	
	/* Handles */
	Handler handler = new DatingGameHandler(this);
	

	/**
	 * @todo 当bit位为一个的时候 ，返回对应所有有些bit位的Id
	 */
	private void twoDigits(int i) {
		// Option n selects bit 1<<(n-1) of a four-bit value, so 3 maps to bit 4 and 4 to bit 8.
		// Any other value leaves selectedSiteIds as it was.
		switch(i){
			case 1:
				collectBit1SiteIds();
				break;
			case 2:
				collectBit2SiteIds();
				break;
			case 3:
				collectBit4SiteIds();
				break;
			case 4:
				collectBit8SiteIds();
				break;
		}
	}
	


	/**
	 * @todo build 原始的sqlite 语句
	 */
	String buildWhereClause(String filtrateParam) {
		//各筛选参数对应的列名
		String toBeModifieds[] = "game_place_type,expect,pay,game_place_name,car,gamble,number,date".split(",");

		// The last entry is the date option and is handled after the loop; with eight entries the
		// date column resolves to toBeModifieds[7], "date".
		String filtrateParams[] = filtrateParam.split(",");

		
		
		// canceled 字段对应第一个查询参数
		String whereClause = "canceled = ?";
		
		for (int i = 0; i < filtrateParams.length - 1; i++) {
			if (i == 1) { // expect 字段按bit位匹配
				if (!filtrateParams[i].equals("-1")) {
					// Eight placeholders because each single-bit option matches exactly eight of
					// the values 0 to 15; buildQueryArgs fills them from selectedSiteIds.
					whereClause += " AND " + toBeModifieds[i] + " in (?,?,?,?,?,?,?,?) ";
				}
			} else {
				if (!filtrateParams[i].equals("-1")) {
					// Example: "1,-1,3,-1,-1,-1,-1,-1" gives "canceled = ? AND game_place_type = ?
					// AND pay = ?".
					whereClause += " AND " + toBeModifieds[i]	+ " = " + "?";
				}
			}

		}
		
		
		// 如果查询的时间的话  可以把时间段转化 一块查询
		if ((filtrateParams[filtrateParams.length-1]).equals("2")) {
			// Options 2, 3 and 4 all add the same strict range on date; which days it covers
			// depends only on the two arguments buildQueryArgs supplies.
			whereClause += " AND " + toBeModifieds[filtrateParams.length-1] + " > " + "?" 
		               + " AND " + toBeModifieds[filtrateParams.length-1] + " < " + "?";
		}else if((filtrateParams[filtrateParams.length-1]).equals("3")){
			whereClause += " AND " + toBeModifieds[filtrateParams.length-1] + " > " + "?" 
					 + " AND " + toBeModifieds[filtrateParams.length-1] + " < " + "?";
		}else if((filtrateParams[filtrateParams.length-1]).equals("4")){
			whereClause += " AND " + toBeModifieds[filtrateParams.length-1] + " > " + "?" 
					 + " AND " + toBeModifieds[filtrateParams.length-1] + " < " + "?";
		}
		

		return whereClause;
	}
	
	/**
	 * @todo 根据筛选结果  构造查询
	 * @throws ParseException 
	 */
	final String[] buildQueryArgs(String params) throws ParseException {
		// The bit list is chosen from the filterParams field rather than the params argument, and
		// left in selectedSiteIds for the loop below.
		String[] paramsCondition = filterParams.split(",");
		if (Integer.parseInt(paramsCondition[1]) != -1) {
			twoDigits(Integer.parseInt(paramsCondition[1]));   // 此时的selectedSiteIds 为所得的bit位结果 值
		}
		
		String[] paramss = params.split(",");

		String joinedArgs = "0";  // 第一个参数为 canceled 字段的值
		
		// Mirrors the loop in buildWhereClause, skipping the same "-1" entries in the same order,
		// so each argument lands on its own placeholder.
		for (int i = 0; i < paramss.length-1; i++) {
			if (i == 1) { // expect 字段按bit位匹配
				if (!paramss[i].equals("-1")) {
					//已经得到了 所有的bit位 所对应的数了
					// 遍历selectedSiteIds  全部加入进去
					for (int k = 0; k < selectedSiteIds.size(); k++) {
						// Example: expect option 2 appends 2,3,6,7,10,11,14,15, eight values for
						// the eight placeholders.
						joinedArgs +=  "," + selectedSiteIds.get(k);
					}

				}
			} else {
				if (!paramss[i].equals("-1")) {
					joinedArgs 
					
					
					 += "," + paramss[i];
				}
			}
		}
		
		
		
		// Each range is a pair of epoch seconds for the two date placeholders. Any other option,
		// such as "-1" or "1", adds nothing, matching buildWhereClause.
		if (paramss[paramss.length-1].equals("2")) { //明天
			String[] todayStartEndTime = getTodayRange();
			joinedArgs +=	 "," + todayStartEndTime[0];
			joinedArgs +=	 "," + todayStartEndTime[1];
		}else if(paramss[paramss.length-1].equals("3")){  //本周
			String[] todayStartEndTime = getThisWeekRange();
			joinedArgs +=	 "," + todayStartEndTime[0];
			joinedArgs +=	 "," + todayStartEndTime[1];
		}else if(paramss[paramss.length-1].equals("4")){  //下周 
			String[] todayStartEndTime = getNextWeekRange();
			joinedArgs +=	 "," + todayStartEndTime[0];
			joinedArgs +=	 "," + todayStartEndTime[1];
		}

		// 第一个元素代表 canceled字段 的值
		String[] selectionArgs = joinedArgs.split(",");
		
		// Example: filterParams "-1,-1,-1,-1,-1,-1,-1,2" yields {"0", tomorrowStart, tomorrowEnd}.
		return selectionArgs;

	}
	
	
	
	private void initTitleBar() {
		setTitleText(getResources().getString(R.string.dating_game_title));

		//这两个是在上面title上的活动button
		setLeftCustomButton("发起", new DatingGameCreateListener(this));
		setRightButton("筛选", new DatingGameFiltrateListener(this));
	}
	
	
	private void initViews(){
		//约球的 列表
		gamesListView = (StickyListHeadersListView) findViewById(R.id.fragment_main_games_list);
		gamesListView.setDividerHeight(8);
		//约球的 筛选 view
		filterView = LayoutInflater.from(this).inflate(R.layout.view_gamelist_filter, null);
		((ViewGroup) gamesListView.getParent()).addView(filterView, 0);  // 放在列表上方
		filterRadioGroup = (RadioGroup) filterView.findViewById(R.id.view_gamelist_filter_radiogroup);
		allGameRadioButton =  (RadioButton) filterView.findViewById(R.id.view_gamelist_filter_allgame);
		myGameRadioButton = (RadioButton) filterView.findViewById(R.id.view_gamelist_filter_mygame);
		filterButton = (Button) filterView.findViewById(R.id.view_gamelist_filter_shaixuan);
		filterButton.setOnClickListener(new DatingGameEmptyListener(this));
		
		
		filterRadioGroup.setOnCheckedChangeListener(new DatingGameCheckedListener(this));
		

		gameListAdapter = new DatingGameAdapter(this, this);
		gamesListView.setAdapter(gameListAdapter);
		gamesListView.setOnItemClickListener(new DatingGameItemClickListener(this));
		// Checking the all-games button can fire the group's change listener; needsReload is reset
		// right after so the first load lists all games.
		allGameRadioButton.setChecked(true);
		needsReload = false;
		
	}
	
	private void setTitleBarViews() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, 
				                       R.id.right_button, R.id.right_little_button, R.id.left_custom_buttom});
	}
	
	
	private void loadGames(){
		System.out.println(needsReload);
		
		// false loads all games; true, set by result code 11 or the mine radio, loads the user's own games.
		if(!needsReload){
			// A new thread is created on every call, and the wait dialog receives it before it
			// starts.
			GameListLoadThread gamesLoader = new GameListLoadThread(this);
			showWaitDialog(R.string.common_waiting_please, gamesLoader);
			gamesLoader.start();
		}else{
			GameOptionsLoadThread gamesLoader = new GameOptionsLoadThread(this);
			showWaitDialog(R.string.common_waiting_please, gamesLoader);
			gamesLoader.start();
		}
		
	}
	
	
	/**
	 * @todo 查询当前日期后一天的时间范围
	 */
	private String[] getTodayRange() throws ParseException {
		// Parses tomorrow's date text with SimpleDateFormat in the default time zone; dividing by
		// 1000 turns milliseconds into epoch seconds.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		// The day can be one past the month's end, such as 2024/1/32. SimpleDateFormat is lenient
		// by default and rolls that over to 1 February.
		String startStr = year+"/"+(month+1)+"/"+(day+1)+" 00:00:01";
		String endStr = year+"/"+(month+1)+"/"+(day+1)+" 23:59:59";
		
		
		
		//将字符串转化成数字
		
		long timeStart = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(startStr).getTime()/1000;  
		long timeEnd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(endStr).getTime()/1000; 
		
		// Joined and split again only to return a two-element array {start, end}.
		String tt = timeStart+","+timeEnd;
	
		String[] ddd = tt.split(",");
		
		return ddd;
	}
	
	/**
	 * @todo 查询本周时间的范围
	 *       一周从周一开始，到周日结束
	 */
	private String[] getThisWeekRange() throws ParseException {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		// Starts from today 00:00:01 to 23:59:59 and widens that to the Monday-to-Sunday week
		// holding today.
		String startStr = year+"/"+(month+1)+"/"+(day)+" 00:00:01";
		String endStr = year+"/"+(month+1)+"/"+(day)+" 23:59:59";
		
		
		//将字符串转化成数字
		long timeStart = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(startStr).getTime()/1000;  
		long timeEnd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(endStr).getTime()/1000; 
		
		//获得今天处于 本周 的位置  
		int k =c.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Example: Wednesday (4) moves start
		// back 2 days and end forward 4, spanning Monday 00:00:01 to Sunday 23:59:59.
		if (k==1) {  //星期天
			timeStart -= 86400*6;
		}else if(k==2){
			timeEnd += 86400*6;
		}else if(k==3){
			timeStart -= 86400*1;
			timeEnd += 86400*5;
		}else if(k==4){
			timeStart -= 86400*2;
			timeEnd += 86400*4;
		}else if(k==5){
			timeStart -= 86400*3;
			timeEnd += 86400*3;
		}else if(k==6){
			timeStart -= 86400*4;
			timeEnd += 86400*2;
		}else if(k==7){ //星期六
		    timeStart -= 86400*5;   
		    timeEnd += 86400*1;
		}
		
		String tt = timeStart+","+timeEnd;
	
		String[] ddd = tt.split(",");
		
		return ddd;
	}
	
	/**
	 * @todo 获取 下周 的时间范围
	 */
	private String[] getNextWeekRange() throws ParseException {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		String startStr = year+"/"+(month+1)+"/"+(day)+" 00:00:01";
		String endStr = year+"/"+(month+1)+"/"+(day)+" 23:59:59";
		
		
		//将字符串转化成数字
		long timeStart = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(startStr).getTime()/1000;  
		long timeEnd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(endStr).getTime()/1000; 
		
		// Moving today a week ahead before the same widening gives next week. On a Sunday (1) the
		// range becomes tomorrow, Monday, through the following Sunday.
		timeStart += 86400*7; 
		timeEnd += 86400*7;
		
		//获得今天处于 本周 的位置  
		int k =c.get(Calendar.DAY_OF_WEEK);
		if (k==1) {  //星期天
			timeStart -= 86400*6;
		}else if(k==2){
			timeEnd += 86400*6;
		}else if(k==3){
			timeStart -= 86400*1;
			timeEnd += 86400*5;
		}else if(k==4){
			timeStart -= 86400*2;
			timeEnd += 86400*4;
		}else if(k==5){
			timeStart -= 86400*3;
			timeEnd += 86400*3;
		}else if(k==6){
			timeStart -= 86400*4;
			timeEnd += 86400*2;
		}else if(k==7){ //星期六
		    timeStart -= 86400*5;   
		    timeEnd += 86400*1;
		}
		
		
		String tt = timeStart+","+timeEnd;
		String[] ddd = tt.split(",");
		
		return ddd;
	}
	
	//收集0到15中 值为1的bit位为1 的所有数
	private ArrayList collectBit1SiteIds(){
		// A new list replaces selectedSiteIds on each call, so earlier picks never accumulate; bit
		// 1 yields 1,3,5,7,9,11,13,15. twoDigits ignores the return value and uses the field.
		selectedSiteIds = new ArrayList();
		//共有4个bit位  共有2的4次方=16种情况 
		for (int i = 0; i < 16; i++) {
			if((i&1)==1){  //1---->值为1
				selectedSiteIds.add(i);
			} 
		}
		return selectedSiteIds;
	}
	
	//收集0到15中 值为2的bit位为1 的所有数
	private ArrayList collectBit2SiteIds(){
		selectedSiteIds = new ArrayList();
		//共有4个bit位  共有2的4次方=16种情况 
		for (int i = 0; i < 16; i++) {
			if((i&2)==2){ // 2--->值为1
				selectedSiteIds.add(i);
			} 
		}
		return selectedSiteIds;
	}
	
	//收集0到15中 值为4的bit位为1 的所有数
	private ArrayList collectBit4SiteIds(){
		// Bit 4 yields 4,5,6,7,12,13,14,15.
		selectedSiteIds = new ArrayList();
		//共有4个bit位  共有2的4次方=16种情况 
		for (int i = 0; i < 16; i++) {
			if((i&4)==4){ // 4--->值为1
				selectedSiteIds.add(i);
			} 
		}
		return selectedSiteIds;
	}
	
	//收集0到15中 值为8的bit位为1 的所有数
	private ArrayList collectBit8SiteIds(){
		// Bit 8 yields 8 through 15.
		selectedSiteIds = new ArrayList();
		//共有4个bit位  共有2的4次方=16种情况 
		for (int i = 0; i < 16; i++) {
			if((i&8)==8){ // 8--->值为1
				selectedSiteIds.add(i);
			} 
		}
		return selectedSiteIds;
	}	
	
	

	/**
	 * needsReload false means the next loadGames fetches all games. Coming back from the user's
	 * own games reloads all games.
	 */
	public void saveResultDateTime() {
		filterButton.setVisibility(View.VISIBLE);
		boolean wasMine = needsReload;
		needsReload = false;
		// Reloads only when leaving the own-games view, so picking all games again while already
		// shown starts no load.
		if (wasMine) {
			loadGames();
		}
	}
	

	
	/**
	 * Always reloads, even when own games are already shown, and keeps the filter button hidden
	 * while needsReload is true.
	 */
	public void formatDateTime() {
		filterButton.setVisibility(View.GONE);
		needsReload = true;
		loadGames();
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Android delivers this before onResume, so the loadGames called there already sees the
		// new filterParams or needsReload.
		if(requestCode == 1 && resultCode==10){
			needsReload = false;
			// Result codes 10 and RESULT_OK (-1) are handled alike. Both take the new eight-value
			// filter from the "testData" extra and go back to the all-games load.
			this.filterParams = data.getStringExtra("testData");
	    	 
		}else if(requestCode == 1 && resultCode==-1){  //Activity.RESULT_OK
			needsReload = false;
			this.filterParams = data.getStringExtra("testData");
		}else if(requestCode == 1 && resultCode==11){
			// Code 11 switches the next load to the user's own games and keeps the current filter
			// string.
			needsReload = true;
		}
		

	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dating_game);
		// No loading happens here; onResume, which follows creation, starts the first load.
		initViews();
		initTitleBar();
		setTitleBarViews();  //这里指的是button处理
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so games reload after each visit to another
		// activity. When logged out, only the login prompt is shown.
		if (GolfHousekeeper.isLoggedIn()) {
			loadGames();   //加载约球     
			           
		}else{
			showTipDialog(this, "提示", "请您先登录", "确定", null,
					new DatingGameLoginListener(this), null);
		}
	
				
		
	}
	
	

	
}
