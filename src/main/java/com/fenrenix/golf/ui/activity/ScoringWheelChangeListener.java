/*
 * Writes wheel changes into the current player's score or putt list for the current hole and half,
 * but only while no scroll gesture is running. ScoringWheelScrollListener sets scoringStarted
 * during a drag and does the write itself when scrolling ends.
 */
package com.fenrenix.golf.ui.activity;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.widget.WheelChangeListener;
import com.fenrenix.golf.util.widget.WheelView;

import java.util.ArrayList;

class ScoringWheelChangeListener implements WheelChangeListener {

    final ScoringControlActivity activity;

    ScoringWheelChangeListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (!activity.scoringStarted) {
            // putterStarted stays raised only while this write runs.
            activity.putterStarted = true;

            //记分轮盘
            if (wheel.getId() == R.id.wheel_scoring) {
                ArrayList scores = (ArrayList) activity.playerValues.get(activity.currentPlayerIndex);
                if (!activity.secondHalf)//前九洞
                {
                    // The score is stored relative to par as wheel index plus one minus par: index
                    // 4 on a par 4 stores 1, and index 2 stores -1.
                    scores.set(activity.currentHole, activity.scoringWheel.getCurrentItem() + 1 - ((Integer) activity.playerGroup.getPars().get(activity.currentHole)).intValue());//添加数据
                    activity.currentPlayer.setValues(scores);
                } else {//后九洞
                    scores.set(activity.currentHole, activity.scoringWheel.getCurrentItem() + 1 - ((Integer) activity.playerGroup.getNextPars().get(activity.currentHole)).intValue());
                    activity.currentPlayer.setNextValues(scores);
                }
            } else if (wheel.getId() == R.id.wheel_putter) {//推杆轮盘
                ArrayList scores = (ArrayList) activity.playerPutValues.get(activity.currentPlayerIndex);

                if (!activity.secondHalf) {
                    // Putts are stored as the raw wheel index, with no par offset.
                    scores.set(activity.currentHole, activity.putterWheel.getCurrentItem());
                    activity.currentPlayer.setPutvalues(scores);
                } else {
                    scores.set(activity.currentHole, activity.putterWheel.getCurrentItem());
                    activity.currentPlayer.setNextputValues(scores);
                }
            }
            activity.putterStarted = false;
        }
    }
}
