/*
 * Opens ShowImageActivity when a gallery item is tapped, passing the site's id, the tapped
 * position and a fixed gallery type of 1 as extras.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.activity.ShowImageActivity;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final StadiumDetailsGalleryLayout outerLayout;
	final Context                     context;
	final SiteDetail                  detail;

	GalleryItemClickListener(StadiumDetailsGalleryLayout outerLayout, Context context, SiteDetail detail) {
		this.outerLayout = outerLayout;
		this.context = context;
		this.detail = detail;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(context, ShowImageActivity.class);
		// detail must be non-null when a click arrives, because siteId is read at click time and
		// not at construction.
		intent.putExtra("SITE_ID", detail.siteId);
		intent.putExtra("GALLERY_POSITION", position);
		intent.putExtra("GALLERY_TYPE", 1);
		context.startActivity(intent);
	}

}
