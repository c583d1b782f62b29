/*
 * Worker thread that submits a club release and posts the outcome under code 1001 to the
 * activity's handler, with request.success as obj on success.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.PoleRelease;
import com.fenrenix.golf.api.PoleReleaseRequest;

class PoleReleaseThread extends Thread {
    
    
    public PoleReleaseThread(MemberShipReleaseActivity activity, PoleRelease release){
        this.activity = activity;
        this.release = release;
    }
    
    final MemberShipReleaseActivity activity;
    
    private PoleRelease release;

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage(1001);
        PoleReleaseRequest request = new PoleReleaseRequest(release);
        request.execute();
        // Otherwise obj stays null, which MemberShipReleaseResultHandler answers with its re-login
        // toast.
        if(request.isSuccess()){
            msg.obj = request.success;
        }
        activity.handler.sendMessage(msg);
    }

}
