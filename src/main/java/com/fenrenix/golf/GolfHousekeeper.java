/*
 * Application subclass that sets up static state for the whole process at start: the default time
 * zone, the app context, manifest metadata, preferences, a writable database, screen metrics and a
 * Baidu location client. The static preference helpers read preferences, so they work only after
 * onCreate has run. The clear methods wipe every preference, then write back a fixed set of login
 * and setting keys; any other key, such as last_sms, is lost. requestLocation depends on the
 * locationClient that onCreate creates and configures.
 */
package com.fenrenix.golf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenrenix.golf.db.DatabaseHelper;
import com.fenrenix.golf.util.AppUtil;
import com.fenrenix.golf.util.StringUtil;

import java.util.TimeZone;

public class GolfHousekeeper extends Application {

	/** log */
	public static final String LOG_TAG = GolfHousekeeper.class.getSimpleName();

	/** -------app_identify--------- */
	public static String appIdentify;
	
	/** -------protocol_host--------- */
	public static String protocolHost;

	/** -------SharedPreferences------- */
	public static SharedPreferences preferences;

	/** -------SQLiteDatabase------- */
	public static SQLiteDatabase database;

	/** -------device's screen width & height.------- */
	public static DisplayMetrics displayMetrics;

	public static boolean enabled = false;
	
	/** -------业务缩放比例------- */
	public static float screenScale = 1.0f;
	/** -------全局上下文 ------- */
	public static Context appContext;
	
	/** ------- 定位器 -------*/
	public LocationClient locationClient = null;

	/** -------百度定位监听器 -------*/
	public BaiduLocationListener locationListener = new BaiduLocationListener(this);
	
