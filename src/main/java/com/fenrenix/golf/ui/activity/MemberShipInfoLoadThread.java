/*
 * Background thread that fetches the membership info with the given auth token and posts it to the
 * activity's handler as message 1001. There, MemberShipInfoHandler closes the wait dialog and
 * shows the data.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.MemberShipInfo;
import com.fenrenix.golf.api.MembershipInfoRequest;

/**
 * 会籍信息加载线程
 *
 */
class MemberShipInfoLoadThread extends Thread {
    final MemberShipInfoActivity activity;
    private String authToken;

    public MemberShipInfoLoadThread(MemberShipInfoActivity activity, String authToken) {
        this.activity = activity;
        this.authToken = authToken;
    }

    /**
     * The message is obtained first and sent whether or not the request succeeds; on failure obj
     * stays null, and the handler then only closes the dialog.
     */
    public void run() {
        // 创建消息实体
        Message msg = activity.handler.obtainMessage(1001);

        // 请求会籍信息接口
        MembershipInfoRequest request = new MembershipInfoRequest(authToken);
        // isSuccess() is read as soon as execute() returns, so the request counts as finished at
        // that point.
        request.execute();

        // 如果接口调用成功
        if (request.isSuccess()) {
            // 获取会籍信息实体
            MemberShipInfo info = request.getMembership();

            // 放置到消息实体中
            msg.obj = info;
        }

        // 发送消息给Handler
        activity.handler.sendMessage(msg);
    }
}
