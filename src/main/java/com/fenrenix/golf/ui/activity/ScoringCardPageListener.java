/*
 * Page change listener for the scoring card pager that records the selected page on the activity
 * and refreshes the adapter belonging to that page.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

class ScoringCardPageListener implements ViewPager.OnPageChangeListener {

	final ScoringCardActivity activity;
	final ScoringCardAdapter firstAdapter;
	final ScoringCardAdapter secondAdapter;

	ScoringCardPageListener(ScoringCardActivity activity, ScoringCardAdapter firstAdapter, ScoringCardAdapter secondAdapter) {
		this.activity = activity;
		this.firstAdapter = firstAdapter;
		this.secondAdapter = secondAdapter;
	}

	@Override
	public void onPageSelected(int position) {// 配置左右刷新适配器内容
		activity.currentPage = position;
		// Only two cases are told apart: position 0 refreshes the first adapter, and any other
		// position refreshes the second one.
		if (activity.currentPage == 0)
			firstAdapter.notifyDataSetChanged();
		else
			secondAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		Log.e("", "noting");
	}

}
