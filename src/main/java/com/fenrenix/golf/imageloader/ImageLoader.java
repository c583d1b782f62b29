/*
 * Loads images for views in the background. display pushes a task onto a shared stack and wakes
 * one LoaderThread, which pops the newest task and calls loadImage. loadImage finds or downloads
 * the file in a per-entity folder on external storage. While the view still carries the same
 * timestamp tag, it posts either a path callback or a decoded bitmap to the activity's UI thread.
 */
package com.fenrenix.golf.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.FileDownloader;
import com.fenrenix.golf.entity.BaseEntity;
import com.fenrenix.golf.entity.GoodsDetail;
import com.fenrenix.golf.entity.PoleInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.activity.CommonActivity;
import com.fenrenix.golf.util.BitmapUtil;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.FileUtils;
import com.fenrenix.golf.util.UrlUtil;

import java.io.File;
import java.util.Stack;

public class ImageLoader {

    private static final String TAG = ImageLoader.class.getSimpleName();

    /**
     * Last in, first out, so the newest requests load first; display and LoaderThread lock this
     * object to push, pop or wait.
     */
    static final Stack<ImageTask> taskStack = new Stack<ImageTask>();

    private static LoaderThread loaderThread;

    static {
        loaderThread = new LoaderThread();
        loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
    }

    public static void display(String url, BaseEntity entity, ImageView iconView, Activity context, ImageLoadListener callback) {
        synchronized (taskStack) {
            ImageTask task = new ImageTask(loaderThread);
            task.url = url;
            task.entity = entity;

            long timeMillis = System.currentTimeMillis();
            // The timestamp tag lets a later display call on the same view supersede this one,
            // since results are posted only while the tag still equals task.pairKey.
            iconView.setTag(R.id.pair_key_cache, timeMillis);

            task.pairKey = timeMillis;
            task.view = iconView;
            task.activity = context;
            task.callback = callback;
            taskStack.push(task);
            taskStack.notifyAll();
        }

        // Started on the first display call; a Thread can start only once, hence the NEW check.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        }
    }

    /**
     * load file by using url.
     */
    static void loadImage(ImageTask task) {
        if (task.activity != null && task.activity instanceof CommonActivity) {
            CommonActivity activity = (CommonActivity) task.activity;
            // Tasks for a CommonActivity that is not resumed are dropped, not retried.
            if (!activity.isResumed()) {
                return;
            }
        }

        String url = task.url;
        String path = null;
        BaseEntity entity = task.entity;

        try {
            if (url != null) {
                String filename = UrlUtil.getFileNameFromUrl(url);
                if (filename == null)
                    return;

                String folder = "";
                // Example: a SiteDetail with siteId 12 goes to "12/". GoodsDetail and PoleInfo use
                // their own ids because the later checks overwrite the else branch. Any other
                // entity, null included, goes to "NoEntityFolder/".
                if (entity instanceof SiteDetail) {
                    SiteDetail mainEntity = (SiteDetail) entity;
                    folder = (mainEntity.siteId + "/");
                } else {
                    folder = "NoEntityFolder/";
                }
                if (entity instanceof GoodsDetail) {
                    GoodsDetail mainEntity = (GoodsDetail) entity;
                    folder = (mainEntity.goods_id + "/");
                }
                if (entity instanceof PoleInfo) {
                    PoleInfo mainEntity = (PoleInfo) entity;
                    folder = (mainEntity.poleId + "/");
                }

                String targetFolder = FileUtil.getExternalFolder() + "/content/images/" + folder;

                FileUtils.makeDirectories(new File(targetFolder));

                String localPath = targetFolder + filename;

                File localFile = new File(localPath);
                // An existing regular file is reused; otherwise FileDownloader fetches the URL
                // into localPath and returns a path.
                if (!localFile.exists() || !localFile.isFile()) {
                    FileDownloader downloader = new FileDownloader();
                    path = downloader.download(url, localPath, false);
                } else {
                    path = localPath;
                }
            }

            // A null path, which includes a null url, or an "N" from download ends the task
            // without touching the view.
            if (path == null || "N".equals(path)) {
                return;
            }

            // check, is tag Change ?
            if (task.isTagMatching()) {
                if (task.callback != null) {
                    task.activity.runOnUiThread(new PathCallbackRunnable(task, path));
                } else {
                    // Decoded on this background thread, sampled against the view's layout width.
                    Bitmap bitmap = BitmapUtil.loadSampledBitmap(path, task.view.getLayoutParams().width);
                    task.activity.runOnUiThread(new BitmapDisplayRunnable(task, bitmap));
                }
            }

        } catch (Exception ex) {

            Log.e(TAG, "Async image load failed by " + ex.getMessage(), ex);
        }
    }
}
