/*
 * Supplies a gallery with full-screen images built from a list of image URLs. For each position it
 * first looks for a cached file under the external folder's content/images/<siteId>/ path. A hit
 * is decoded at once, scaled to the screen height. A miss asks ImageLoader to fetch the image, and
 * ShowImageLoadCallback fills the view when the file is ready.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapUtil;
import com.fenrenix.golf.util.DeviceUtil;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.UrlUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

class ShowImageGalleryAdapter extends BaseAdapter
{
    /**
     * Items are image URL strings; getView casts each one to String, so any other element type
     * fails there.
     */
    List items;
    final ShowImageActivity activity;

    public ShowImageGalleryAdapter(ShowImageActivity activity, List items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the gallery shows no items instead of failing in
        // getCount.
        if (items == null || items.size() == 0)
        {
            return 0;
        }

        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new ImageView is built on every call; convertView is not reused.
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        String imageUrl = (String) items.get(position);

        String filename = UrlUtil.getFileNameFromUrl(imageUrl);
        // Example: a siteId of 12 and a file name of a.jpg give <external
        // folder>/content/images/12/a.jpg.
        String siteId = String.valueOf(activity.site.siteId) + "/";

        String folder = FileUtil.getExternalFolder() + "/content/images/" + siteId;
        String fullyName = folder + filename;

        File fullyFile = new File(fullyName);
        // Only a regular file counts as a cache hit; a directory with that name falls through to
        // the download branch.
        if (fullyFile.exists() && fullyFile.isFile()) //本地有图
        {
            Log.d(ShowImageActivity.TAG, "File exist:" + fullyName);

            Bitmap imageBmp = null;

            try
            {
                imageBmp = BitmapUtil.loadSampledBitmap(fullyName, DeviceUtil.getScreenHeight());
            }
            catch (IOException e)
            {
                Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
            }

            // If decoding threw, the bitmap is still null and the view shows no image.
            imageView.setImageBitmap(imageBmp);
        } else //本地无图，尝试下载
        {
            Log.d(ShowImageActivity.TAG, "File not exist:" + fullyName);

            // The parent's context must be an Activity, or this cast throws ClassCastException.
            ImageLoader.display(imageUrl, activity.site, imageView, (Activity) parent.getContext(), new ShowImageLoadCallback(this));
        }

        return imageView;
    }
}
