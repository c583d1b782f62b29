/*
 * Orders scoring players by their stored total score, ascending; ScoringCardAdapter.sortPlayers
 * fills in every player's score before sorting with this comparator.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.ScoringPlayer;

import java.util.Comparator;

class PlayerScoreComparator implements Comparator {

    final ScoringCardAdapter adapter;

    PlayerScoreComparator(ScoringCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object a, Object b) {
        ScoringPlayer p1 = (ScoringPlayer) a;//计分人员一
        ScoringPlayer p2 = (ScoringPlayer) b;//计分人员二

        // Negative when p1's total is lower, so lower totals sort first: -2 against +3 gives -5.
        return p1.getScore() - p2.getScore();//比较分数总和值
    }
}
