/*
 * Background thread that fetches the club info with the auth token and posts it to the activity's
 * handler as message 1002. There, MemberShipInfoHandler closes the wait dialog and shows the info.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.PoleInfo;
import com.fenrenix.golf.api.PoleInfoRequest;

/**
 * 球杆信息加载线程
 *
 */
class PoleInfoLoadThread extends Thread {
    final MemberShipInfoActivity activity;
    private String authToken;

    public PoleInfoLoadThread(MemberShipInfoActivity activity, String authToken) {
        this.activity = activity;
        this.authToken = authToken;
    }

    /**
     * The message is sent even when the request fails; obj then stays null, and the handler only
     * closes the dialog.
     */
    public void run() {
        // 创建消息实体
        Message msg = activity.handler.obtainMessage(1002);

        // 请求球杆信息接口
        PoleInfoRequest request = new PoleInfoRequest(authToken);
        request.execute();

        // 如果接口调用成功
        if (request.isSuccess()) {
            // 获取球杆信息实体
            PoleInfo info = request.getPole();

            // 放置到消息实体中
            msg.obj = info;
        }

        // 发送消息给Handler
        activity.handler.sendMessage(msg);
    }
}
