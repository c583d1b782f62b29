/*
 * Background worker that runs a MyGameListRequest on this thread, then sends the result of
 * MyDatingGameDao.listAll to the activity's handler as message 1002.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.dao.MyDatingGameDao;
import com.fenrenix.golf.api.MyGameListRequest;

class GameOptionsLoadThread extends Thread {

    final DatingGameActivity activity;

    GameOptionsLoadThread(DatingGameActivity act) {
        super();
        activity = act;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage(1002);
        new MyGameListRequest().execute();
        msg.obj = MyDatingGameDao.listAll();
        activity.handler.sendMessage(msg);
    }
}
