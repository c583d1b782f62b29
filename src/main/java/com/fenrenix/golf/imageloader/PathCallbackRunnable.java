/*
 * Hands a loaded image's local path and target view to the task's listener; ImageLoader runs it on
 * the UI thread.
 */
package com.fenrenix.golf.imageloader;

final class PathCallbackRunnable implements Runnable {

    final ImageTask task;
    final String path;

    PathCallbackRunnable(ImageTask task, String imgPath) {
        this.task = task;
        this.path = imgPath;
    }

    @Override
    public void run() {
        task.callback.onImageLoaded(path, task.view);
    }
}
