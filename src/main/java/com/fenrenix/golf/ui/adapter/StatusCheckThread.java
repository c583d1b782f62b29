/*
 * Runs an OrderCancelRequest for the query off the UI thread and reports the outcome to the owning
 * adapter's handler. Success posts what 4 with "true" and the row position in arg1. A not-found
 * failure posts only what 2024 with no position, and any other failure posts what 4 with "false".
 */
package com.fenrenix.golf.ui.adapter;

import android.os.Message;

import com.fenrenix.golf.api.OrderCancelRequest;

class StatusCheckThread extends Thread {
    final OrderListAdapter owner;
    String query;
    int position;

    public StatusCheckThread(OrderListAdapter adapter, String query, int position) {
        owner = adapter;
        this.query = query;
        this.position = position;
    }

    public void run() {
        OrderCancelRequest request = new OrderCancelRequest(query);
        request.execute();

        String result;
        if (request.isSuccess()) {
            result = "true";
        } else {
            result = "false";
            if (request.isNotFound()) {
                Message message = new Message();
                message.what = 2024;
                owner.handler.sendMessage(message);
                // Returning here keeps the not-found case from also sending the what 4 message
                // below.
                return;
            }
        }

        Message message = new Message();
        message.what = 4;
        message.obj = result;
        // The position tells the handler which row the result belongs to.
        message.arg1 = position;
        owner.handler.sendMessage(message);
    }
}
