/*
 * Ticks a SeckillActivity countdown: each run updates the display, then reposts itself on the
 * activity's handler one second later while countdownSeconds is still above zero.
 */
package com.fenrenix.golf.ui.activity;

class CountdownRunnable implements Runnable {
   CountdownRunnable(SeckillActivity activity) {
      this.activity = activity;
   }

   final SeckillActivity activity;
   @Override
   public void run() {
      this.activity.updateCountdown();
      if (this.activity.countdownSeconds > 0L) {
         this.activity.handler.postDelayed(this, 1000L);
      }
   }
}
