/*
 * Start-up work for the splash screen, run on a worker thread. It empties the local tables,
 * refetches the site list and, for a logged-in member with no local record, fetches user info. It
 * then hands off to the UI thread to open the tab screen. An exception in the data steps is logged
 * and skips the steps after it, but the lines after the try block still run, so the app always
 * leaves the splash screen.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.CityInfoDao;
import com.fenrenix.golf.dao.CommodityDao;
import com.fenrenix.golf.dao.ConsumeRecordDao;
import com.fenrenix.golf.dao.FavoriteDao;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.dao.OrderDao;
import com.fenrenix.golf.dao.RankDao;
import com.fenrenix.golf.dao.ResultDao;
import com.fenrenix.golf.api.SiteAllProtocol;
import com.fenrenix.golf.api.UserInfoRequest;

class SplashInitThread extends Thread
{
    final SplashActivity activity;

    SplashInitThread(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            GolfHousekeeper.clearTempFlag();

            // The local tables are emptied before the site list request runs.
            CityInfoDao.clearAll();

            CommodityDao.clearAll();

            OrderDao.clearAll();
            ConsumeRecordDao.clearAll();

            RankDao.clearAll();
            ResultDao.clearAll();

            FavoriteDao.clearAll();
            SiteAllProtocol siteAllProtocol = new SiteAllProtocol();
            siteAllProtocol.execute();

            if (GolfHousekeeper.isLoggedIn()) //已登录
            {
                // The saved login auth is the key used to find the member stored locally.
                String loginAuth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");

                //本地没有相应用户信息时才更新
                if (MemberDao.findByAuth(loginAuth) == null)
                {
                    UserInfoRequest request = new UserInfoRequest();
                    request.execute();
                }
            }
        } catch (Exception e)
        {
            Toast.makeText(activity, "Init Data Error!", Toast.LENGTH_SHORT).show();
            Log.e(SplashActivity.TAG, "Init Data Error!", e);
        }

        com.igexin.c.a.a().a(activity.getApplicationContext());

        // Opening the next screen is posted to the UI thread because this run() executes on a
        // worker thread.
        activity.runOnUiThread(new SplashStartTabRunnable(this));
    }
}
