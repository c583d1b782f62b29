/*
 * Supplies square gallery cells for a site's route images. The image URLs come from the
 * SiteDetail, and each cell's ImageView is sized from the screen width on every bind. The picture
 * is decoded from a local file under a per-site folder when one exists; otherwise the URL is
 * handed to ImageLoader.display. setSiteDetail replaces the URL array, and getCount follows its
 * length.
 */
package com.fenrenix.golf.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapUtil;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.StringUtil;
import com.fenrenix.golf.util.UrlUtil;

import java.io.File;
import java.io.IOException;

/**
 * 球道图片gallery
 */
public class RouteGalleryAdapter extends PreDrawBaseAdapter
{
    private Context        context;
    private SiteDetail     siteDetail;
    private String[]	   routeImages;
    
    /**
     * siteDetail must be non-null here, because the URL array is read from it at once.
     */
    public RouteGalleryAdapter(SiteDetail siteDetail, Context context)
    {
    	this.context = context;
    	this.siteDetail = siteDetail;
    	routeImages = siteDetail.getRouteImageArr();
    }
    
    public void setSiteDetail(SiteDetail siteDetail)
    {
    	// A null argument is ignored and keeps the previous site and images, so siteDetail is
    	// never null after construction.
    	if (null != siteDetail)
    	{
    		this.siteDetail = siteDetail;
    		routeImages = siteDetail.getRouteImageArr();
    	}
    }
    
    @Override
    public int getCount()
    {
    	// A null or empty image array yields zero items.
    	if (null != routeImages && 0 != routeImages.length)
    		return routeImages.length;
    	
		return 0;
    }

    @Override
    public Object getItem(int position)
    {
	return routeImages[position];
    }

    @Override
    public long getItemId(int position)
    {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
	if (null == convertView)
	    convertView = LayoutInflater.from(context).inflate(R.layout.detail_gallery_item, null);

	ImageView imageView = (ImageView) convertView.findViewById(R.id.img);

	// Width and height are 162/640 of the screen width and the side margins 5/640, in integer
	// pixels; a 1080-pixel-wide screen gives 162*1080/640 = 273 and 5*1080/640 = 8.
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(162 * GolfHousekeeper.displayMetrics.widthPixels / 640, 162 * GolfHousekeeper.displayMetrics.widthPixels / 640);
	params.setMargins(5 * GolfHousekeeper.displayMetrics.widthPixels / 640, 0, 5 * GolfHousekeeper.displayMetrics.widthPixels / 640, 0);
	imageView.setLayoutParams(params);

	String imgUrl = (String) routeImages[position];
	String imgFileName = UrlUtil.getFileNameFromUrl(imgUrl);
        String folderName = "NoEntityFolder/"; // 场馆ID为空时使用"NoEntityFolder"
        // A blank siteId also falls back to the shared folder.
        if(siteDetail!=null && !StringUtil.isBlank(siteDetail.siteId)){
            folderName = siteDetail.siteId+"/";
        }

	// For example, siteId 12 and file name a.jpg give the external folder followed by
	// /content/images/12/a.jpg.
	String localImagePath = FileUtil.getExternalFolder() + "/content/images/" + folderName + imgFileName;
	File file = new File(localImagePath);
	if (file.exists() && file.isFile())
	{
	    Bitmap bitmap = null;
	    
	    try {
	    	// Passes the cell width computed above as the target width.
	    	bitmap =BitmapUtil.loadSampledBitmap(localImagePath,imageView.getLayoutParams().width);
	    } catch (IOException e) {
			Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
	    } 
	    	    
	    // If decoding threw, bitmap is still null and this clears the view, so a recycled cell
	    // does not keep its old picture.
	    imageView.setImageBitmap(bitmap);
	} else
	{
	    // No listener is passed here, and the parent's context must be an Activity or the cast
	    // throws.
	    ImageLoader.display(imgUrl, siteDetail, imageView, (Activity) parent.getContext(), null);
	}

	return convertView;
    }
    
}
