/*
 * Opens the activities screen for a tapped gallery item: the clicked position is looked up in the
 * gallery adapter, and that item's title, URL and type are passed as Intent extras to
 * ActivitiesActivity.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ActivitiesInfo;
import com.fenrenix.golf.ui.activity.ActivitiesActivity;

class ActivitiesItemClickListener implements AdapterView.OnItemClickListener {

    final ReserveGalleryLayout layout;
    final GalleryAdapter adapter;
    final Context context;

    ActivitiesItemClickListener(ReserveGalleryLayout reservegallerylayout, GalleryAdapter galleryadapter, Context context) {

        super();
        layout = reservegallerylayout;
        adapter = galleryadapter;
        this.context = context;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {

        // The adapter must hold ActivitiesInfo objects at every position; any other item type
        // fails this cast.
        ActivitiesInfo info = (ActivitiesInfo) adapter.getItem(i);

        Intent intent = new Intent();
        intent.setClass(context, ActivitiesActivity.class);
        intent.putExtra("ActivitiesTitle", info.title);
        intent.putExtra("ActivitiesUrl", info.url);
        intent.putExtra("ActivitiesType", info.type);
        // Started from the stored context, so a context that is not an Activity would need
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        context.startActivity(intent);

    }
	
}
