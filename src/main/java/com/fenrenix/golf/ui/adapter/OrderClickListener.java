/*
 * Handles taps on the per-order buttons of OrderListAdapter's rows, reading the row index from the
 * tapped view's tag and the order from adapter.orders. Map, comment, results and share buttons
 * start other activities with fields of that order. The weather button opens a forecast only for
 * play dates within six days of today's start, and shows a notice otherwise. Unsubscribe, delete
 * and pay first show a confirm dialog whose confirm listener carries this object and the row
 * position; the cancel listeners do nothing on click.
 */
package com.fenrenix.golf.ui.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.ui.activity.BaseActivity;
import com.fenrenix.golf.ui.activity.CommentOnStadiumActivity;
import com.fenrenix.golf.ui.activity.CourtChooseMapActivity;
import com.fenrenix.golf.ui.activity.GolfClubListOrderActivity;
import com.fenrenix.golf.ui.activity.InputResultsActivity;
import com.fenrenix.golf.ui.activity.WeatherForecastActivity;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DensityUtil;

class OrderClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	
	OrderClickListener(final OrderListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// The tag must hold the row index as text; a missing or non-numeric tag throws here.
		int position = Integer.parseInt(v.getTag().toString());
		
		switch (v.getId()) {
			case R.id.orderMapButton:
			{
				Intent intent = new Intent();
				intent.setClass(adapter.context, CourtChooseMapActivity.class);
				intent.putExtra("order_number", adapter.orders.get(position).orderNum);
				adapter.context.startActivity(intent);
				break;
			}
			case R.id.orderWeatherButton:
			{
				long actDateMills = adapter.orders.get(position).actDate * 1000L;		// 送到接口的是秒  需乘1000
				long between = actDateMills - DateUtil.getTodayStart().getTime();
				
				// 86400 * 3 * 2000 is 518,400,000 ms, which is six days and still fits in an int.
				// A play date two days after today's start gives 172,800,000 and opens the
				// forecast; any earlier date gives a negative value and shows the notice.
				if (between < 86400 * 3 * 2000 && between >= 0) {
					Intent intent = new Intent();
					intent.setClass(adapter.context, WeatherForecastActivity.class);
					intent.putExtra("city", adapter.orders.get(position).city);
					intent.putExtra("date", actDateMills);
					adapter.context.startActivity(intent);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
					TextView textView = new TextView(adapter.context);
					textView.setText("抱歉尚无打球日的天气预报");
					// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 40 raw pixels times the
					// screen scale.
					textView.setTextSize(0, 40 * GolfHousekeeper.screenScale);
					textView.setGravity(Gravity.CENTER);
					textView.setHeight(DensityUtil.dp2px(100 * GolfHousekeeper.screenScale));
					builder.setCustomTitle(textView);
					// The dialog is not cancelable, so only the OK button closes the notice.
					builder.setCancelable(false);
					builder.setPositiveButton("确定", new WeatherDialogOkListener(this));

					AlertDialog dialog = builder.create();
					dialog.show();
				}
				break;
			}
			case R.id.orderCommentButton:
            {
                Intent intent = new Intent();
                intent.putExtra("siteId", adapter.orders.get(position).siteId);
                intent.putExtra("name",adapter.orders.get(position).courtShortName);
                intent.setClass(adapter.context, CommentOnStadiumActivity.class);
                adapter.context.startActivity(intent);
                break;
            }
            case R.id.orderResultsButton:
            {
                Intent intent = new Intent();
                intent.setClass(adapter.context, InputResultsActivity.class);
                // Unlike the weather case, the date is passed as the raw seconds value, not
                // milliseconds.
                intent.putExtra("date", adapter.orders.get(position).actDate);
                intent.putExtra("name",adapter.orders.get(position).courtShortName);
                adapter.context.startActivity(intent);
                break;
            }
			case R.id.orderUnsubscribeButton:
				// The position is fixed now, when the dialog opens, and is read again only when
				// its confirm button is tapped.
				View.OnClickListener unsubscribeListener = new UnsubscribeClickListener(this, position);
				View.OnClickListener unsubscribeCancelListener = new UnsubscribeCancelClickListener(this);
				BaseActivity.createTipDialog(adapter.context, "订单取消不会被扣费", "确定", "取消", unsubscribeListener, unsubscribeCancelListener).show();
				break;
			case R.id.order_share_btn:			
				Intent intent = new Intent();
				intent.setClass(adapter.context, GolfClubListOrderActivity.class);
				intent.putExtra("reserveName", adapter.orders.get(position).courtShortName);
				intent.putExtra("dateTime", adapter.orders.get(position).actDate);
				adapter.context.startActivity(intent);
				break;
			case R.id.order_hiden_btn:
				View.OnClickListener deleteListener = new DeleteClickListener(this, position);
				View.OnClickListener deleteCancelListener = new DeleteCancelClickListener(this);
				BaseActivity.createTipDialog(adapter.context, "您确认要删除此订单么", "确定", "取消", deleteListener, deleteCancelListener).show();
				break;
			case R.id.order_pay_btn:
				View.OnClickListener payListener = new PayClickListener(this, position);
				View.OnClickListener payCancelListener = new PayCancelClickListener(this);
				BaseActivity.createTipDialog(adapter.context, "您确认要支付此订单吗？", "确定", "取消", payListener, payCancelListener).show();
				break;
		}
	}

}
