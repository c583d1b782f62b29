/*
 * Loads seckill data off the UI thread. It then gives the countdown and both row lists to the
 * activity's adapter, refreshes the list, and starts the one-second tick.
 */
package com.fenrenix.golf.ui.activity;

import android.os.AsyncTask;

import com.fenrenix.golf.api.SeckillListProtocol;

class SeckillLoadTask extends AsyncTask<Void, Void, Integer>
{
    private SeckillListProtocol seckillLoader;
    final SeckillActivity activity;

    SeckillLoadTask(SeckillActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute()
    {
    }

    @Override
    protected Integer doInBackground(Void... voids)
    {
        // The loader is kept in a field so that onPostExecute, which runs on the UI thread after
        // this method returns, can read its date.
        seckillLoader = new SeckillListProtocol();
        seckillLoader.execute();

        // The result is always 0 and is not read.
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result)
    {
        activity.countdownSeconds = seckillLoader.date;

        activity.adapter.seckills = activity.getSeckillList();
        activity.adapter.goods = activity.getGoodsList();
        activity.adapter.countdown = activity.countdownSeconds;

        activity.adapter.notifyDataSetChanged();
        // Starts the countdown by posting tickRunnable one second (1000 ms) from now.
        activity.handler.postDelayed(activity.tickRunnable, 1000);
    }
}
