/*
 * Runs off the UI thread to find out whether the current member has already rated a stadium. It
 * first asks the activity's handler to show a wait dialog bound to this thread. It then fetches
 * the member's profile and scans the stadium's rank list for an entry whose user equals the
 * member's nickname. The answer goes back to the handler as message 22, or as 2024 when the
 * profile is not found.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.api.RankListRequest;
import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.util.StringUtil;

import java.util.List;

class CheckRankThread extends Thread {

   private final CommentOnStadiumActivity activity;

   String stadiumId;

   public CheckRankThread(CommentOnStadiumActivity activity, String stadiumId) {
      this.activity = activity;
      this.stadiumId = stadiumId;
   }

   @Override
   public void run() {

      // Message 99 carries this thread so the handler can tie the wait dialog to it, and it is
      // posted before any network work starts.
      Message activeMsg = activity.handler.obtainMessage(99);
      activeMsg.obj = this;
      activity.handler.sendMessage(activeMsg);

      UserInfoRequest userInfoRequest = new UserInfoRequest();
      userInfoRequest.execute();
      if (userInfoRequest.isNotFound()) {
         Message msg = new Message();
         msg.what = 2024;
         this.activity.handler.sendMessage(msg);
         return;
      }

      MemberInfo member = userInfoRequest.getMember();
      // -1 means no earlier rating was found; 1 means a match, which makes the handler show the
      // stadium notice.
      int hasEvaluate = -1;

      // look for an existing comment by this member's nickname
      if (member != null && !StringUtil.isBlank(member.memberNickName)) {

         RankListRequest rankListRequest = new RankListRequest(stadiumId);
         rankListRequest.execute();
         List<RankInfo> rankInfoList = rankListRequest.getRankList();

         if (rankInfoList != null) {

            for (RankInfo rankInfo : rankInfoList) {
               // The comparison is exact and case-sensitive, and a null user in the list never
               // matches.
               if (member.memberNickName.equals(rankInfo.user)) {
                  hasEvaluate = 1;
                  break;
               }
            }

         }
      }

      Message msg = new Message();
      msg.what = 22;

      msg.arg2 = hasEvaluate;

      this.activity.handler.sendMessage(msg);
   }
}
