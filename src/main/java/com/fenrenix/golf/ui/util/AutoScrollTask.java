package com.fenrenix.golf.ui.util;

import android.os.Message;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
	final ReserveGalleryLayout outerLayout;
	public long                lastTick = -1;

	protected AutoScrollTask(ReserveGalleryLayout outerLayout) {
		this.outerLayout = outerLayout;
		// Stamped at creation. run() posts only while ReserveGalleryLayout.currentIndex still
		// equals this stamp, so superseded tasks stay silent.
		lastTick = System.currentTimeMillis();
	}

	@Override
	public void run() {
		// Only send the scroll message while the layout still holds this task's timestamp
		if (ReserveGalleryLayout.currentIndex == lastTick) {
			Message msg = new Message();
			msg.what = 11;
			outerLayout.handler.sendMessage(msg);
		}
	}
}
