/*
 * Supplies the product-details gallery with one image view per URL. Each view first looks for a
 * cached file under the external folder, in a subfolder named after the layout's
 * goodsInfo.goods_id, and decodes it at screen width; if no file is there, it hands the URL to
 * ImageLoader instead.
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

class ProductDetailsImageAdapter extends BaseAdapter {

	final ProductDetailsGalleryLayout galleryLayout;
	String[] imageUrls;
	Context context;

	public ProductDetailsImageAdapter(ProductDetailsGalleryLayout productdetailsgallerylayout,
			String[] imageUrls, Context context) {
		super();
		galleryLayout = productdetailsgallerylayout;
		this.imageUrls = imageUrls;
		this.context = context;

	}

	public int getCount() {
		// A null or empty URL array yields zero items.
		if (imageUrls == null || imageUrls.length == 0) {

			return 0;

		} else {

			return imageUrls.length;

		}

	}

	public Object getItem(int i) {

		return (String) imageUrls[i];

	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View view, ViewGroup viewgroup) {

		// A fresh ImageView is built on every call and the passed-in view is not reused; -1, -1 is
		// MATCH_PARENT on both sides, so the image fills the gallery cell.
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(-1, -1));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		String imageUrl = imageUrls[position];
		String filename = UrlUtil.getFileNameFromUrl(imageUrl);

		// File Path
		String entityId = "NoEntityFolder/";
		// Without goodsInfo, or with a blank goods_id, files go to NoEntityFolder; otherwise
		// goods_id g and file name f give <external>/content/images/g/f.
		if (galleryLayout.goodsInfo != null
				&& !StringUtil.isBlank(galleryLayout.goodsInfo.goods_id)) {

			entityId = galleryLayout.goodsInfo.goods_id + "/";

		}
		String path = FileUtil.getExternalFolder() + "/content/images/"
				+ entityId;
		String filePath = path + filename;

		File file = new File(filePath);

		if (file.exists() && file.isFile()) {
			Log.d(ProductDetailsGalleryLayout.class.getSimpleName(), "File exist:"
					+ filePath);
			Bitmap bmp = null;
			try {
				bmp = BitmapUtil.loadSampledBitmap(filePath,
						DeviceUtil.getScreenWidth());
			} catch (IOException e) {
				Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
			}
			// If decoding threw, bmp is still null here and the view is left without a bitmap.
			imageView.setImageBitmap(bmp);
		} else {
			Log.d(ProductDetailsGalleryLayout.class.getSimpleName(),
					"File not exist:" + filePath);
			// The parent's context must be an Activity for this cast; goodsInfo may be null when
			// passed here.
			ImageLoader.display(imageUrl, galleryLayout.goodsInfo, imageView,
					(Activity) viewgroup.getContext(), null);
		}

		return imageView;

	}
}
