/*
 * Listens for the confirm button of the comment-failure dialog; the press only closes that dialog,
 * and the comment screen stays open with its input.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class CommentFailClickListener implements DialogInterface.OnClickListener {

   private final CommentOnStadiumHandler handler;

   CommentFailClickListener(CommentOnStadiumHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {

   }
}
