/*
 * Feeds one list with two kinds of row: seckill offers first, then goods. Positions below
 * seckills.size() bind a seckill_item row and the rest bind a seckill_goods_item row at position
 * minus that size. Each kind keeps its own view holder in the row's tag, and a recycled view whose
 * tag belongs to the other kind is replaced by a fresh inflate. A countdown value pushed through
 * setCountdown chooses the background of every row's button, and rows request their icons from
 * ImageLoader with a callback that decodes and shows the file. The context must be a
 * SeckillActivity, since getView casts it for the loader.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.Seckill;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.ui.activity.SeckillActivity;
import com.fenrenix.golf.util.DisplayUtil;
import com.fenrenix.golf.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SeckillAdapter extends ArrayAdapter {

	static final String TAG = SeckillAdapter.class.getSimpleName();

	/**
	 * Both holder fields refer to the holder of the row currently being bound and are reassigned
	 * on every getView; they carry no state between calls.
	 */
	private GoodsViewHolder goodsHolder;

	private SeckillViewHolder seckillHolder;

	/**
	 * SimpleDateFormat is not thread-safe; here it is used only inside getView.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm", Locale.CHINA);

	/**
	 * Filled with the formatted date, the player count and the hole value; for example num 4 and
	 * hole "18" give "<date> 开球 4人/次（18）".
	 */
	private String descFormat = "%s 开球 %s人/次（%s）";
	public List goods;

	private LayoutInflater inflater;

	/**
	 * Drives each row's button background: above 1 it uses sk_b_normal, otherwise sk_btn.
	 */
	public long countdown;

	public List seckills;

	public SeckillAdapter(Context context, List aData, List mData) {
		super(context, R.layout.seckill_item, aData);
		this.seckills = aData;
		this.goods = mData;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Positive values are only stored and take effect as rows are rebound; reaching 0 or below
	 * forces a full refresh. For example, setCountdown(5) changes nothing on screen, while
	 * setCountdown(0) rebinds every row with the sk_btn background.
	 */
	public void setCountdown(long countdown) {
		this.countdown = countdown;
		if (countdown <= 0) {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Both lists must be non-null; with 3 seckills and 2 goods the list has 5 rows.
		return seckills.size() + goods.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < seckills.size()) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.seckill_item, null);

				seckillHolder = new SeckillViewHolder(this);
				seckillHolder.descView = (TextView) convertView
						.findViewById(R.id.desc);
				seckillHolder.nameView = (TextView) convertView
						.findViewById(R.id.siteName);
				seckillHolder.priceView = (TextView) convertView
						.findViewById(R.id.price);
				seckillHolder.disView = (TextView) convertView
						.findViewById(R.id.dis);
				seckillHolder.memoView = (TextView) convertView
						.findViewById(R.id.memo);
				seckillHolder.iconView = (ImageView) convertView
						.findViewById(R.id.icon);

				convertView.setTag(seckillHolder);
			} else {
				// Only one view type is reported, so the list may hand back a goods row here; the
				// tag check catches that and inflates a proper seckill row.
				if (convertView.getTag() instanceof SeckillViewHolder) {
					seckillHolder = (SeckillViewHolder) convertView.getTag();
				} else {
					convertView = inflater.inflate(R.layout.seckill_item, null);

					seckillHolder = new SeckillViewHolder(this);
					seckillHolder.descView = (TextView) convertView
							.findViewById(R.id.desc);
					seckillHolder.nameView = (TextView) convertView
							.findViewById(R.id.siteName);
					seckillHolder.priceView = (TextView) convertView
							.findViewById(R.id.price);
					seckillHolder.disView = (TextView) convertView
							.findViewById(R.id.dis);
					seckillHolder.memoView = (TextView) convertView
							.findViewById(R.id.memo);
					seckillHolder.iconView = (ImageView) convertView
							.findViewById(R.id.icon);

					convertView.setTag(seckillHolder);
				}
			}

			Seckill seckill = (Seckill) seckills.get(position);
			SiteDetail site = SiteDao.findBySiteId(seckill.siteId);

			// actDate is in seconds; the long literal keeps the millisecond product from
			// overflowing int, since 1,000,000,000 seconds times 1000 exceeds int's range.
			Date clsDate = new Date(seckill.actDate * 1000L);

			seckillHolder.descView.setText(String.format(descFormat,
					dateFormat.format(clsDate), seckill.num, seckill.hole));
			seckillHolder.nameView.setText(site.shortName);
			seckillHolder.priceView.setText(String.valueOf(seckill.aPrice));
			// Distance is rounded to two decimals by DisplayUtil.round before being put into the
			// label.
			seckillHolder.disView.setText("距离您"
					+ String.valueOf(DisplayUtil.round(seckill.dis, 2))
					+ "公里");
			if (!StringUtil.isBlank(seckill.memo)) {
				seckillHolder.memoView.setText(seckill.memo);
			}

			// The cast requires the adapter's context to be a SeckillActivity; any other context
			// throws ClassCastException.
			ImageLoader.display(site.icon, site,
					seckillHolder.iconView, (SeckillActivity) getContext(),
					new SeckillImageCallback(this));

			// The bound Seckill is attached to the large button, the seckill button and the price
			// view, so whichever reads those tags gets this row's item.
			convertView.findViewById(R.id.large_btn).setTag(seckill);
			Button skBtn = (Button) convertView.findViewById(R.id.sk_btn);
			skBtn.setTag(seckill);
			seckillHolder.priceView.setTag(seckill);

			// A countdown of exactly 1 already selects sk_btn, the same as 0.
			if (countdown > 1)
				skBtn.setBackgroundResource(R.drawable.sk_b_normal);
			else
				skBtn.setBackgroundResource(R.drawable.sk_btn);
		} else {
			Log.e(SeckillAdapter.class.getSimpleName(), position + "");
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.seckill_goods_item,
						null);

				goodsHolder = new GoodsViewHolder(this);
				goodsHolder.descView = (TextView) convertView
						.findViewById(R.id.desc);
				goodsHolder.nameView = (TextView) convertView
						.findViewById(R.id.siteName);
				goodsHolder.priceView = (TextView) convertView
						.findViewById(R.id.price);
				goodsHolder.memoView = (TextView) convertView
						.findViewById(R.id.memo);
				goodsHolder.iconView = (ImageView) convertView
						.findViewById(R.id.icon);

				convertView.setTag(goodsHolder);
			} else {
				// Mirrors the seckill branch: a recycled seckill row gets a fresh goods layout
				// instead.
				if (convertView.getTag() instanceof GoodsViewHolder) {
					goodsHolder = (GoodsViewHolder) convertView.getTag();
				} else {
					convertView = inflater.inflate(R.layout.seckill_goods_item,
							null);

					goodsHolder = new GoodsViewHolder(this);
					goodsHolder.descView = (TextView) convertView
							.findViewById(R.id.desc);
					goodsHolder.nameView = (TextView) convertView
							.findViewById(R.id.siteName);
					goodsHolder.priceView = (TextView) convertView
							.findViewById(R.id.price);
					goodsHolder.memoView = (TextView) convertView
							.findViewById(R.id.memo);
					goodsHolder.iconView = (ImageView) convertView
							.findViewById(R.id.icon);

					convertView.setTag(goodsHolder);
				}
			}

			// Goods are indexed after the seckills: with 3 seckills, position 4 reads goods index
			// 1.
			Goods goods = (Goods) this.goods.get(position - seckills.size());
			// only the first goods row shows the section description
			if (position - seckills.size() != 0)
				goodsHolder.descView.setVisibility(View.GONE);
			else
				goodsHolder.descView.setVisibility(View.VISIBLE);
			goodsHolder.nameView.setText(goods.goodsName);
			goodsHolder.priceView.setText(String.valueOf(goods.aPrice));
			// Goods icon paths are prefixed with GolfHousekeeper.protocolHost, while seckill site
			// icons are passed as they are.
			ImageLoader.display(GolfHousekeeper.protocolHost + goods.icon, goods,
					goodsHolder.iconView, (SeckillActivity) getContext(), new GoodsImageCallback(this));

			// Same tagging as the seckill branch, with the Goods item.
			convertView.findViewById(R.id.large_btn).setTag(goods);

			Button skBtn = (Button) convertView.findViewById(R.id.sk_btn);
			skBtn.setTag(goods);
			goodsHolder.priceView.setTag(goods);
			if (countdown > 1) {
				skBtn.setBackgroundResource(R.drawable.sk_b_normal);
			} else {
				skBtn.setBackgroundResource(R.drawable.sk_btn);
			}

		}

		return convertView;
	}
}
