/*
 * Loads one scoring card on a background thread and always posts message 10001 to the activity's
 * handler, with the card as obj on success and obj left null on failure.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.ScoringDetailRequest;

class CardLoadThread extends Thread {

    final ScoringCardActivity activity;
    private String cardId;

    public CardLoadThread(ScoringCardActivity activity, String cardId) {
        this.activity = activity;
        this.cardId = cardId;
    }

    public void run() {
        Message msg = activity.handler.obtainMessage(10001);
        ScoringDetailRequest cardReq = new ScoringDetailRequest(this.cardId);
        cardReq.execute();//执行请求

        if (cardReq.isSuccess()) {
            msg.obj = cardReq.getCard();
        }
        // Sent on both outcomes, so the receiver learns that the load has ended either way.
        activity.handler.sendMessage(msg);
    }
}
