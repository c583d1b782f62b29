/*
 * Waits the given number of milliseconds on its own thread, then closes the comment screen's wait
 * dialog; CommentOnStadiumHandler uses it with 1000 ms to show a short notice. An interrupt skips
 * the dismissal and only prints the stack trace.
 */
package com.fenrenix.golf.ui.activity;

class DelayedDismissThread extends Thread {

   private final CommentOnStadiumActivity activity;
   private int delayMillis;

   public DelayedDismissThread(CommentOnStadiumActivity activity, int delayMillis) {
      this.activity = activity;
      this.delayMillis = delayMillis;
   }

   @Override
   public void run() {

      try {
         sleep(delayMillis);
         activity.dismissWaitDialog();
      } catch (InterruptedException e) {
         e.printStackTrace();
      }
      super.run();
   }

}
