/*
 * Reacts to the hole picker. It records the chosen hole, rebuilds the scoring wheel for that
 * hole's par and refreshes each name row's score text. It then re-sorts the players, the name rows
 * and the score lists so they stay in step, rebuilds the putt lists in the new order, refreshes
 * the grid and selects the first player. Choosing the entry one past the last hole also opens the
 * summary screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.util.widget.NumericWheelAdapter;
import com.fenrenix.golf.util.widget.ScoringNameLayout;

import java.util.Collections;

class ScoringSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

    final ScoringControlActivity activity;

    ScoringSpinnerSelectedListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The entry at index holeCount sits past the holes: with holeCount 9, position 9 keeps
        // currentHole at 8 and sets cumulativeScores, while positions 0..8 map straight to holes.
        if (position != activity.holeCount) {
            activity.currentHole = position;
            activity.cumulativeScores = false;

        } else {
            activity.currentHole = position - 1;
            activity.cumulativeScores = true;
        }

        // 根据par值创建数字轮盘
        int par = 0;
        if (!activity.secondHalf) {// 前九洞
            par = ((Integer) activity.playerGroup.getPars().get(activity.currentHole)).intValue();
        } else // 后九洞
        {
            par = ((Integer) activity.playerGroup.getNextPars().get(activity.currentHole)).intValue();
        }

        // Every wheel spans 0..19; only the label set depends on par, and any par other than 4 or
        // 5 uses the par-three labels.
        if (par == 5) {
            NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(0, 19, "", activity.parFiveLabels);
            activity.scoringWheel.setAdapter(numericWheelAdapter1);
        } else if (par == 4) {
            NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(0, 19, "", activity.parFourLabels);
            activity.scoringWheel.setAdapter(numericWheelAdapter2);
        } else {
            NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(0, 19, "", activity.parThreeLabels);
            activity.scoringWheel.setAdapter(numericWheelAdapter3);
        }

        // 改变成绩
        if (!activity.secondHalf) {// 前九洞
            // Walks nameLayouts and reads the player at the same index, so the two lists must be
            // aligned and the player list must be at least as long.
            for (int i = 0; i < activity.nameLayouts.size(); i++) {
                ScoringPlayer tempPlayer = (ScoringPlayer) activity.playerGroup.getScoringPlayers().get(i);
                ScoringNameLayout namelayout = (ScoringNameLayout) activity.nameLayouts.get(i);
                namelayout.setScoreText(activity.twoDigits(activity.scoreAt(tempPlayer.getValues(), activity.currentHole)));
                namelayout.setValues(tempPlayer.getValues());
            }
            // Three comparators sort the players, name rows and playerValues separately; later
            // code indexes all three with one player index, so their orders must agree.
            Collections.sort(activity.playerGroup.getScoringPlayers(), new HoleScoreComparator(activity));
            Collections.sort(activity.nameLayouts, new ScoringNameLayoutComparator(activity));
            // Each row's id is reset to its new position after the sort.
            for (int i = 0; i < activity.nameLayouts.size(); i++) {
                ((ScoringNameLayout) activity.nameLayouts.get(i)).setId(i);
            }
            Collections.sort(activity.playerValues, new ScoreListComparator(activity));
        } else {// 后九洞
            // 改变成绩
            for (int i = 0; i < activity.nameLayouts.size(); i++) {
                ScoringPlayer tempPlayer = (ScoringPlayer) activity.playerGroup.getScoringPlayers().get(i);
                ScoringNameLayout namelayout = (ScoringNameLayout) activity.nameLayouts.get(i);
                // The back-nine text adds the front-nine value at the last par index to the
                // back-nine value at the current hole.
                namelayout.setScoreText(activity.twoDigits(activity.scoreAt(tempPlayer.getValues(), activity.playerGroup.getPars().size() - 1) + activity.scoreAt(tempPlayer.getNextValues(), activity.currentHole)));
                namelayout.setValues(tempPlayer.getNextValues());
            }
            Collections.sort(activity.playerGroup.getScoringPlayers(), new HoleScoreComparator(activity));
            Collections.sort(activity.nameLayouts, new ScoringNameLayoutComparator(activity));
            for (int i = 0; i < activity.nameLayouts.size(); i++) {
                ((ScoringNameLayout) activity.nameLayouts.get(i)).setId(i);
            }
            Collections.sort(activity.playerValues, new ScoreListComparator(activity));
        }
        // 推杆值跟着队员的新顺序
        activity.playerPutValues.clear();
        // Rebuilt from the freshly sorted players so the putt lists follow the same order;
        // playerCount must not exceed the player list size.
        for (int i = 0; i < activity.playerCount; i++) {
            ScoringPlayer p = (ScoringPlayer) activity.playerGroup.getScoringPlayers().get(i);
            activity.playerPutValues.add(!activity.secondHalf ? p.getPutvalues() : p.getNextputValues());
        }

        activity.pagedGrid.setAdapter(activity.gridAdapter);
        activity.pagedGrid.refresh();
        activity.resetToFirstPlayer();
        // Only the past-the-end entry opens the summary, passing the whole player group as an
        // extra.
        if (position == activity.holeCount) {
            activity.selectLastHole = true;// 选中最后一洞
            Intent summary = new Intent(activity, ScoringSummaryActivity.class);
            summary.putExtra("ScoringPlayerGroup", activity.playerGroup);
            activity.startActivity(summary);
            activity.parText.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.parText.setText("Nothing clicked!");
    }
}
