/*
 * Fills a list of golf booking orders. getView inflates the order_adapter row once and caches its
 * views in a holder stored as the row's tag, or reuses that holder for a recycled row. It then
 * tags the clickable views with the position, binds the OrderInfo, and attaches fresh click and
 * touch listeners. bindOrder picks one style method from orderState, and each style method sets
 * visibilities, backgrounds and the total-price text. The list and five position-indexed arrays
 * are shared state: the constructor and setOrders size the arrays to the list, so every bound
 * position must be below that length.
 */
package com.fenrenix.golf.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.imageloader.ImageLoader;

import java.util.List;

/**
 * 我的订单列表适配器
 */
public class OrderListAdapter extends PreDrawBaseAdapter
{
    /**
     * Used to inflate rows and read resources; it must be an Activity, because bindOrder casts it
     * when starting an image load.
     */
    Context context;
    Handler handler;
    /**
     * Raw list; bindOrder casts each element to OrderInfo, and a null element skips binding, so
     * the recycled row keeps its previous contents.
     */
    List<OrderInfo> orders;

    /**
     * These three arrays are indexed by list position and written by every style method; they are
     * reallocated, not resized, when setOrders replaces the list.
     */
    private int[] shareButtonResIds; // 分享按钮图片资源索引
    int[] mapButtonResIds; // 导航按钮图片资源索引
    int[] weatherButtonResIds; // 天气按钮图片资源索引
    
    /**
     * Label views most recently bound to each position, recorded in setViewTags; one recycled view
     * can sit under several positions, and only its latest entry matches what it shows.
     */
    TextView mapButtonImages[];
    TextView weatherButtonImages[];
    
    /**
     * Overwritten on every getView call, so it only refers to the row being bound during that
     * call.
     */
    private ViewHolder holder;

    /**
     * Stores the list as given and sizes all per-position arrays to its current length; with a
     * null list the arrays stay null, and getCount then returns 0, so no row is bound.
     */
    public OrderListAdapter(Context context, List orders, Handler handler)
    {
	this.context = context;
	this.handler = handler;
	this.orders = orders;
	
	if (null != orders)
	{
		shareButtonResIds = new int[orders.size()];
		mapButtonResIds = new int[orders.size()];
		weatherButtonResIds = new int[orders.size()];
		
		mapButtonImages = new TextView[orders.size()];
		weatherButtonImages = new TextView[orders.size()];
	}
    }

    /**
     * 对order_adapter.xml中的UI控件设置pre Draw Listener
     */
    private void initViewIds(View convertView)
    {
	// Every id here must exist in order_adapter, since addPreDrawListeners dereferences each
	// findViewById result directly.
	int[] resIds =
	{ R.id.orderNumTextView, R.id.orderStateTextView, R.id.orderUnsubscribeButton, R.id.courtShortImage, R.id.courtShortImageLayout, R.id.courtShortText, R.id.courtLongText, R.id.courtAddressText, R.id.courtDistanceLayout, R.id.courtDistanceIco, R.id.orderMapButtonImage, R.id.orderWeartherButtonImage, R.id.orderTitleLayout, R.id.orderBodyLinearLayout, R.id.layout_line_1, R.id.layout_line_2, R.id.orderReserveDateText_1, R.id.orderReserveDateText, R.id.orderBalkDateText_1, R.id.orderBalkDateText, R.id.orderReservePersonText_1, R.id.orderReservePersonText, R.id.orderPhoneNumText_1, R.id.orderPhoneNumText, R.id.layout_line_3, R.id.layout_line_4, R.id.orderUnitPriceText_1, R.id.orderUnitPriceText, R.id.orderReservePersonNumText_1, R.id.orderReservePersonNumText, R.id.layout_line_7, R.id.layout_line_8, R.id.orderCommentButton, R.id.orderResultsButton, R.id.orderCommentResultsButtonLayout, R.id.orderReserveAllPriceTextLayout, R.id.orderAdapterLinearLayout, R.id.order_hiden_btn, R.id.order_share_btn, R.id.order_pay_btn };
	addPreDrawListeners(resIds, convertView);
    }
    
