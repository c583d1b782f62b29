/*
 * Applies worker results to the stadium detail screen. A favorite result shows a toast and
 * refreshes the favorite label and star; a detail-loaded signal rereads the site from SiteDao and
 * refreshes details and gallery; any other code goes to the activity's common handling. Each
 * branch dismisses the wait dialog first.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.util.StringUtil;

class DetailsStadiumHandler extends Handler {
	final DetailsStadiumActivity activity;

	DetailsStadiumHandler(DetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 9001: {
			this.activity.dismissWaitDialog();
			final String alertMsg = (String) message.obj;
			// A blank message shows no toast.
			if (!StringUtil.isBlank(alertMsg)) {
				Toast.makeText(this.activity, alertMsg, Toast.LENGTH_SHORT)
						.show();
			}
			// arg2 above zero marks a change: RESULT_OK is set for the caller, and the star
			// follows what SiteDao now holds for this site, not the message itself.
			if (message.arg2 > 0) {
				this.activity.setResult(Activity.RESULT_OK);
				if (SiteDao.isFavorite(this.activity.siteDetail.siteId)) {
					this.activity.favoriteText.setText("已收藏");
					this.activity.favoriteIcon
							.setBackgroundResource(R.drawable.details_small_star_select);
				} else {
					this.activity.favoriteText.setText("收藏");
					this.activity.favoriteIcon
							.setBackgroundResource(R.drawable.details_small_star_normal);
				}
			}
			break;
		}
		case 9002: {
			this.activity.dismissWaitDialog();
			// The message carries no data; the detail is reread from the local store by siteId and
			// commodityId, and a null lookup leaves the screen unchanged.
			this.activity.siteDetail = SiteDao.findBySiteIdWithContent(
					this.activity.siteId, this.activity.commodityId);
			if (this.activity.siteDetail != null) {
				// fill up details
				this.activity.fillDetails(this.activity.siteDetail);
				// init detail gallery
				this.activity.topGallery.updateData(this.activity.siteDetail
						.getTopImageArr(), this.activity);
				// The adapter gets the new detail before notifyDataSetChanged so rebuilt items see
				// it.
				this.activity.galleryAdapter.setSiteDetail(this.activity.siteDetail);
				this.activity.galleryAdapter.notifyDataSetChanged();
			}
			break;
		}
		default:
			this.activity.dismissWaitDialog();
			this.activity.handleCommonMessage(this.activity, message);
			break;
		}
	}
}
