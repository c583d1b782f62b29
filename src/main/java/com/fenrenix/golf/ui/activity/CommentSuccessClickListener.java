/*
 * Handles the confirm button of the success dialog shown after a comment is saved, finishing the
 * comment activity through the handler's activity reference.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class CommentSuccessClickListener implements DialogInterface.OnClickListener {

   private final CommentOnStadiumHandler handler;

   CommentSuccessClickListener(CommentOnStadiumHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {

      handler.activity.finish();
   }

}
