/*
 * Animates a PullToRefreshBase header scroll from fromY to toY over about 190 ms by reposting
 * itself on the given Handler every 16 ms; stop() halts it and drops any pending post.
 */
package com.fenrenix.golf.ui.util;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScrollAnimator implements Runnable {
	
	final PullToRefreshBase target;
	
	private final Handler handler;
	
	private final int fromY;
	private final int toY;
	
	private final Interpolator interpolator;
	
	private boolean running;
	private long startTime;
	private int currentY;
	
	public HeaderScrollAnimator(PullToRefreshBase target, Handler handler, int fromY, int toY) {
		this.target = target;
		running = true;
		startTime = -1;
		currentY = -1;
		
		this.handler = handler;
		
		this.fromY = fromY;
		this.toY = toY;
		
		this.interpolator = new AccelerateDecelerateInterpolator();
	}
	
	public void stop() {
		this.running = false;
		this.handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// The first run only records the start time; because currentY starts at -1, it normally
		// reposts, and scrolling begins on the next frame.
		if (this.startTime == -1) {
			this.startTime = System.currentTimeMillis();
		} else {
			// progress over a 190 ms scroll, scaled to 0..1000
			long normalizedTime = (1000 * (System.currentTimeMillis() - this.startTime)) / 190;
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
			
			// Example: fromY -100, toY 0 and 95 ms elapsed give 500, an interpolation of 0.5,
			// deltaY -50 and currentY -50.
			final int deltaY = Math.round((this.fromY - this.toY) * this.interpolator.getInterpolation(normalizedTime / 1000f));
			this.currentY = this.fromY - deltaY;
			target.setHeaderScroll(this.currentY);
		}
		
		// Once 190 ms have passed, the interpolation is 1, currentY equals toY and the loop ends.
		if (this.running && this.toY != this.currentY) {
			this.handler.postDelayed(this, 16);
		}
	}

}
