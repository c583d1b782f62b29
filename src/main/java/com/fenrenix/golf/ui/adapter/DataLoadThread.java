/*
 * Runs an OrderPayRequest for the given query off the UI thread. On success it posts a message
 * with what 2025 and the request's tn to the owning adapter's handler; on failure it posts
 * nothing.
 */
package com.fenrenix.golf.ui.adapter;

import android.os.Message;

import com.fenrenix.golf.api.OrderPayRequest;

class DataLoadThread extends Thread {
    final OrderListAdapter owner;

    private String query;

    public DataLoadThread(OrderListAdapter adapter, String query) {
        owner = adapter;
        this.query = query;
    }

    public void run() {
        OrderPayRequest request = new OrderPayRequest(this.query);
        request.execute();

        if (request.isSuccess()) {
            // what 2025 and the tn object are the handler's signal that the request succeeded.
            Message message = new Message();
            message.what = 2025;
            message.obj = request.tn;
            owner.handler.sendMessage(message);
        }
    }
}
