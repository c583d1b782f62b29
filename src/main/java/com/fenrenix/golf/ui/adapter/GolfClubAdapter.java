/*
 * Lists golf clubs with a recommendation badge, name, distance or address, memo, original and
 * discounted prices, a discount icon, and either a thumbnail or the club name as text. getView
 * stores the distance and memo views in fields and hands the row to bindSite. bindSite fills every
 * view for one site, then sizes a layout behind the original price to match that price's text.
 * Thumbnails load through ImageLoader with a callback that decodes at the layout width.
 */
package com.fenrenix.golf.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.util.DisplayUtil;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GolfClubAdapter extends PreDrawBaseAdapter {
	static final String TAG = GolfClubAdapter.class.getSimpleName();
	/**
	 * These four fields point at the views of the row being bound and are rewritten on every
	 * getView call.
	 */
	private TextView distanceView;
	private TextView memoView;
	private ImageView thumbnailImage;
	private TextView thumbnailText;

	private Context context;
	private boolean refreshing = false;
	private List<SiteDetail> sites;
	private LayoutInflater inflater;

	public GolfClubAdapter(Context context) {
		this.context = context;
		sites = new ArrayList<SiteDetail>();
		inflater = LayoutInflater.from(context);
	}

	private void bindSite(View view, SiteDetail site, ViewGroup parent) {

		// Only the value 1 shows the recommendation badge; other values hide it but keep its
		// space.
		if (site.recommend == 1) {
			((TextView) view
					.findViewById(R.id.golfclublist_item_title_recommend))
					.setVisibility(View.VISIBLE);
		} else {
			((TextView) view
					.findViewById(R.id.golfclublist_item_title_recommend))
					.setVisibility(View.INVISIBLE);
		}

		((TextView) view.findViewById(R.id.golfclublist_item_title))
				.setText(site.shortName);

		String addr = site.addr;
		// The threshold is read from shared preferences, defaults to 150 when unset, and is
		// compared against getDistance().
		int nearbySiteValue = GolfHousekeeper.preferences.getInt(
				"nearby_site_value", 150);

		// 如果距离小于设定值显示距离，否则显示地址
		if (site.getDistance() < nearbySiteValue) {
			// Below the threshold the address is replaced by the distance text, formatted by
			// passing 2 to formatDistance. A distance of 12 against the default 150 shows the
			// distance, while 200 keeps the address.
			addr = "距离您"
					+ DisplayUtil.formatDistance(site.getDistance(), 2) + "公里";
		}

		distanceView.setText(addr);

		// A blank memo is shown as an empty string rather than as the stored value.
		String memo = "";
		if (!StringUtil.isBlank(site.memo)) {
			memo = site.memo;
		}
		memoView.setText(memo);

		// The currency suffix comes from a string resource and is added to both prices.
		String mMoney = context.getResources().getString(R.string.common_yuan);
		// 原价
		((TextView) view
				.findViewById(R.id.golfclublist_item_history_Price_title))
				.setText(String.valueOf(site.getoPrice()) + mMoney);
		// 折扣
		((TextView) view.findViewById(R.id.golfclublist_item_price_title))
				.setText(String.valueOf(site.getrPrice()) + mMoney);

		if (site.isDiscount()) {
			view.findViewById(R.id.golfclublist_item_discount_icon)
					.setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.golfclublist_item_discount_icon)
					.setVisibility(View.INVISIBLE);
		}
		thumbnailText = (TextView) view
				.findViewById(R.id.golfclublist_item_thumbnail_text);
		thumbnailImage = (ImageView) view
				.findViewById(R.id.golfclublist_item_thumbnail_image);
		// Without an icon, the club name is shown as text instead of an image. With an icon, the
		// text is hidden and the image is cleared before loading, so a recycled row does not show
		// another club's picture.
		if (StringUtil.isBlank(site.icon)) {
			thumbnailImage.setVisibility(View.INVISIBLE);
			thumbnailText.setVisibility(View.VISIBLE);
			thumbnailText.setText(site.name);
		} else {
			thumbnailText.setVisibility(View.INVISIBLE);
			thumbnailImage.setVisibility(View.VISIBLE);
			thumbnailImage.setImageDrawable(null);
			ImageLoader.display(site.icon, site, thumbnailImage,
					(Activity) parent.getContext(),
					new GolfClubImageCallback(this));
		}

		/** 根据文字长度 动态设置 线条的长短 **/
		TextView t = (TextView) view
				.findViewById(R.id.golfclublist_item_history_Price_title);
		LinearLayout ll = (LinearLayout) view
				.findViewById(R.id.golfclublist_item_history_Price_title_skin);
		// Measures the original price's text and sizes the layout behind it to those bounds, so
		// text bounds of 80 by 24 px give layout params of 80 by 24.
		Rect bounds = new Rect();
		t.getPaint().getTextBounds(t.getText().toString(), 0,
				t.getText().length(), bounds);
		ViewGroup.LayoutParams ss = ll.getLayoutParams();
		ss.width = bounds.width();
		ss.height = bounds.height();
		/** 根据文字长度 动态设置 线条的长短 **/
	}

	/**
	 * Empties the list in place; setSites keeps the caller's list reference, so the caller's list
	 * is emptied as well.
	 */
	public void clear() {
		sites.clear();
	}

	public void setSites(List<SiteDetail> sites, boolean refreshing) {
		this.sites = sites;
		this.refreshing = refreshing;
	}

	public List<SiteDetail> getSites() {
		return this.sites;
	}

	@Override
	public int getCount() {
		return sites.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions return null instead of throwing.
		return position >= 0 && position < sites.size() ? sites.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		// Item IDs are the site IDs, not the positions.
		return sites.get(position).id;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			// Inflated against the parent without attaching, so the row keeps its own layout
			// params.
			view = inflater.inflate(R.layout.common_golfclublist_item, parent,
					false);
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
					R.id.golfclublist_item_discount_icon }, view);
		}
		// Must be set before bindSite, which writes to these fields.
		distanceView = (TextView) view
				.findViewById(R.id.golfclublist_item_distance_title);
		memoView = (TextView) view.findViewById(R.id.golfclublist_item_memo);
		SiteDetail site = (SiteDetail) getItem(position);

		bindSite(view, site, parent);

		return view;
	}

}
