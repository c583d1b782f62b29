/*
 * Submits an order for a site, person count and reservation time, plus the activity's
 * seckillPrice, through a synchronous request on a background thread. It then reports to the
 * activity's handler. A not-found failure sends only code 2024. Every other outcome sends 10002
 * with a map of orderId, err and currentTime, and the offDuty value in arg1.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.OrderAddRequest;

import java.util.HashMap;
import java.util.Map;

class OrderSubmitThread extends Thread {
    final ConfirmationOrderActivity activity;
    /** 球场id */
    String siteId;
    /** 预定人数 */
    int personCount;
    /** 预定日期 */
    long reserveTime;
    
    public OrderSubmitThread(ConfirmationOrderActivity activity, String siteId, int PersonCount, long retime) {
        this.activity = activity;
        this.siteId = siteId;
        this.personCount = PersonCount;
        this.reserveTime = retime;
    }
    
    @Override
    public void run() {
        OrderAddRequest request = new OrderAddRequest(siteId, personCount, reserveTime, activity.seckillPrice);
        request.execute();
        
        // orderId stays null when the request fails for any reason other than not found. The
        // handler still receives the request's message under err.
        String orderId = null;
        if (request.isSuccess()) {
            orderId = request.getOrderId();
        }
        else if (request.isNotFound()) {
            Message msg = new Message();
            msg.what = 2024;
            activity.handler.sendMessage(msg);
            return;
        }
        
        Message msg = new Message();
        msg.what = 10002;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        map.put("err", request.message);
        map.put("currentTime", request.currentTime);
        msg.obj = map;
        // offDuty travels in arg1 rather than in the map.
        msg.arg1 = request.offDuty;
        activity.handler.sendMessage(msg);
    }
    
}
