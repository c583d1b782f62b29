/*
 * Worker that loops forever, waiting on ImageLoader's task stack while it is empty and otherwise
 * popping one task and loading it outside the lock.
 */
package com.fenrenix.golf.imageloader;

import android.util.Log;

class LoaderThread extends Thread {

    @Override
    public void run() {
        try {
            while (true) {
                if (ImageLoader.taskStack.size() == 0) {
                    synchronized (ImageLoader.taskStack) {
                        ImageLoader.taskStack.wait();
                    }
                } else {
                    ImageTask task = null;
                    synchronized (ImageLoader.taskStack) {
                        task = ImageLoader.taskStack.pop();
                    }

                    ImageLoader.loadImage(task);
                }
            }

        } catch (Exception ex) {
            // Any exception reaching here ends the loop and the thread; display starts only a
            // thread in state NEW, so this one is not restarted.
            Log.e("TAG", "Something wrong with ImageLoader thread. " + ex.getMessage());
        }
    }
}
