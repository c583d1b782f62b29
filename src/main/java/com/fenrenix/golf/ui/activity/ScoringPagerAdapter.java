/*
 * Backs a ViewPager with a fixed list of prebuilt views, one page per list entry; pages are added
 * to and removed from the container rather than inflated, and each view serves as its own page
 * key.
 */
package com.fenrenix.golf.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ScoringPagerAdapter extends PagerAdapter {
    final ScoringCardActivity activity;
    private List views;

    public ScoringPagerAdapter(ScoringCardActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    /**
     * 获得总条数
     */
    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * 初始化子条目
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) views.get(position), 0);
        return views.get(position);
    }

    /**
     * 删除子条目
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position in the list; it is the same object as the key, because
        // instantiateItem returns the view itself.
        container.removeView((View) views.get(position));
    }

    /**
     * 判断是否由对象生成
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because each page's key is its view.
        return view == object;
    }
}
