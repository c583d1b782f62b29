package com.aldevel.golf;

import android.app.Activity;

/**
 * 通知点击后打开的界面（extras: url, fromNotification, aid）
 */
public class SO extends Activity {
}
