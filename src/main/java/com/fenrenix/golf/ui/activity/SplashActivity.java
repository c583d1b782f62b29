/*
 * Splash screen that shows the installed version and gates startup. With no connected network it
 * shows an error dialog. Otherwise it compares the installed version with the one held by
 * VersionRequest and starts SplashInitThread only when the installed version is not lower.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.VersionRequest;
import com.fenrenix.golf.util.AppUtil;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity {
	static final String TAG = SplashActivity.class.getSimpleName();
	// 版本号
	private TextView versionText;

	/**
	 * 检查版本信息
	 * 
	 * @param currentVersion
	 *            当前版本信息
	 * @return true 表示版本不低于要求
	 */
	private boolean checkVersion(float currentVersion) {
		VersionRequest versionLockTask = new VersionRequest();
		// 检查更新
		versionLockTask.execute();
		// The comparison is on floats, so a required 1.3 blocks an installed 1.2. When blocked,
		// the dialog offers download or exit, and returning false keeps onCreate from starting the
		// init thread.
		if (currentVersion < versionLockTask.version) {
			showTipDialog(
					this,
					"",
					"版本太低，请更新版本。",
					"下载",
					"退出",
					new SplashDownloadClickListener(this),
					new SplashFinishClickListener(this));
			return false;
		}
		return true;
	}

	/**
	 * 提示网络异常
	 */
	private void formatDateTime() {

		showTipDialog(this, "", "当前网络异常", "确定", "",
				new SplashExitClickListener(this), null);
	}

	/**
	 * 检查网络是否打开
	 * 
	 * @return true 打开 false 关闭
	 */
	private boolean isNetworkAvailable() {

		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取当前网络的连接信息
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, and that case counts
		// as unavailable.
		if (networkInfo != null) {
			return networkInfo.isConnected();
		}
		return false;
	}

	private void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 友盟统计
		com.umeng.a.a.c(this);
		com.umeng.a.a.a(false);
		setContentView(R.layout.show);
		versionText = (TextView) findViewById(R.id.show_tv_version);
		versionText.setText("版本号:" + AppUtil.getVersionName(GolfHousekeeper.appContext));
		initData();

		if (isNetworkAvailable()) {
			String versionName = AppUtil.getVersionName(GolfHousekeeper.appContext);
			// The version name has to be a plain number such as 1.2; Float.parseFloat throws
			// NumberFormatException for a form like 1.2.3.
			float versionNumber = Float.parseFloat(versionName);

			// 版本检查通过后才继续启动
			if (checkVersion(versionNumber)) {
				new SplashInitThread(this).start();
			}
		} else {
			formatDateTime();
		}
	}
}