    /**
     * 对order_adapter.xml中的UI控件设置点击响应对象
     */
    private void setClickListeners(ViewHolder holder)
    {
	    // Each bind allocates new listeners and replaces the previous ones, since a view keeps
	    // only one click listener; every listener receives this adapter.
	    holder.statusText.setOnClickListener(new OrderClickListener(this));
		holder.hintText.setOnClickListener(new OrderClickListener(this));
		holder.amountText.setOnClickListener(new OrderClickListener(this));
		holder.countText.setOnClickListener(new OrderClickListener(this));
		holder.buttonLayout.setOnClickListener(new OrderClickListener(this));
		holder.bottomLayout.setOnClickListener(new OrderClickListener(this));
		holder.holeText.setOnClickListener(new OrderClickListener(this));
		holder.teeText.setOnClickListener(new OrderClickListener(this));
		
		// Only the layouts bound to orderMapButton and orderWeatherButton also get touch
		// listeners.
		holder.buttonLayout.setOnTouchListener(new OrderTouchListener(this));
		holder.bottomLayout.setOnTouchListener(new OrderTouchListener(this));
    }
    
    /**
     * 对order_adapter.xml中的UI控件设置tag索引值
     */
    private void setViewTags(ViewHolder holder, int position)
    {
	// The position is boxed into an Integer tag and must be rewritten on every bind, or a handler
	// reading the tag of a recycled row would get its earlier position.
	holder.statusText.setTag(position);
	holder.hintText.setTag(position);
	holder.amountText.setTag(position);
	holder.countText.setTag(position);
	holder.buttonLayout.setTag(position);
	holder.bottomLayout.setTag(position);
	holder.holeText.setTag(position);
	holder.teeText.setTag(position);
	
	// Requires position below the array length set by the constructor or setOrders, otherwise an
	// ArrayIndexOutOfBoundsException is thrown.
	mapButtonImages[position] = holder.labelText1;
	weatherButtonImages[position] = holder.labelText2;
    }

