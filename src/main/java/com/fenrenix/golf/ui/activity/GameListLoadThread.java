/*
 * Background worker for DatingGameActivity. It runs a DatingGameListRequest, then queries
 * DatingGameDao with a where clause and arguments built from the activity's filterParams. The
 * result goes to the activity's handler as message 1001. On a ParseException the trace is printed
 * and the message is still sent with a null obj.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.dao.DatingGameDao;
import com.fenrenix.golf.api.DatingGameListRequest;

import java.text.ParseException;

class GameListLoadThread extends Thread {

    final DatingGameActivity activity;

    GameListLoadThread(DatingGameActivity act) {
        super();
        activity = act;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage(1001);
        new DatingGameListRequest().execute();
        try {
            msg.obj = DatingGameDao.queryWhere(activity.buildWhereClause(activity.filterParams), activity.buildQueryArgs(activity.filterParams));
            for(int i = 0; i < activity.buildQueryArgs(activity.filterParams).length; i++)
                System.out.print(activity.buildQueryArgs(activity.filterParams)[i] + "   ");
            System.out.println(activity.buildWhereClause(activity.filterParams));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.handler.sendMessage(msg);
    }
}
