/*
 * Lists a mix of entries, each either an order or a site, in one row layout of thumbnail, name and
 * detail line. getView picks fields by runtime type. An order shows the court's short image and
 * short name with the tee-off time formatted from seconds. A site shows its icon, short name and
 * address. The thumbnail is requested through ImageLoader, whose callback decodes the file at the
 * image view's layout width.
 */
package com.fenrenix.golf.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ContentEntity;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.util.DateUtil;

import java.util.List;

public class FindOrderAdapter extends PreDrawBaseAdapter {
    static final String TAG = FindOrderAdapter.class.getSimpleName();
    private Context     context;
    private List        items;
    
    public FindOrderAdapter(Context context, List items) {
        this.context = context;
        // The context is later cast to Activity for image loading, so it must be one.
        this.items = items;
    }
    
    private void initIds(View view) {
        addPreDrawListeners(new int[] { R.id.findOrderLayout, R.id.findOrderAdapterPhotoLayout, R.id.findOrderAdapterPhoto, R.id.findOrderAdapterName, R.id.findOrderAdapterDateTime }, view);
    }
    
    public void setItems(List items) {
        this.items = items;
    }
    
    @Override
    public int getCount() {
        // Both null and empty give 0.
        return (items == null || items.size() == 0) ? 0 : items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.comment_find_order, null);
            // Pre-draw IDs are registered only on fresh inflation; recycled rows already have
            // them.
            initIds(view);
        }
        
        ContentEntity contentEntity = (ContentEntity) items.get(position);
        
        // An entry of any other type keeps these empty values, which gives a blank name, a blank
        // detail line and an empty image path.
        String imagePath = "";
        String name = "";
        String dateTime = "";
        if (contentEntity instanceof OrderInfo) {
            OrderInfo order = (OrderInfo) contentEntity;
            imagePath = order.courtShortImage;
            name = order.courtShortName;
            // The tee-off time label followed by actDate formatted from seconds.
            dateTime = "开球时间: " + DateUtil.formatMinuteFromSeconds(order.actDate);
            
        } else if (contentEntity instanceof SiteDetail) {
            SiteDetail site = (SiteDetail) contentEntity;
            imagePath = site.icon;
            name = site.shortName;
            // The address label followed by the site's address.
            dateTime = "地址: " + site.addr;
            
        }
        
        ImageView imageView = (ImageView) view.findViewById(R.id.findOrderAdapterPhoto);
        TextView nameView = (TextView) view.findViewById(R.id.findOrderAdapterName);
        TextView dateTimeView = (TextView) view.findViewById(R.id.findOrderAdapterDateTime);
        
        nameView.setText(name);
        dateTimeView.setText(dateTime);
        
        // The entry itself is passed to the loader along with the image path.
        ImageLoader.display(imagePath, contentEntity, imageView, (Activity) context, new FindOrderImageCallback(this));
        return view;
    }
    
}