    /**
     * 根据订单状态设置按钮的风格
     */
    private void applyUnusedStyle(ViewHolder holder, int position, OrderInfo order)
    {
	// For state 0: unused backgrounds and button drawables. The cancel button is INVISIBLE rather
	// than GONE when cancelling is not allowed, so it still takes its space in the header.
	int cancelButtonVisibility = order.canICancelOrder() ? View.VISIBLE : View.INVISIBLE;
	holder.statusText.setVisibility(cancelButtonVisibility);
	holder.headerLayout.setBackgroundResource(R.drawable.order_unused_title_background);
	holder.detailLayout.setBackgroundResource(R.drawable.order_unused_body_background);
	holder.rowLayout.setBackgroundResource(R.drawable.order_unused_body_title_background);
	holder.hintText.setVisibility(View.GONE);
	holder.amountText.setVisibility(View.VISIBLE);
	holder.amountText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.order_unsubscribe_button_down_up_submit));
	holder.countText.setVisibility(View.GONE);
	holder.labelText1.setBackgroundResource(R.drawable.order_map_button_up);
	holder.labelText3.setTextColor(0xFFF47300);
	holder.labelText2.setBackgroundResource(R.drawable.order_weather_button_up);
	holder.labelText4.setTextColor(0xFFF47300);
	holder.noteText.setVisibility(View.VISIBLE);
	holder.footerLayout.setVisibility(View.VISIBLE);
	// extraLayout is set VISIBLE here and GONE below, so the comment and results buttons end
	// hidden for this state.
	holder.extraLayout.setVisibility(View.VISIBLE);
	holder.panelLayout.setVisibility(View.VISIBLE);
	// Example: 4 people and a total of 1200 give "4人订单总额：1200元".
	holder.memberText.setText(order.orderReservePersonNum + "人订单总额：" + order.orderReserveAllPrice + "元");
	holder.extraLayout.setVisibility(View.GONE);
	
	// The recorded ids mirror the drawables just applied, so the arrays hold this position's
	// state-specific button look.
	shareButtonResIds[position] = R.drawable.order_share_button_up;
	mapButtonResIds[position] = R.drawable.order_map_button_up;
	weatherButtonResIds[position] = R.drawable.order_weather_button_up;
    }

    /**
     * 从xml文件里找ui控件
     */
    private void bindViews(ViewHolder holder, View convertView)
    {
	// Field names do not follow the ids (statusText is orderUnsubscribeButton, hintText
	// order_hiden_btn, amountText order_share_btn, countText order_pay_btn), so check the id
	// before changing a field's use.
	holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.orderTitleLayout);
	holder.titleText = (TextView) convertView.findViewById(R.id.orderNumTextView);
	holder.subtitleText = (TextView) convertView.findViewById(R.id.orderStateTextView);
	holder.statusText = (TextView) convertView.findViewById(R.id.orderUnsubscribeButton);
	holder.hintText = (TextView) convertView.findViewById(R.id.order_hiden_btn);

	holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.orderBodyLinearLayout);
	holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.orderBodyRelativeLayout);
	holder.iconView = (ImageView) convertView.findViewById(R.id.courtShortImage);
	holder.bookText = (TextView) convertView.findViewById(R.id.courtShortImageTextView);
	holder.cancelText = (TextView) convertView.findViewById(R.id.courtShortText);
	holder.payText = (TextView) convertView.findViewById(R.id.courtLongText);
	holder.ratingText = (TextView) convertView.findViewById(R.id.courtAddressText);
	holder.noteText = (TextView) convertView.findViewById(R.id.courtDistanceText);

	holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.orderUnuseredButtonLayout);
	holder.amountText = (TextView) convertView.findViewById(R.id.order_share_btn);
	holder.countText = (TextView) convertView.findViewById(R.id.order_pay_btn);
	// buttonLayout and bottomLayout are the map and weather button containers; labelText1 and
	// labelText2 are their images, labelText3 and labelText4 their captions.
	holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.orderMapButton);
	holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.orderWeatherButton);

	holder.labelText1 = (TextView) convertView.findViewById(R.id.orderMapButtonImage);
	holder.labelText2 = (TextView) convertView.findViewById(R.id.orderWeartherButtonImage);
	holder.labelText3 = (TextView) convertView.findViewById(R.id.orderMapButtonText);
	holder.labelText4 = (TextView) convertView.findViewById(R.id.orderWeartherButtonText);

	holder.panelLayout = (RelativeLayout) convertView.findViewById(R.id.orderReserveRelativeLayout_12);
	holder.valueText1 = (TextView) convertView.findViewById(R.id.orderReserveDateText);
	holder.valueText2 = (TextView) convertView.findViewById(R.id.orderBalkDateText);
	holder.timeText = (TextView) convertView.findViewById(R.id.orderReservePersonText);
	holder.courseLayout = (TextView) convertView.findViewById(R.id.orderPhoneNumText);
	holder.priceText = (TextView) convertView.findViewById(R.id.orderUnitPriceText);
	holder.distanceText = (TextView) convertView.findViewById(R.id.orderReservePersonNumText);
	holder.memberText = (TextView) convertView.findViewById(R.id.orderReserveAllPriceText);
	holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.orderCommentResultsButtonLayout);
	holder.holeText = (TextView) convertView.findViewById(R.id.orderCommentButton);
	holder.teeText = (TextView) convertView.findViewById(R.id.orderResultsButton);
    }

    /**
     * 将数据绑定到UI,并实现button的风格
     */
    private void bindOrder(ViewHolder holder, int position)
    {
	// Throws ClassCastException if the raw list holds another type; position must be below
	// orders.size().
	OrderInfo order = (OrderInfo) orders.get(position);
	
	if (null != order)
	{
    	// Any state not listed below gets the used style without the comment and results layout,
    	// and leaves orderState null, so the subtitle shows empty text.
    	String orderState = null;
    	// Mapping examples: 0 shows 已提交 with the unused style, 1 shows 已确认 with the 24-hours
    	// style, 7 shows 已提交 again but compact; states 3 and 4 fall to the else branch.
    	if (order.orderState == 0)
    	{
    		orderState = "已提交";
    		applyUnusedStyle(holder, position, order);
    	}
    	else if (order.orderState == 1)
    	{
    		orderState = "已确认";
    		applyUsed24HoursStyle(holder, position, order);
    	}
    	else if (order.orderState == 2)
    	{
    		orderState = "已使用";
    		applyUsedStyle(holder, position, order);
    	}
    	else if (order.orderState == 5)
    	{
    	    orderState = "待付款";
    		applyPendingPaymentStyle(holder, position, order);
    	}
    	else if (order.orderState == 6)
    	{
    	    orderState = "已支付";
    		applyPaidStyle(holder, position, order);
    	}
    	else if (order.orderState == 7)
    	{
    	    orderState = "已提交";
    		applyCompactStyle(holder, position, order);
    	}
    	else if (order.orderState == 8)
    	{
    	    orderState = "待付款";
    		applyPendingCompactStyle(holder, position, order);
    	}
    	else if (order.orderState == 9)
    	{
    		orderState = "已支付";
    		applyPaidCompactStyle(holder, position, order);
    	}
    	else
    	{
    		applyUsedStyle(holder, position, order);
    		holder.extraLayout.setVisibility(View.GONE);
    	}
    	// The concatenation hands setText a String, so it is never taken as an int resource id.
    	holder.titleText.setText("" + order.orderNum);
    	holder.subtitleText.setText(orderState);
    
    	// Clears the picture first so a recycled row does not show the previous order's image
    	// until the loader sets a new one.
    	holder.iconView.setImageDrawable(null);
    	// Throws ClassCastException if context is not an Activity; a new callback is created on
    	// each bind.
    	ImageLoader.display(order.courtShortImage, order, holder.iconView, (Activity) context, new OrderImageCallback(this));
    
    	holder.bookText.setText(order.courtShortName);
    	holder.cancelText.setText(order.courtShortName);
    	holder.payText.setText(order.courtLongName);
    	holder.ratingText.setText(order.courtAddress);
    	holder.noteText.setText(order.getCourtDistance() + "公里");
    	holder.valueText1.setText(order.orderReserveDate);
    	holder.valueText2.setText(order.getPlayTimeForHHmmAmPm());
    	holder.timeText.setText(order.orderReservePerson);
    	holder.courseLayout.setText(order.orderPhoneNum);
    	holder.priceText.setText(order.orderUnitPrice + "元");
    	holder.distanceText.setText(order.orderReservePersonNum + "人");
	}
    }

    /**
     * 根据订单状态设置按钮的风格
     */
    private void applyUsed24HoursStyle(ViewHolder holder, int position, OrderInfo order)
    {
	// For state 1: the unused layout with the 24-hours backgrounds and button drawables, the
	// cancel button always INVISIBLE, and amountText using the unused drawable.
	holder.statusText.setVisibility(View.INVISIBLE);
	holder.headerLayout.setBackgroundResource(R.drawable.order_use_24_hours_title_background);
	holder.detailLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_background);
	holder.rowLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_title_background);

	holder.hintText.setVisibility(View.GONE);
	holder.amountText.setVisibility(View.VISIBLE);
	holder.amountText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.order_unsubscribe_button_down_up_unused));
	holder.countText.setVisibility(View.GONE);
	holder.labelText1.setBackgroundResource(R.drawable.order_map_button_used_24_hours_up);
	holder.labelText3.setTextColor(0xFF4B7416);
	holder.labelText2.setBackgroundResource(R.drawable.order_weather_button_used_24_hours_up);
	holder.labelText4.setTextColor(0xFF4B7416);
	holder.noteText.setVisibility(View.VISIBLE);
	holder.footerLayout.setVisibility(View.VISIBLE);
	// Set VISIBLE and then GONE below, so extraLayout ends hidden.
	holder.extraLayout.setVisibility(View.VISIBLE);
	holder.panelLayout.setVisibility(View.VISIBLE);
	holder.memberText.setText(order.orderReservePersonNum + "人订单总额：" + order.orderReserveAllPrice + "元");
	holder.extraLayout.setVisibility(View.GONE);
	
	shareButtonResIds[position] = R.drawable.order_share_button_used_24_hours_up;
	mapButtonResIds[position] = R.drawable.order_map_button_used_24_hours_up;
	weatherButtonResIds[position] = R.drawable.order_weather_button_used_24_hours_up;
    }

    /**
     * 根据订单状态设置按钮的风格
     */
    private void applyUsedStyle(ViewHolder holder, int position, OrderInfo order)
    {
	// For state 2 and unknown states: hintText shows while amountText and countText hide, and the
	// comment and results captions are reloaded from string resources.
	holder.headerLayout.setBackgroundResource(R.drawable.order_used_title_background);
	holder.detailLayout.setBackgroundResource(R.drawable.order_used_body_background);
	holder.rowLayout.setBackgroundResource(R.drawable.order_used_body_title_background);
	holder.hintText.setVisibility(View.VISIBLE);
	holder.amountText.setVisibility(View.GONE);
	holder.countText.setVisibility(View.GONE);
	holder.statusText.setVisibility(View.INVISIBLE);
	holder.hintText.setVisibility(View.VISIBLE);
	holder.labelText1.setBackgroundResource(R.drawable.order_map_button_used_up);
	holder.labelText2.setBackgroundResource(R.drawable.order_weather_button_used_up);
	holder.labelText3.setTextColor(0xFF4C4C4C);
	holder.labelText4.setTextColor(0xFF4C4C4C);
	holder.noteText.setVisibility(View.VISIBLE);
	holder.footerLayout.setVisibility(View.VISIBLE);
	holder.extraLayout.setVisibility(View.VISIBLE);
	holder.panelLayout.setVisibility(View.VISIBLE);
	holder.memberText.setText(order.orderReservePersonNum + "人订单总额：" + order.orderReserveAllPrice + "元");
	// The only style method that leaves extraLayout VISIBLE; bindOrder's fallback branch hides it
	// again afterwards.
	holder.extraLayout.setVisibility(View.VISIBLE);
	holder.holeText.setText(context.getResources().getString(R.string.orderCommentStr));
	holder.teeText.setText(context.getResources().getString(R.string.orderResultsStr));
	
	shareButtonResIds[position] = R.drawable.order_share_button_used_up;
	mapButtonResIds[position] = R.drawable.order_map_button_used_up;
	weatherButtonResIds[position] = R.drawable.order_weather_button_used_up;
    }
    
    /**
     * 根据订单状态设置按钮的风格
     */
    private void applyPendingPaymentStyle(ViewHolder holder, int position, OrderInfo order)
    {
	// For state 5: the same settings as the 24-hours style except that countText (order_pay_btn)
	// is VISIBLE.
	holder.statusText.setVisibility(View.INVISIBLE);
	holder.headerLayout.setBackgroundResource(R.drawable.order_use_24_hours_title_background);
	holder.detailLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_background);
	holder.rowLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_title_background);

	holder.hintText.setVisibility(View.GONE);
	holder.amountText.setVisibility(View.VISIBLE);
	holder.amountText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.order_unsubscribe_button_down_up_unused));
	holder.countText.setVisibility(View.VISIBLE);
	holder.labelText1.setBackgroundResource(R.drawable.order_map_button_used_24_hours_up);
	holder.labelText3.setTextColor(0xFF4B7416);
	holder.labelText2.setBackgroundResource(R.drawable.order_weather_button_used_24_hours_up);
	holder.labelText4.setTextColor(0xFF4B7416);
	holder.noteText.setVisibility(View.VISIBLE);
	holder.footerLayout.setVisibility(View.VISIBLE);
	holder.extraLayout.setVisibility(View.VISIBLE);
	holder.panelLayout.setVisibility(View.VISIBLE);
	holder.memberText.setText(order.orderReservePersonNum + "人订单总额：" + order.orderReserveAllPrice + "元");
	holder.extraLayout.setVisibility(View.GONE);
	
	shareButtonResIds[position] = R.drawable.order_share_button_used_24_hours_up;
	mapButtonResIds[position] = R.drawable.order_map_button_used_24_hours_up;
	weatherButtonResIds[position] = R.drawable.order_weather_button_used_24_hours_up;
    }
    
    /**
     * 根据订单状态设置按钮的风格
     */
    private void applyPaidStyle(ViewHolder holder, int position, OrderInfo order)
    {
	// For state 6: produces the same view state and recorded ids as applyUsed24HoursStyle, with
	// countText hidden.
	holder.statusText.setVisibility(View.INVISIBLE);
	holder.headerLayout.setBackgroundResource(R.drawable.order_use_24_hours_title_background);
	holder.detailLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_background);
	holder.rowLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_title_background);

	holder.hintText.setVisibility(View.GONE);
	holder.amountText.setVisibility(View.VISIBLE);
	holder.amountText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.order_unsubscribe_button_down_up_unused));
	holder.countText.setVisibility(View.GONE);
	holder.labelText1.setBackgroundResource(R.drawable.order_map_button_used_24_hours_up);
	holder.labelText3.setTextColor(0xFF4B7416);
	holder.labelText2.setBackgroundResource(R.drawable.order_weather_button_used_24_hours_up);
	holder.labelText4.setTextColor(0xFF4B7416);
	holder.noteText.setVisibility(View.VISIBLE);
	holder.footerLayout.setVisibility(View.VISIBLE);
	holder.extraLayout.setVisibility(View.VISIBLE);
	holder.panelLayout.setVisibility(View.VISIBLE);
	holder.memberText.setText(order.orderReservePersonNum + "人订单总额：" + order.orderReserveAllPrice + "元");
	holder.extraLayout.setVisibility(View.GONE);
	
	shareButtonResIds[position] = R.drawable.order_share_button_used_24_hours_up;
	mapButtonResIds[position] = R.drawable.order_map_button_used_24_hours_up;
	weatherButtonResIds[position] = R.drawable.order_weather_button_used_24_hours_up;
    }

    /**
     * 根据订单状态设置按钮的风格
     */
    private void applyCompactStyle(ViewHolder holder, int position, OrderInfo order)
    {
	// For state 7: unused backgrounds, with the note, footer, extra and panel layouts all GONE;
	// the labels are not restyled, so they keep whatever an earlier bind set.
	holder.statusText.setVisibility(View.INVISIBLE);
	holder.headerLayout.setBackgroundResource(R.drawable.order_unused_title_background);
	holder.detailLayout.setBackgroundResource(R.drawable.order_unused_body_background);
	holder.rowLayout.setBackgroundResource(R.drawable.order_unused_body_title_background);
	holder.hintText.setVisibility(View.GONE);
	holder.amountText.setVisibility(View.VISIBLE);
	holder.amountText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.order_unsubscribe_button_down_up_unused));
	holder.countText.setVisibility(View.GONE);
	holder.noteText.setVisibility(View.GONE);
	holder.footerLayout.setVisibility(View.GONE);
	holder.extraLayout.setVisibility(View.GONE);
	holder.panelLayout.setVisibility(View.GONE);
	// The total omits the person count, e.g. a total of 850 reads "订单总额：850元".
	holder.memberText.setText("订单总额：" + order.orderReserveAllPrice + "元");
	
	// Records the 24-hours ids even though the backgrounds above use the unused set.
	shareButtonResIds[position] = R.drawable.order_share_button_used_24_hours_up;
	mapButtonResIds[position] = R.drawable.order_map_button_used_24_hours_up;
	weatherButtonResIds[position] = R.drawable.order_weather_button_used_24_hours_up;
    }

    /**
     * 根据订单状态设置按钮的风格
     */
    private void applyPendingCompactStyle(ViewHolder holder, int position, OrderInfo order)
    {
	// For state 8: 24-hours backgrounds with the compact layout; countText is VISIBLE, unlike
	// states 7 and 9.
	holder.statusText.setVisibility(View.INVISIBLE);
	holder.headerLayout.setBackgroundResource(R.drawable.order_use_24_hours_title_background);
	holder.detailLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_background);
	holder.rowLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_title_background);
	holder.hintText.setVisibility(View.GONE);
	holder.amountText.setVisibility(View.VISIBLE);
	holder.amountText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.order_unsubscribe_button_down_up_unused));
	holder.countText.setVisibility(View.VISIBLE);
	holder.noteText.setVisibility(View.GONE);
	holder.footerLayout.setVisibility(View.GONE);
	holder.extraLayout.setVisibility(View.GONE);
	holder.panelLayout.setVisibility(View.GONE);
	holder.memberText.setText("订单总额：" + order.orderReserveAllPrice + "元");
	
	shareButtonResIds[position] = R.drawable.order_share_button_used_24_hours_up;
	mapButtonResIds[position] = R.drawable.order_map_button_used_24_hours_up;
	weatherButtonResIds[position] = R.drawable.order_weather_button_used_24_hours_up;
    }
    
    /**
     * 根据订单状态设置按钮的风格
     */
    private void applyPaidCompactStyle(ViewHolder holder, int position, OrderInfo order)
    {
	// For state 9: the same as state 8 except that countText is hidden.
	holder.statusText.setVisibility(View.INVISIBLE);
	holder.headerLayout.setBackgroundResource(R.drawable.order_use_24_hours_title_background);
	holder.detailLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_background);
	holder.rowLayout.setBackgroundResource(R.drawable.order_use_24_hours_body_title_background);
	holder.hintText.setVisibility(View.GONE);
	holder.amountText.setVisibility(View.VISIBLE);
	holder.amountText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.order_unsubscribe_button_down_up_unused));
	holder.countText.setVisibility(View.GONE);
	holder.noteText.setVisibility(View.GONE);
	holder.footerLayout.setVisibility(View.GONE);
	holder.extraLayout.setVisibility(View.GONE);
	holder.panelLayout.setVisibility(View.GONE);
	holder.memberText.setText("订单总额：" + order.orderReserveAllPrice + "元");
	
	shareButtonResIds[position] = R.drawable.order_share_button_used_24_hours_up;
	mapButtonResIds[position] = R.drawable.order_map_button_used_24_hours_up;
	weatherButtonResIds[position] = R.drawable.order_weather_button_used_24_hours_up;
    }
    
    /**
	 * 从列表移除某个订单
	 * 
	 * @param position 列表中位置参数
	 */
	public void removeOrder(int position)
	{
		// Only the list shrinks; the arrays keep their old length, which still covers every
		// remaining position. Later positions shift down by one, and since getItemId returns the
		// position, their ids shift too.
		orders.remove(position);
	}
	
	/**
	 * Replaces the list and reallocates the arrays at the new size, dropping all recorded ids and
	 * views; with null, getCount returns 0 and the old arrays are kept.
	 */
	public void setOrders(List orders)
	{
		this.orders = orders;
		
		if (null != orders)
		{
			shareButtonResIds = new int[orders.size()];
			mapButtonResIds = new int[orders.size()];
			weatherButtonResIds = new int[orders.size()];
			
			mapButtonImages = new TextView[orders.size()];
			weatherButtonImages = new TextView[orders.size()];
		}
	}

    @Override
    public int getCount()
    {
	// A null list counts as empty.
	return null == orders ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position)
    {
	// Returns null for a null or empty list; any other out-of-range position throws from List.get.
	if (null == orders || 0 == orders.size())
		return null;
	
	return orders.get(position);
    }

    @Override
    public long getItemId(int position)
    {
	// Ids are positions, so they are not stable across removals.
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
	// Only a freshly inflated row gets a holder, view lookups and pre-draw listeners; a recycled
	// row reuses the holder from its tag, so pre-draw listeners are registered once per row view,
	// not once per bind.
	if (null == convertView)
	{
	    // With a null root, the layout_width and layout_height of the row's root element are not
	    // turned into LayoutParams for the parent.
	    convertView = LayoutInflater.from(context).inflate(R.layout.order_adapter, null);
	    holder = new ViewHolder(this);
	    bindViews(holder, convertView);
	    initViewIds(convertView);
	    convertView.setTag(holder);
	}
	else
	{
	    holder = (ViewHolder) convertView.getTag();
	}

	// Tags and label arrays are refreshed before binding, so they match this position; listeners
	// are attached last.
	setViewTags(holder, position);
	bindOrder(holder, position);
	setClickListeners(holder);
	convertView.setFocusableInTouchMode(true);
	
	return convertView;
    }

}
