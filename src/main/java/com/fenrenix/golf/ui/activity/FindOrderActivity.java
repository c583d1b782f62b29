/*
 * Lists sites for a booking search. The date and city come from the launching intent. With no
 * city, OrderLoaderThread is started behind a wait dialog. With a city, the sites are read
 * straight from SiteDao, grouped by the first letter of their short name, and shown through
 * FindOrderAdapter. Item taps go to FindOrderItemClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.aldevel.golf.R;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.adapter.FindOrderAdapter;
import com.fenrenix.golf.util.PinyinUtil;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class FindOrderActivity extends BaseActivity {

    ListView orderList;
    FindOrderAdapter adapter;
    String dateString2;
    private String cityName;
    private final int listMode = 1;
    Handler handler = new FindOrderHandler(this);

    //把所有站点按照首写字母排序分组
    private List sortSitesByInitial(List list) {
        List data = new ArrayList();

        List shortNames = new ArrayList();
        for (Object object : list) {
            SiteDetail site = (SiteDetail) object;
            // PinyinUtil.getFirstLetter must return at least one character, or charAt(0) throws
            // StringIndexOutOfBoundsException.
            char first = PinyinUtil.getFirstLetter(site.shortName).charAt(0);
            String firstChar = String.valueOf(first);
            shortNames.add(firstChar);
        }
        HashSet set = new HashSet(shortNames);//排去重复的数据
        shortNames.clear();
        shortNames.addAll(set);
        char[] shortCharNames = new char[shortNames.size()];
        for (int i = 0; i < shortCharNames.length; i++) {
            shortCharNames[i] = ((String) shortNames.get(i)).charAt(0);
        }
        Arrays.sort(shortCharNames);

        // Scans the whole list once for each letter and recomputes each site's letter every time.
        // Because every site's letter is in the set, each site is added exactly once.
        for (int i = 0; i < shortCharNames.length; i++) {
            for (int j = 0; j < list.size(); j++) {
                String sortName = String.valueOf(PinyinUtil.getFirstLetter(((SiteDetail) list.get(j)).shortName).charAt(0));
                String shortName = String.valueOf(shortCharNames[i]);
                if (sortName.equals(shortName)) {
                    data.add(list.get(j));
                }
            }
        }
        return data;
    }

    /**
     * Sets the title text and the back button.
     */
    private void saveResultDateTime() {
        setTitleText(getResources().getString(R.string.findOrderTitleStr));
        setLeftButton(getResources().getString(R.string.common_back_button), new FindOrderBackListener(this));
    }

    private void formatDateTime() {

        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_order);

        saveResultDateTime();
        formatDateTime();

        // Both values come from the launching intent's extras.
        dateString2 = getIntent().getStringExtra("dateStr");
        cityName = getIntent().getStringExtra("CITY_NAME");

        orderList = (ListView) findViewById(R.id.findOrderListView);
        orderList.setOnItemClickListener(new FindOrderItemClickListener(this));

        if (StringUtil.isBlank(cityName)) {
            OrderLoaderThread thread = new OrderLoaderThread(this);
            showWaitDialog(R.string.common_waiting_please, thread);
            thread.start();
        } else {
            // Sites for the city are read synchronously on the UI thread, so this branch shows no
            // wait dialog.
            List list = SiteDao.findByCity(cityName, "short_name");
            list = sortSitesByInitial(list);
            List list2 = new ArrayList();
            // The adapter gets its own ArrayList copy of the sorted list.
            list2.addAll(list);
            adapter = new FindOrderAdapter(FindOrderActivity.this, list2);
            orderList.setAdapter(adapter);
        }


    }

}