	/**
	 * Turns on GPS, bd09ll coordinates, full address data and network-first positioning with no
	 * cached fixes, and passes 3600 as the request interval.
	 */
	private void configureLocation(LocationClient locationClient) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 设置是否使用gps
		option.setCoorType("bd09ll");
		// 设置返回的定位结果坐标系
		option.setProdName("com.fenrenix.golf");
		// 设置产品线名称
		option.setPoiExtraInfo(false); // 是否需要POI的电话和地址等详细信息
		option.setAddrType("all"); // 返回的定位结果包含地址信息
		option.setScanSpan(60 * 60); // 发起定位请求的间隔
		option.setPriority(LocationClientOption.NetWorkFirst); // 网络定位优先
		option.setPoiNumber(0); // 最多返回POI个数
		option.disableCache(true); // 禁止启用缓存定位
		locationClient.setLocOption(option);
	}
	
	/**
	 * 请求定位
	 */
	public void requestLocation() {
		// The returned code is only logged: 0 to 3 each have their own message, any other value
		// goes to default, and the method returns nothing.
		int i = locationClient.requestLocation();
		switch(i) {
		
		case 0:
			Log.d(LOG_TAG, "----正常发起了定位");
			break;
		case 1:
			Log.d(LOG_TAG, "----服务没有启动");
			break;
		case 2:
			Log.d(LOG_TAG, "----没有监听函数");
			break;
		case 3:
			Log.d(LOG_TAG, "----请求间隔过短。 前后两次请求定位时间间隔不能小于1000ms");
			break;
		default:
			Log.d(LOG_TAG, "----default");
			break;
		}
	}
	/**
	 * 判断设备是否已经注册（账户是否登录）.
	 * 
	 * @return 如果设备已经注册(登录)，即在SharedPreferences中存在Authorization的值，否则返回false.
	 */
	public static boolean isLoggedIn() {
		// A missing or blank auth value counts as logged out.
		String authorization = preferences.getString("Member-Login-Auth", null);
		return !StringUtil.isBlank(authorization);
	}

	/**
	 * 清空缓存，以及临时登录信息等.
	 */
	public static void clearTempFlag() {
		Log.d(LOG_TAG, "-------SharedPreferences Clean Temp Flag-------");
		// 要保存的内容
		String loginedAuth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
		String loginedMobile = GolfHousekeeper.preferences.getString("Login_Mobile_Number", null);
		String loginedPws = GolfHousekeeper.preferences.getString("Login_PWD", null);
		boolean isRGPwd = GolfHousekeeper.preferences.getBoolean("IS_REMEMBER_PWD", true);
		int siteValue = GolfHousekeeper.preferences.getInt("nearby_site_value", 150);
		// ALL_SITE_UPDATE_DATE is kept here, unlike in clearTempFlagAfterUpgrade.
		long date =GolfHousekeeper.preferences.getLong("ALL_SITE_UPDATE_DATE", 0);
		
		SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
		editor.clear();
		editor.putString("Member-Login-Auth", loginedAuth);
		editor.putString("Login_Mobile_Number", loginedMobile);
		editor.putString("Login_PWD", loginedPws);
		editor.putBoolean("IS_REMEMBER_PWD", isRGPwd);
		editor.putInt("nearby_site_value", siteValue);
		editor.putLong("ALL_SITE_UPDATE_DATE", date);
		
		editor.commit();
	}
	
	/**
	 * 数据库升级后清理临时数据时使用
	 */
	public static void clearTempFlagAfterUpgrade() {
		// Same as clearTempFlag except that ALL_SITE_UPDATE_DATE is not kept, so it is dropped.
		Log.d(LOG_TAG, "-------SharedPreferences Clean Temp Flag By DataBase Upgrade-------");
		// 要保存的内容
		String loginedAuth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
		String loginedMobile = GolfHousekeeper.preferences.getString("Login_Mobile_Number", null);
		String loginedPws = GolfHousekeeper.preferences.getString("Login_PWD", null);
		boolean isRGPwd = GolfHousekeeper.preferences.getBoolean("IS_REMEMBER_PWD", true);
		int siteValue = GolfHousekeeper.preferences.getInt("nearby_site_value", 150);
		
		SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
		editor.clear();
		editor.putString("Member-Login-Auth", loginedAuth);
		editor.putString("Login_Mobile_Number", loginedMobile);
		editor.putString("Login_PWD", loginedPws);
		editor.putBoolean("IS_REMEMBER_PWD", isRGPwd);
		editor.putInt("nearby_site_value", siteValue);
		
		editor.commit();
	}
	

	/**
	 * 清除所有的登录信息.
	 */
	public static void clearLoginAuth() {
		Log.d(LOG_TAG, "-------SharedPreferences Clean Login Auth-------");

		SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
		// Storing null through the editor removes the key, so isLoggedIn then returns false.
		editor.putString("Member-Login-Auth", null);
		editor.commit();
	}

	/**
	 * 保存最后一次获取短信验证码的时间.
	 */
	public static void saveLastSmsTime() {
		SharedPreferences.Editor editor = preferences.edit();
		// Stores the current epoch milliseconds; clearTempFlag and clearTempFlagAfterUpgrade both
		// erase this key.
		editor.putLong("last_sms", System.currentTimeMillis());
		editor.commit();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Sets GMT+8 as the default zone for the whole JVM before any other setup in this method
		// runs.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));

		appContext = getApplicationContext();

		// If the package lookup throws, appIdentify and protocolHost stay null and vc may remain
		// 1, and these values still go to DatabaseHelper below.
		int vc = 1;
		try {
			vc = AppUtil.getVersionCode(appContext);
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			appIdentify = metaData.getString("app_identify");
			protocolHost = metaData.getString("protocol_host");
		} catch (PackageManager.NameNotFoundException e1) {
			Log.e(LOG_TAG, "ApplicationInfo or PackageInfo get error!", e1);
		}
		preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
		database = new DatabaseHelper(appContext, appIdentify, vc).getWritableDatabase();
		displayMetrics = getResources().getDisplayMetrics();
		// Scale against a 640-pixel design width, so a screen 1080 px wide gives 1080 / 640 =
		// 1.6875.
		screenScale = displayMetrics.widthPixels / 640.0f;
		
		// 定位初始化
		locationClient = new LocationClient(this);
		// The listener is registered and options are set here, so requestLocation must not be
		// called before onCreate.
		locationClient.registerLocationListener(locationListener);
		configureLocation(locationClient);
		
		Log.d(LOG_TAG, "------ GolfManager onCreate finished ------");
	}
}
