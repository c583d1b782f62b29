/*
 * Applies results of the site detail requests on the handler's thread: a loaded game is bound to
 * the page, and each action result is shown as a toast before the game detail is loaded again. The
 * wait dialog is dismissed for every message, unknown codes included.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.DatingGame;

class SiteBaseInfoHandler extends Handler {
	
	final DatingGameSiteBaseInfoActivity activity;
	
	SiteBaseInfoHandler(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String res;
		activity.dismissWaitDialog();
		switch (msg.what) {
            case 1001:
                DatingGame game = (DatingGame) msg.obj;
                // A null game leaves the page as it was.
                if (game != null) {
                    activity.bindGame(game);
                }
                break;

            // Codes 1002 to 1005 share one shape: a null obj skips both the toast and the reload.
            case 1002:
                res = (String) msg.obj;
                //请求结果以及打印信息
                if (res != null) {
                    // Status "200" is replaced by a success text; any other string is shown
                    // unchanged.
                    if (res.equals("200"))
                        res = "请求已发送成功";
                    // Duration 0 equals Toast.LENGTH_SHORT.
                    Toast.makeText(activity, res, 0).show();
                    activity.loadGameDetail();
                }
                break;

            case 1003:
                res = (String) msg.obj;
                //提示信息，重置页面
                if (res != null) {
                    if (res.equals("200"))
                        res = "退出成功";
                    Toast.makeText(activity, res, 0).show();
                    activity.loadGameDetail();
                }
                break;

            case 1004:
                res = (String) msg.obj;
                //提示信息，重置页面
                if (res != null) {
                    if (res.equals("200"))
                        res = "取消成功";
                    Toast.makeText(activity, res, 0).show();
                    activity.loadGameDetail();
                }
                break;

            case 1005:
                res = (String) msg.obj;
                //提示信息，重置页面
                if (res != null) {
                    // The 1005 success text appends activity.extraText, which prints as null if
                    // that field is unset.
                    if (res.equals("200"))
                        res = "您已同意了" + activity.extraText;
                    Toast.makeText(activity, res, 0).show();
                    activity.loadGameDetail();
                }
                break;
        }
	}
}
