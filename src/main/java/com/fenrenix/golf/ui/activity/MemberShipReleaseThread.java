/*
 * Worker thread that submits a membership release and posts the outcome to the activity's handler
 * under code 1002. obj holds request.success when the request succeeded and is null otherwise.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.MemberShipRlease;
import com.fenrenix.golf.api.MembershipReleaseRequest;

class MemberShipReleaseThread extends Thread {
    
    
    public MemberShipReleaseThread(MemberShipReleaseActivity activity, MemberShipRlease release){
        this.activity = activity;
        this.release = release;
    }
    
    final MemberShipReleaseActivity activity;
    
    private MemberShipRlease release;

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage(1002);
        MembershipReleaseRequest request = new MembershipReleaseRequest(release);
        request.execute();
        // When isSuccess() is false, obj stays null, which MemberShipReleaseResultHandler reports
        // with its re-login toast.
        if(request.isSuccess()){
            msg.obj = request.success;
        }
        activity.handler.sendMessage(msg);
    }

}
