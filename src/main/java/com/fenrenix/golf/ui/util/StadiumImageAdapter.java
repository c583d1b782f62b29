/*
 * Gallery adapter that turns each image URL into a full-size ImageView. It reads the image from a
 * local folder when the file already exists there and otherwise hands the URL to ImageLoader. The
 * folder depends on the owning layout's siteDetail, which is read on every getView call. setUrls
 * only swaps the array; the layout calls notifyDataSetChanged afterwards.
 */
package com.fenrenix.golf.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.util.BitmapUtil;
import com.fenrenix.golf.util.DeviceUtil;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.StringUtil;
import com.fenrenix.golf.util.UrlUtil;

import java.io.File;
import java.io.IOException;

class StadiumImageAdapter extends BaseAdapter {

	/**
	 * Owning layout, read for its siteDetail.
	 */
	final StadiumDetailsGalleryLayout layout;

	public StadiumImageAdapter(StadiumDetailsGalleryLayout layout, String[] urls, Context context) {
		this.layout = layout;
		this.urls = urls;
		this.context = context;
	}

	String[] urls;
	Context context;

	public void setUrls(String[] urls) {
		this.urls = urls;
	}

	@Override
	public int getCount() {
		// A null array counts as zero items.
		int size = urls == null || urls.length == 0 ? 0 : urls.length;
		return size;
	}

	@Override
	public Object getItem(int position) {
		// getItem and getView index urls directly, so they rely on the gallery asking only for
		// positions below getCount.
		return urls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new ImageView is built on every call, and convertView is not reused.
		ImageView iv = new ImageView(context);
		iv.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
		iv.setScaleType(ImageView.ScaleType.FIT_XY);

		String url = urls[position];
		String fileName = UrlUtil.getFileNameFromUrl(url);

		// A blank or missing site id falls back to a fixed folder name.
		String entityId = layout.siteDetail == null || StringUtil.isBlank(layout.siteDetail.siteId) ? "NoEntityFolder" : layout.siteDetail.siteId;

		// For site id 42 the file is looked for at the external folder, then /content/images/42/,
		// then the file name taken from the URL.
		String folderPath = FileUtil.getExternalFolder() + "/content/images/" + entityId + "/";
		String fullPathWithFileName = folderPath + fileName;
		File image = new File(fullPathWithFileName);
		// Only a regular file counts; a directory with that name is handed to the loader.
		if (image.exists() && image.isFile()) {
			Bitmap bm = null;
			Log.d(StadiumDetailsGalleryLayout.class.getSimpleName(), "File exist:" + fullPathWithFileName);
			try {
				// Decoded with the screen width passed for sampling.
				bm = BitmapUtil.loadSampledBitmap(fullPathWithFileName, DeviceUtil.getScreenWidth());
			} catch (IOException e) {
				Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
			}
			// If decoding threw, bm is still null and the view shows no image.
			iv.setImageBitmap(bm);
		} else {
			Log.d(StadiumDetailsGalleryLayout.class.getSimpleName(), "File not exist:" + fullPathWithFileName);

			// The cast needs the gallery to have an Activity as its context.
			ImageLoader.display(url, layout.siteDetail, iv, (Activity) parent.getContext(), null);
		}

		return iv;
	}

}
