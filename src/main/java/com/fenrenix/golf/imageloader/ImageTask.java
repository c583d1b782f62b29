/*
 * Carries one image request and decides whether its result may still be shown. ImageLoader fills
 * the public fields, and isTagMatching compares pairKey with the timestamp tag stored on the view.
 */
package com.fenrenix.golf.imageloader;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.BaseEntity;

/**
 * 存储任务的各项属性
 */
class ImageTask {
    public String url;
    public ImageView view;
    public long pairKey;
    public BaseEntity entity;
    public Activity activity;
    public ImageLoadListener callback;

    final LoaderThread loader;

    ImageTask(LoaderThread loader) {
        this.loader = loader;
        // -1 marks a key never set, which isTagMatching always rejects.
        this.pairKey = -1;
    }

    public boolean isTagMatching() {
        if (view == null || pairKey == -1) {
            return false;
        } else {
            Object timeMillis = view.getTag(R.id.pair_key_cache);
            if (timeMillis == null) {
                return false;
            } else {
                try {
                    // A tag that is not a Long fails the cast, is logged and counts as a mismatch.
                    long pairKeyInView = (Long) timeMillis;
                    if (this.pairKey == pairKeyInView) {
                        return true;
                    }
                } catch (Exception ex) {
                    Log.e("ImageLoader Error:", "ImageView get PairKey Exception!", ex);
                }

                return false;
            }
        }
    }
}
