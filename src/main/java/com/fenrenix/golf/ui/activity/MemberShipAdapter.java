/*
 * List adapter that renders membership listings into the shared golf club row layout and hides
 * that layout's price-title and history-price widgets. getView inflates a row only when none is
 * recycled and registers pre-draw listeners once per inflated row. It then stores that row's price
 * and date TextViews in fields before calling bindView, which depends on them. Each row shows the
 * item's name, price with a yuan suffix and date. A blank icon shows the name in the thumbnail
 * slot; otherwise ImageLoader fetches the icon and MemberShipImageCallback draws it.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.MemberShip;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.ui.adapter.PreDrawBaseAdapter;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

class MemberShipAdapter extends PreDrawBaseAdapter {
    private final MemberShipActivity activity;

    /**
     * The constructor and setItems both keep the caller's list object itself, so changes the
     * activity makes to that list show up after notifyDataSetChanged.
     */
    private List items = new ArrayList();
    /**
     * These point at the row currently being bound and are only valid during a getView call.
     */
    private TextView priceText;
    private TextView memoText;

    public MemberShipAdapter(MemberShipActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    private void bindView(View view, MemberShip item, ViewGroup parent) {
        TextView golfclublist_item_title = (TextView)view.findViewById(R.id.golfclublist_item_title);
        golfclublist_item_title.setText(item.name);
        priceText.setText(item.price + "元");
        // item.time is parsed with Long.parseLong, so a null or non-numeric value throws and
        // aborts building the row.
        memoText.setText(DateUtil.formatDateFromSeconds(Long.parseLong(item.time)));

        TextView priceTitleView = (TextView)view.findViewById(R.id.golfclublist_item_price_title);
        priceTitleView.setVisibility(View.GONE);

        TextView historyPriceTitleView = (TextView)view.findViewById(R.id.golfclublist_item_history_Price_title);
        historyPriceTitleView.setVisibility(View.GONE);

        LinearLayout historyPriceTitlePannel = (LinearLayout)view.findViewById(R.id.golfclublist_item_history_Price_title_skin);
        historyPriceTitlePannel.setVisibility(View.GONE);

        TextView textView = (TextView)view.findViewById(R.id.golfclublist_item_thumbnail_text);
        ImageView imageView = (ImageView)view.findViewById(R.id.golfclublist_item_thumbnail_image);

        // With no icon, the text view stands in for the thumbnail. The image stays INVISIBLE
        // rather than GONE, so the row keeps its layout.
        if (StringUtil.isBlank(item.icon)) {

            imageView.setVisibility(View.INVISIBLE);

            textView.setVisibility(View.VISIBLE);
            textView.setText(item.name);

        } else {

            textView.setVisibility(View.INVISIBLE);

            imageView.setVisibility(View.VISIBLE);
            // Clearing the drawable first stops a recycled row from showing the previous item's
            // image until the new one loads.
            imageView.setImageDrawable(null);
            // The parent's context is cast to Activity, so this list must be hosted directly by an
            // Activity.
            ImageLoader.display(item.icon, item, imageView, (Activity)parent.getContext(), new MemberShipImageCallback(this));
        }
    }

    public void setItems(List data) {
        this.items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled row already has its listeners, so they are added only when a new row is
        // inflated.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.common_golfclublist_item, parent, false);

            addPreDrawListeners(new int[] {
                R.id.golfclublist_item_layout,
                R.id.golfclublist_item_thumbnail_layout,
                R.id.golfclublist_item_thumbnail_image,
                R.id.golfclublist_item_info_layout,
                R.id.golfclublist_item_price_title,
                R.id.golfclublist_item_price_title,
                R.id.golfclublist_item_history_Price_layout,
                R.id.golfclublist_item_title_recommend,
                R.id.golfclublist_item_distance_title,
                R.id.golfclublist_item_memo,
                R.id.golfclublist_item_discount_icon
            }, view);
        }
        // These are looked up on every call, including for recycled rows, because bindView writes
        // through the fields and they must point at this row.
        priceText = (TextView)view.findViewById(R.id.golfclublist_item_distance_title); // price
        memoText = (TextView)view.findViewById(R.id.golfclublist_item_memo); // date

        bindView(view, (MemberShip)getItem(position), parent);
        return view;
    }
}
