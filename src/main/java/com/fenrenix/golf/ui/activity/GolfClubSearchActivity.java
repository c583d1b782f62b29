/*
 * Course search screen: the search type comes from the intent extra "TYPE", and searches run on
 * SiteSearchThread with a key that is null when the box is blank. buildSections turns a site list
 * into one pinned-header item per site, headed by the first letter of its name's pinyin, and
 * showSections installs a fresh adapter for those items. Opening a course goes through
 * openSiteDetail, which stores the final play time before starting the detail screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.adapter.CityListAdapter;
import com.fenrenix.golf.util.PinyinUtil;
import com.fenrenix.golf.util.StringUtil;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;
import com.fenrenix.golf.util.sectionlist.SectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 球场搜索
 */
public class GolfClubSearchActivity extends BaseActivity
{
    private final int REQUEST_SEARCH = 1008;
    
    private final int REQUEST_DETAIL = 1009;
    
    /** 球场搜索输入框 */
    EditText searchEditText;
    
    /** 分组列表 */
    private PinnedHeaderListView sectionListView;

    /** 删除按钮 */
    LinearLayout clearLayout;
    
    /** 球场搜索类型 */
    int searchType;
    
    /** 球场集合*/
    List siteList = new ArrayList();
    
    Handler handler = new SearchHandler(this);

    /**
     * A null site is reported as lying outside the commodity's stock time range and nothing opens;
     * otherwise the final play time is saved first, as on the course list screen.
     */
    void openSiteDetail(SiteDetail siteDetail)
    {
        if (siteDetail == null)
        {
            Toast.makeText(this, "您选择的球场不在商品存货时间范围里，请重新设置打球时间。", Toast.LENGTH_SHORT).show();
        }
        else
        {
            GolfClubListActivity.saveFinalResultDateTime(siteDetail);
            Intent intent = new Intent();
            intent.setClass(GolfClubSearchActivity.this, DetailsStadiumActivity.class);
            intent.putExtra("SITE_ID", siteDetail.siteId);
            intent.putExtra("COMMODITY_ID", siteDetail.commodityId);
            startActivity(intent);
        }
    }
    
    /**
     * A key that StringUtil.isBlank rejects becomes null, so searching with an empty box matches
     * the initial search in onCreate. No wait dialog is shown.
     */
    void searchSites(String key, int searchType)
    {
        
        if(StringUtil.isBlank(key))
        {
            key = null;
        }
        SiteSearchThread thread = new SiteSearchThread(this, key, searchType);
        thread.start();
    }
    
    SectionItem[] buildSections(List siteList)
    {
        // The array has one slot per site; sites with a null or empty name leave their slot null
        // rather than shrinking the array.
        SectionItem[] sections = new SectionItem[siteList.size()];
        for (int i = 0; i<sections.length; i++)
        {
            SiteDetail siteDetail = (SiteDetail)siteList.get(i);
            if(siteDetail.name == null || siteDetail.name.length() == 0)
            {
                continue;
            }
            // The header is the first character of the pinyin form, so a name whose pinyin starts
            // with "s" goes under "s"; an empty pinyin result would make substring throw.
            String title = PinyinUtil.getCityPinyin(siteDetail.name).substring(0,1);
            sections[i] = new SectionItem(siteDetail.name, title);           
        }
        return sections;
    }
    
    void showSections(SectionItem[] sections)
    {
        // The adapter also serves as scroll listener so the pinned header follows scrolling; each
        // call replaces the previous adapter with a new one.
        CityListAdapter cityListAdapter = new CityListAdapter(this, getLayoutInflater(), sections);
        sectionListView.setAdapter(cityListAdapter);
        sectionListView.setOnScrollListener(cityListAdapter); 
        sectionListView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.list_section, sectionListView, false));
        sectionListView.setOnItemClickListener(new SearchItemClickListener(this, cityListAdapter));
    }

    /**
     * Despite its name, this only passes this screen's view ids to addPreDrawListeners. Nothing is stored.
     */
    private void saveResultDateTime()
    {
        int[] viewIds = new int[]
            { 
                R.id.common_title_relativeLayout , R.id.common_title_linearLayout ,
                R.id.left_button, R.id.right_button , R.id.right_little_button , 
                R.id.choseSiteActivityLayout,
                R.id.choseSiteEditTextLayout,
                R.id.choseEditText,
                R.id.choseSearchLayout,
                R.id.choseSiteSearchLayoutText,
                R.id.choseDeleteLayout,
                R.id.choseSiteDeleteLayoutText,
                R.id.golfclub_search_view,
                R.id.choseGolfClubSearchLayout_2,
                R.id.choseGolfClubSearchIco_2,
            };
    
            addPreDrawListeners(viewIds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golfclub_search);
        String siteActivity_str = getResources().getString(R.string.golfclub_search_title);
        setTitleText(siteActivity_str);
        String golfClubResultActivity_back = getResources().getString(R.string.common_back_button);
        setLeftButton(golfClubResultActivity_back, new SearchCloseListener(this));

        // 获取球场搜索类型
        try
        {
            // A missing extras bundle throws here; the catch shows a toast and searchType stays 0,
            // which the search then uses.
            searchType = getIntent().getExtras().getInt("TYPE");
        }
        catch (Exception e)
        {
            Toast.makeText(GolfClubSearchActivity.this, "搜索类型尚未确认", Toast.LENGTH_SHORT).show();
        }

        searchEditText = (EditText)findViewById(R.id.choseEditText);
        clearLayout = (LinearLayout)findViewById(R.id.choseDeleteLayout);
        LinearLayout searchLayout = (LinearLayout)findViewById(R.id.choseSearchLayout);
        LinearLayout clearLayout2 = (LinearLayout)findViewById(R.id.choseGolfClubSearchLayout_2);
        sectionListView = (PinnedHeaderListView) findViewById(R.id.golfclub_search_view);
        
        clearLayout.setOnClickListener(new SearchButtonClickListener(this));
        searchLayout.setOnClickListener(new SearchButtonClickListener(this));
        clearLayout2.setOnClickListener(new SearchButtonClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // Pre-draw ids are registered before the first search, which passes a null key.
        saveResultDateTime();
        searchSites(null, searchType);
    }

}
