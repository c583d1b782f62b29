/*
 * Shares the order screen's shareText by SMS, WeChat or Weibo, or cancels. The SMS path, cancel,
 * and each successful hand-off finish the screen. WeChat and Weibo are used only when their client
 * package is installed; otherwise a toast asks the user to install it and the screen stays open.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.AppUtil;
import com.fenrenix.golf.util.IntentUtil;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

class ShareClickListener implements View.OnClickListener {
    
    final GolfClubListOrderActivity activity;
    
    ShareClickListener(GolfClubListOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sms_share:
                Intent intent = IntentUtil.createSmsIntent("", activity.shareText);
                activity.startActivity(intent);
                this.activity.finish();
            break;
            case R.id.btn_weixin_share:
                if (AppUtil.isAppInstalled(activity, "com.tencent.mm")) {
                    // The text goes into both the text object and the message description; a fresh
                    // System.nanoTime() string and the message are set on the request, which is
                    // then passed to wxApi.a.
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = activity.shareText;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = activity.shareText;
                    com.tencent.mm.sdk.openapi.d req = new com.tencent.mm.sdk.openapi.d();
                    req.a = String.valueOf(System.nanoTime());
                    req.b = msg;
                    activity.wxApi.a(req);
                    this.activity.finish();
                } else {
                    Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            break;
            case R.id.btn_weibo_share:
                if (AppUtil.isAppInstalled(activity, "com.sina.weibo")) {
                    // Weibo sharing goes through an intent built by IntentUtil rather than an SDK
                    // call.
                    Intent intent1 = IntentUtil.createWeiboShareIntent(activity.shareText);
                    activity.startActivity(intent1);
                    this.activity.finish();
                } else {
                    Toast.makeText(activity, "请先安装新浪微博客户端", Toast.LENGTH_SHORT).show();
                }
            break;
            case R.id.btn_cancel:
                this.activity.finish();
            break;
        }
    }
    
}
