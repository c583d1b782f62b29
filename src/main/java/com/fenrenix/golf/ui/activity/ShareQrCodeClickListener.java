/*
 * Handles the share screen's three buttons. Two of them send the same WeChat SDK text message and
 * differ only in the c_3 value they set; cancel just closes the screen. Before sending, it checks
 * that the com.tencent.mm package is installed; if it is not, a toast asks the user to install the
 * client. The activity finishes after every send.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.AppUtil;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

class ShareQrCodeClickListener implements View.OnClickListener
{
    final ShareQrCodeActivity activity;

    ShareQrCodeClickListener(ShareQrCodeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Builds a new request around a text message. The title is fixed, and the text object and the
     * description carry the same recommendation text.
     */
    private com.tencent.mm.sdk.openapi.d buildShareMessage()
    {
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = "【高尔夫管家】是一款高尔夫手机订场系统，用起来特方便，而且订场特优惠，推荐给您！\n下载地址：http://www.app-download.example/index/weixindownload";

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;

        msg.title = "golf";
        msg.description = "【高尔夫管家】是一款高尔夫手机订场系统，用起来特方便，而且订场特优惠，推荐给您！\n下载地址：http://www.app-download.example/index/weixindownload";

        com.tencent.mm.sdk.openapi.d req = new com.tencent.mm.sdk.openapi.d();
        req.a = String.valueOf(System.nanoTime());
        req.b = msg;

        return req;
    }

    @Override
    public void onClick(View v)
    {
        // The install check runs on every click, including cancel, before the clicked button is
        // known.
        boolean wxInstalled = AppUtil.isAppInstalled(activity, "com.tencent.mm");

        switch (v.getId())
        {
            case R.id.btn_share_session:
                if (wxInstalled)
                {
                    com.tencent.mm.sdk.openapi.d req = buildShareMessage();
                    // The session button sets c_3 to 0 and the other share button sets it to 1;
                    // the rest of the request is identical.
                    req.c_3 = 0;

                    // 调用api接口发送数据到微信，将发送信息的Req传递给微信
                    activity.wxApi.a(req);

                    // finish runs right after the call, so the share screen closes whatever the
                    // call's outcome.
                    activity.finish();
                } else
                {
                    // Nothing is sent, and the screen stays open.
                    Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_share_quan:
                if (wxInstalled)
                {
                    com.tencent.mm.sdk.openapi.d req = buildShareMessage();
                    req.c_3 = 1;

                    // 调用api接口发送数据到微信，将发送信息的Req传递给微信
                    activity.wxApi.a(req);

                    activity.finish();
                } else
                {
                    Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;

            // Cancel closes the screen without sending anything.
            case R.id.btn_cancel:
                activity.finish();
                break;
        }
    }
}
