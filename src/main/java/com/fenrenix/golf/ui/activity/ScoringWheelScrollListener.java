/*
 * Handles the end of a wheel scroll on the scoring screen. For the scoring wheel it resets the
 * putt wheel's range, picks a putt value from the stored one or a default, and stores the score
 * relative to par. For the putt wheel it stores the putt count. Both paths then refresh each name
 * row. scoringStarted brackets the scroll so ScoringWheelChangeListener skips writes during it.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.util.widget.NumericWheelAdapter;
import com.fenrenix.golf.util.widget.ScoringNameLayout;
import com.fenrenix.golf.util.widget.WheelScrollListener;
import com.fenrenix.golf.util.widget.WheelView;

import java.util.ArrayList;

//选轮滚动监听器
class ScoringWheelScrollListener implements WheelScrollListener {

    final ScoringControlActivity activity;

    ScoringWheelScrollListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    public void onScrollingFinished(WheelView wheel) {
        // Cleared first so the change listener again handles changes made outside a drag.
        activity.scoringStarted = false;
        activity.putterStarted = true;

        if (wheel.getId() == R.id.wheel_scoring) {
            // The putt wheel's range becomes 0 up to the scoring wheel's index, so a score index
            // of 3 allows putts 0..3.
            activity.putterWheel.setAdapter(new NumericWheelAdapter(0, activity.scoringWheel.getCurrentItem()));
            int putterValue = 0;
            if (!activity.secondHalf) {
                // Reads the stored putt through the player list at currentPlayerIndex, while the
                // writes below go through currentPlayer, so both must refer to the same player.
                putterValue = ((Integer) ((ScoringPlayer) activity.playerGroup.getScoringPlayers().get(activity.currentPlayerIndex)).getPutvalues().get(activity.currentHole)).intValue();
            } else {
                putterValue = ((Integer) ((ScoringPlayer) activity.playerGroup.getScoringPlayers().get(activity.currentPlayerIndex)).getNextputValues().get(activity.currentHole)).intValue();
            }

            // A value of -1 marks a hole with no putt yet: the putt wheel is preset to 0, 1 or 2,
            // capped at 2 once the score index reaches 2.
            if (putterValue == -1)//新数据
            {
                if (wheel.getCurrentItem() == 0) {
                    activity.putterWheel.setCurrentItem(0);
                } else if (wheel.getCurrentItem() == 1) {
                    activity.putterWheel.setCurrentItem(1);
                } else if (wheel.getCurrentItem() >= 2 && activity.putterWheel.getCurrentItem() != 2) {
                    activity.putterWheel.setCurrentItem(2);
                }
            } else if (wheel.getCurrentItem() > putterValue) {
                activity.putterWheel.setCurrentItem(putterValue);
            } else {
                if (wheel.getCurrentItem() == 0) {
                    activity.putterWheel.setCurrentItem(0);
                } else if (wheel.getCurrentItem() == 1) {
                    activity.putterWheel.setCurrentItem(1);
                } else if (wheel.getCurrentItem() >= 2 && activity.putterWheel.getCurrentItem() != 2) {
                    activity.putterWheel.setCurrentItem(2);
                }
            }
            Log.e("onScrollingFinished", (new StringBuilder("playerselected == ")).append(activity.currentPlayerIndex).append("  tempvalues == ").append(activity.playerValues.toString()).toString());
            // Same score formula as the change listener: wheel index plus one minus the hole's
            // par.
            ArrayList scores = (ArrayList) activity.playerValues.get(activity.currentPlayerIndex);
            if (!activity.secondHalf) {
                scores.set(activity.currentHole, activity.scoringWheel.getCurrentItem() + 1 - ((Integer) activity.playerGroup.getPars().get(activity.currentHole)).intValue());
                activity.currentPlayer.setValues(scores);
            } else {
                scores.set(activity.currentHole, activity.scoringWheel.getCurrentItem() + 1 - ((Integer) activity.playerGroup.getNextPars().get(activity.currentHole)).intValue());
                activity.currentPlayer.setNextValues(scores);
            }
            // Only logs every player's front-nine values; no state changes in this loop.
            for (int i = 0; i < activity.playerGroup.getScoringPlayers().size(); i++) {
                ScoringPlayer m = (ScoringPlayer) activity.playerGroup.getScoringPlayers().get(i);
                Log.e("onScrollingFinished", (new StringBuilder("所有操作后  player name ==")).append(m.getName()).append("values == ").append(m.getValues().toString()).toString());
            }
        } else if (wheel.getId() == R.id.wheel_putter) {
            // Putt wheel: the raw index becomes the putt count for the current hole.
            ArrayList scores = (ArrayList) activity.playerPutValues.get(activity.currentPlayerIndex);
            if (!activity.secondHalf) {
                scores.set(activity.currentHole, activity.putterWheel.getCurrentItem());
                activity.currentPlayer.setPutvalues(scores);
            } else {
                scores.set(activity.currentHole, activity.putterWheel.getCurrentItem());
                activity.currentPlayer.setNextputValues(scores);
            }
        }

        // Refreshes the score text and value lists of the name rows by index without re-sorting;
        // the spinner listener handles ordering when the hole changes.
        if (!activity.secondHalf) {
            for (int i = 0; i < activity.nameLayouts.size(); i++) {
                ScoringPlayer tempPlayer = (ScoringPlayer) activity.playerGroup.getScoringPlayers().get(i);
                ScoringNameLayout namelayout = (ScoringNameLayout) activity.nameLayouts.get(i);
                namelayout.setScoreText(activity.twoDigits(activity.scoreAt(tempPlayer.getValues(), activity.currentHole)));
                namelayout.setValues(tempPlayer.getValues());
            }

        } else {
            for (int i = 0; i < activity.nameLayouts.size(); i++) {
                ScoringPlayer tempPlayer = (ScoringPlayer) activity.playerGroup.getScoringPlayers().get(i);
                ScoringNameLayout namelayout = (ScoringNameLayout) activity.nameLayouts.get(i);
                // On the back nine the row text combines the front nine's last value with the
                // back-nine value at the current hole.
                namelayout.setScoreText(activity.twoDigits(activity.scoreAt(tempPlayer.getValues(), activity.playerGroup.getPars().size() - 1) + activity.scoreAt(tempPlayer.getNextValues(), activity.currentHole)));
                namelayout.setValues(tempPlayer.getNextValues());
            }
        }
        // Lowered only after all writes and refreshes have finished.
        activity.putterStarted = false;
    }

    public void onScrollingStarted(WheelView wheel) {
        // Marks a drag in progress; the change listener ignores changes until onScrollingFinished
        // clears the flag.
        activity.scoringStarted = true;
    }
}
