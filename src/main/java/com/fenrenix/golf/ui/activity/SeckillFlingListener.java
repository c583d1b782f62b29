/*
 * Turns a rightward swipe across the seckill list into an order for the row where the swipe began.
 * It compares the gesture's start and end points with the list's position in the window, maps the
 * start point to a row index, and looks that index up in the adapter's seckill rows. Any other
 * gesture returns false.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenrenix.golf.entity.Seckill;

class SeckillFlingListener extends GestureDetector.SimpleOnGestureListener
{
    final SeckillActivity activity;

    SeckillFlingListener(SeckillActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        boolean processed = false;

        if (activity.seckillListView.getVisibility() == View.VISIBLE)
        {
            int[] locations = new int[2];
            activity.seckillListView.getLocationInWindow(locations);

            int rawX = locations[0];
            int rawY = locations[1];

            Log.d(SeckillActivity.TAG, "onFling ListView X=" + rawX + "--Y=" + rawY);
            // Gestures that start at or above the list's top edge, or end above it, are ignored.
            if (e1.getY() <= rawY || e2.getY() < rawY)
            {
                processed = false;
            } else if (e2.getX() - e1.getX() < 0 || e2.getX() - e1.getX() < 100 || Math.abs(e2.getY() - e1.getY()) > 100)
            {
                // This branch is reached when the move goes left, goes less than 100 px right, or
                // drifts more than 100 px vertically. For example, (50,400) to (300,430) gives dx
                // 250 and dy 30, so it passes on.
                processed = false;
            } else
            {
                // The start y is shifted into list coordinates. With the list at window y 200, a
                // touch at y 400 becomes y 200 inside the list.
                int position = activity.seckillListView.pointToPosition((int) e1.getX(), (int) e1.getY() - rawY);

                if (position < 0)
                {
                    // pointToPosition returns a negative value when no row lies under the point.
                    processed = false;
                } else
                {
                    // The loaded rows live in adapter.seckills (goods rows follow them).
                    Seckill seckill = position < activity.adapter.seckills.size() ? (Seckill) activity.adapter.seckills.get(position) : null;
                    if (seckill == null)
                    {
                        processed = false;
                    } else
                    {
                        activity.startOrder(seckill);
                        processed = true;
                    }
                }
            }
        }

        return processed;
    }
}
