/*
 * Shared click listener for the course detail screen that dispatches on the clicked view's id. It
 * opens the weather forecast for the chosen play date and dials the course or front-desk number.
 * It also expands or collapses the introduction and starts booking or a login prompt. The
 * remaining branches toggle the favorite on a FavoriteToggleThread behind the wait dialog and open
 * the comment list. Most branches read siteDetail from the activity at click time.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DensityUtil;
import com.fenrenix.golf.util.IntentUtil;
import com.fenrenix.golf.util.StringUtil;

class StadiumClickListener implements View.OnClickListener {
    final DetailsStadiumActivity activity;

    StadiumClickListener(DetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_details_weather:
                long currentTime = this.activity.selectedDate.getTime();
                // time is the offset in milliseconds of the selected date from the start of today.
                long time = currentTime - DateUtil.getTodayStart().getTime();
                // A forecast is only shown for play dates within the next six days
                if (time >= 518400000 || time < 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    TextView title = new TextView(this.activity);
                    title.setText("抱歉尚无打球日的天气预报");
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the title size is 40 raw pixels
                    // times screenScale.
                    title.setTextSize(0, 40.0f * GolfHousekeeper.screenScale);
                    // 17 is Gravity.CENTER.
                    title.setGravity(17);
                    title.setHeight(DensityUtil.dp2px(100.0f * GolfHousekeeper.screenScale));
                    builder.setCustomTitle(title);
                    // Not cancelable, so only the OK button closes the dialog, and its listener
                    // adds nothing more.
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new WeatherDialogOkListener(this));
                    builder.create().show();
                    return;
                }
                Intent weather = new Intent(this.activity, WeatherForecastActivity.class);
                weather.putExtra("city", this.activity.siteDetail.city);
                weather.putExtra("date", currentTime);
                this.activity.startActivity(weather);
                return;
            case R.id.ll_statium_details_number:
                // A blank course phone number makes the click do nothing.
                if (!StringUtil.isBlank(this.activity.siteDetail.sitePhone)) {
                    this.activity.startActivity(IntentUtil.phoneIntent(this.activity.siteDetail.sitePhone));
                    return;
                }
                return;
            case R.id.ll_details_read_more_content:
                // isLoaded tracks whether the introduction is expanded: expanded allows up to 100
                // lines and collapsed allows 4, and moreView's selected state follows it.
                if (this.activity.isLoaded) {
                    this.activity.introView.setMaxLines(4);
                    this.activity.moreView.setSelected(false);
                    this.activity.isLoaded = false;
                    return;
                }
                this.activity.introView.setMaxLines(100);
                this.activity.moreView.setSelected(true);
                this.activity.isLoaded = true;
                return;
            case R.id.font_desk_numnber_layout:
                if (!StringUtil.isBlank(this.activity.siteDetail.receptPhone)) {
                    this.activity.startActivity(IntentUtil.phoneIntent(this.activity.siteDetail.receptPhone));
                    return;
                }
                return;
            case R.id.bt_details_scheduled:
                // A logged-in user goes to ConfirmationOrderActivity with the site and commodity
                // ids. Otherwise a tip dialog offers the login screen.
                if (GolfHousekeeper.isLoggedIn()) {
                    intent = new Intent();
                    intent.setClass(this.activity, ConfirmationOrderActivity.class);
                    intent.putExtra("SITE_ID", this.activity.siteDetail.siteId);
                    intent.putExtra("COMMODITY_ID", this.activity.commodityId);
                    this.activity.startActivity(intent);
                    return;
                }
                this.activity.showTipDialog(this.activity, "提示", "请先登录再进行场地预订", "确定", "取消", new ScheduleLoginClickListener(this), new ScheduleCancelClickListener(this));
                return;
            case R.id.golf_club_detail_favorite_layout:
                // FavoriteToggleThread accepts a null siteDetail and reports it as a failure
                // message.
                FavoriteToggleThread thread = new FavoriteToggleThread(this.activity, this.activity.siteDetail);
                // The wait dialog is shown before start, so it is already up when the thread's
                // result message arrives.
                this.activity.showWaitDialog(R.string.common_waiting_please, thread);
                thread.start();
                return;
            case R.id.rl_stadium_comment_score:
                intent = new Intent();
                intent.setClass(this.activity, CommentListActivity.class);
                intent.putExtra("SITE_ID", this.activity.siteDetail.siteId);
                this.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
