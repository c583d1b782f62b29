/*
 * Supplies image views for a gallery that seems to scroll without end over a list of activities.
 * getCount reports Integer.MAX_VALUE for a non-empty list, and getItem and getView fold any
 * position back onto the list with a modulo. Each view shows the activity's image from a local
 * file when one is cached in a fixed subfolder of the external folder; otherwise it passes the
 * image URL to ImageLoader.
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

import com.fenrenix.golf.entity.ActivitiesInfo;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.util.BitmapUtil;
import com.fenrenix.golf.util.DeviceUtil;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.UrlUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

class GalleryAdapter extends BaseAdapter {
	final ReserveGalleryLayout  outerLayout;
	List<ActivitiesInfo>        items;
	Context                     context;

	public GalleryAdapter(ReserveGalleryLayout outerLayout, List<ActivitiesInfo> items, Context context) {
		this.outerLayout = outerLayout;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Returning 0 for a null or empty list also keeps the gallery from calling getItem and
		// getView, whose modulo by items.size() would divide by zero.
		if (items == null || items.size() == 0) {
			return 0;
		} else {
			return Integer.MAX_VALUE;
		}
	}

	@Override
	public Object getItem(int position) {
		// With 3 items, position 7 gives 7 % 3 = 1, which is the second item.
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		// The id is the raw, unfolded position, so two positions that show the same item still get
		// different ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivitiesInfo item = (ActivitiesInfo) items.get(position % items.size());
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		String imageName = UrlUtil.getFileNameFromUrl(item.image);
		String folder = FileUtil.getExternalFolder() + "/content/images/NoEntityFolder/";
		// The cached copy is looked up under the file name that UrlUtil derives from the image
		// URL.
		String imagePath = folder + imageName;

		File file = new File(imagePath);
		if (file.exists() && file.isFile()) {
			Log.d(ReserveGalleryLayout.class.getSimpleName(), "File exist:" + imagePath);

			Bitmap bitmap = null;
			try {
				// If decoding fails, bitmap stays null and the view gets no image; the loader is
				// not tried as a fallback.
				bitmap = BitmapUtil.loadSampledBitmap(imagePath, DeviceUtil.getScreenWidth());
			} catch (IOException e) {
				Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
			}
			imageView.setImageBitmap(bitmap);
		} else {
			Log.d(ReserveGalleryLayout.class.getSimpleName(), "File not exist:" + imagePath);
			// The cast needs the parent's context to be an Activity, and any other context throws
			// ClassCastException.
			ImageLoader.display(item.image, null, imageView, (Activity) parent.getContext(), null);
		}

		return imageView;
	}
}
