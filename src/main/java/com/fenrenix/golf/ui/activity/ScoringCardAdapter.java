/*
 * Feeds a list of scorecard rows for one of two player sets: row 0 holds hole names, row 1 holds
 * the pars, and each later row holds one player. The secondGroup flag picks the activity's
 * cardObject or its playerGroup as the source. activity.currentPage picks the front nine (0) or
 * the back nine (any other value). Player rows are built from per-hole scores relative to par,
 * summed by sumValues and shown through formatScore. They are ordered by sortPlayers, which
 * rewrites each player's total and sorts the shared list in place with PlayerScoreComparator.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Row views are recycled through ScoringCardViewHolder, so every branch of getView must set each
 * cell it uses, including the visibility of totalView.
 */
class ScoringCardAdapter extends BaseAdapter {

    /**
     * Owner of all data read here: playerGroup, cardObject, currentPage and getCupName; the
     * adapter keeps no list fields of its own.
     */
    final ScoringCardActivity activity;
    private LayoutInflater mInflater;
    /**
     * Fixed at construction; getCount, getItem and the getView branches all switch on it.
     */
    private boolean secondGroup = false;//true：计分卡二，false：计分卡一

    /**
     * context is used only to obtain the LayoutInflater; activity is kept for the data reads.
     */
    ScoringCardAdapter(ScoringCardActivity activity, Context context, boolean secondGroup) {
        this.activity = activity;
        this.mInflater = LayoutInflater.from(context);
        this.secondGroup = secondGroup;
    }

    /**
     * 分数求和
     */
    private int sumValues(ArrayList scores) {
        // Each element is unboxed as Integer, so the list must hold only non-null Integers; an
        // empty list gives 0. Example: [1, 0, -2] sums to -1.
        int total = 0;

        for (int i = 0; i < scores.size(); i++) {
            total += ((Integer) scores.get(i)).intValue();
        }
        return total;
    }

    /**
     * 参数大于0，则在分数前添加"+"号；等于零，则显示"E"
     */
    private String formatScore(int score) {
        String formatedScore;
        // Examples: 3 gives "+3", 0 gives "E", and -2 gives "-2", with the minus sign coming from
        // the number itself.
        if (score > 0) {
            formatedScore = "+" + score;//正数添加"+"号
        } else if (score == 0) {//等于0则输出"E"
            formatedScore = "E";
        } else {
            formatedScore = score + "";//负数
        }
        return formatedScore;
    }

    /**
     * 计算每个球员的总分并按总分升序排序
     */
    private ArrayList sortPlayers(ArrayList players) {

        // Mutates the players: each one's score field is overwritten with the whole-round sum
        // before the sort.
        int length = players.size();
        for (int i = 0; i < length; i++) {
            ScoringPlayer tempPlayer = (ScoringPlayer) players.get(i);
            // Both halves are summed, so a player at +2 on the front and -1 on the back gets score
            // 1 on either page.
            tempPlayer.setScore(sumValues(tempPlayer.getValues()) + sumValues(tempPlayer.getNextValues()));
        }

        // Sorts the caller's list in place and returns that same list, so the activity's own
        // player order changes too; Collections.sort is stable, so equal totals keep their
        // previous order.
        Collections.sort(players, new PlayerScoreComparator(this));
        return players;
    }

    @Override
    public int getCount() {
        // Two header rows plus one row per player; an empty player list still yields the hole row
        // and the par row.
        return secondGroup ? activity.cardObject.getScoringPlayers().size() + 2 : activity.playerGroup.getScoringPlayers().size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Rows 0 and 1 are the hole and par rows; players start at row 2.
        if (position < 2) {
            return null;
        }
        // Indexes the list in its current order, which the sortPlayers call in getView rearranges,
        // so the item at a position follows the last sort.
        return secondGroup ? (ScoringPlayer) activity.cardObject.getScoringPlayers().get(position - 2) : (ScoringPlayer) activity.playerGroup.getScoringPlayers().get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoringCardViewHolder viewHolder;

        // On first use of a row view, it is inflated and its twelve cells are cached in a holder
        // stored as the view's tag; recycled views take the else branch and reuse that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_scoring_card, null);
            viewHolder = new ScoringCardViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_text_view);
            viewHolder.oneView = (TextView) convertView.findViewById(R.id.one_text_view);
            viewHolder.twoView = (TextView) convertView.findViewById(R.id.two_text_view);
            viewHolder.threeView = (TextView) convertView.findViewById(R.id.three_text_view);
            viewHolder.fourView = (TextView) convertView.findViewById(R.id.four_text_view);
            viewHolder.fiveView = (TextView) convertView.findViewById(R.id.five_text_view);
            viewHolder.sexView = (TextView) convertView.findViewById(R.id.sex_text_view);
            viewHolder.sevenView = (TextView) convertView.findViewById(R.id.seven_text_view);
            viewHolder.eightView = (TextView) convertView.findViewById(R.id.eight_text_view);
            viewHolder.nineView = (TextView) convertView.findViewById(R.id.nine_text_view);
            viewHolder.sumView = (TextView) convertView.findViewById(R.id.sum_text_view);
            viewHolder.totalView = (TextView) convertView.findViewById(R.id.total_text_view);
            // Storing the holder on the view lets later calls skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ScoringCardViewHolder) convertView.getTag();
        }

        // 奇数行和偶数行背景色
        if (position < 2) {
            // Both header rows share the green background.
            convertView.setBackgroundResource(R.color.green);
        } else {
            // Player rows alternate, starting with white at position 2, then record_list_item_bg
            // at 3, white at 4, and so on.
            if (position % 2 == 0) {
                convertView.setBackgroundResource(R.color.white);
            } else {
                convertView.setBackgroundResource(R.color.record_list_item_bg);
            }
        }

        // Header row: the column labels come from the course data for the current half; sumView
        // carries the half's label, and totalView is shown only on the back-nine page.
        if (position == 0) {//球洞
            viewHolder.titleView.setText("洞");
            if (!secondGroup) {//计分卡一（选择计分卡一）

                if (activity.currentPage == 0) {//前九洞
                    // Card one asks the activity for the names of cups 0..8 at the first site; the
                    // back-nine branch does the same with the second site.
                    viewHolder.oneView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 0));
                    viewHolder.twoView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 1));
                    viewHolder.threeView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 2));
                    viewHolder.fourView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 3));
                    viewHolder.fiveView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 4));
                    viewHolder.sexView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 5));
                    viewHolder.sevenView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 6));
                    viewHolder.eightView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 7));
                    viewHolder.nineView.setText(activity.getCupName(activity.playerGroup.getFirstSiteNmae(), 8));
                    viewHolder.sumView.setText("前");
                    // Hidden on the front-nine page in every row type, because the whole-round
                    // total column appears only on the back-nine page.
                    viewHolder.totalView.setVisibility(View.GONE);
                } else {//后九洞
                    viewHolder.oneView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 0));
                    viewHolder.twoView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 1));
                    viewHolder.threeView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 2));
                    viewHolder.fourView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 3));
                    viewHolder.fiveView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 4));
                    viewHolder.sexView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 5));
                    viewHolder.sevenView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 6));
                    viewHolder.eightView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 7));
                    viewHolder.nineView.setText(activity.getCupName(activity.playerGroup.getSecondSiteNmae(), 8));
                    viewHolder.sumView.setText("后");
                    viewHolder.totalView.setVisibility(View.VISIBLE);
                    viewHolder.totalView.setText("总");
                }

            } else {//计分卡二（选择计分卡二）
                if (activity.currentPage == 0) {//前九洞

                    // When the card has no cup names, default labels A1..A9 are shown; otherwise
                    // the list must hold at least nine entries, each castable to CharSequence, or
                    // get() fails.
                    if (activity.cardObject.getFirstsitecups().isEmpty()) {
                        viewHolder.oneView.setText("A1");
                        viewHolder.twoView.setText("A2");
                        viewHolder.threeView.setText("A3");
                        viewHolder.fourView.setText("A4");
                        viewHolder.fiveView.setText("A5");
                        viewHolder.sexView.setText("A6");
                        viewHolder.sevenView.setText("A7");
                        viewHolder.eightView.setText("A8");
                        viewHolder.nineView.setText("A9");
                    } else {
                        viewHolder.oneView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(0));
                        viewHolder.twoView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(1));
                        viewHolder.threeView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(2));
                        viewHolder.fourView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(3));
                        viewHolder.fiveView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(4));
                        viewHolder.sexView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(5));
                        viewHolder.sevenView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(6));
                        viewHolder.eightView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(7));
                        viewHolder.nineView.setText((CharSequence) activity.cardObject.getFirstsitecups().get(8));
                    }

                    viewHolder.sumView.setText("前");
                    viewHolder.totalView.setVisibility(View.GONE);

                } else {//后九洞

                    // The same rule applies to the back nine, with B1..B9 as the defaults.
                    if (activity.cardObject.getSecondsitecups().isEmpty()) {
                        viewHolder.oneView.setText("B1");
                        viewHolder.twoView.setText("B2");
                        viewHolder.threeView.setText("B3");
                        viewHolder.fourView.setText("B4");
                        viewHolder.fiveView.setText("B5");
                        viewHolder.sexView.setText("B6");
                        viewHolder.sevenView.setText("B7");
                        viewHolder.eightView.setText("B8");
                        viewHolder.nineView.setText("B9");
                    } else {
                        viewHolder.oneView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(0));
                        viewHolder.twoView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(1));
                        viewHolder.threeView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(2));
                        viewHolder.fourView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(3));
                        viewHolder.fiveView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(4));
                        viewHolder.sexView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(5));
                        viewHolder.sevenView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(6));
                        viewHolder.eightView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(7));
                        viewHolder.nineView.setText((CharSequence) activity.cardObject.getSecondsitecups().get(8));
                    }

                    viewHolder.totalView.setVisibility(View.VISIBLE);
                    viewHolder.sumView.setText("后");
                    viewHolder.totalView.setText("总");
                }
            }
        } else if (position == 1) {//par值
            // Par row: pars is picked by source and half, and all four branches assign it, so it
            // is never left null here.
            ArrayList pars = null;
            if (!secondGroup) {
                if (activity.currentPage == 0) {
                    pars = activity.playerGroup.getPars();
                    viewHolder.totalView.setVisibility(View.GONE);
                } else {
                    pars = activity.playerGroup.getNextPars();
                    viewHolder.totalView.setVisibility(View.VISIBLE);
                    // The total cell is fixed text, not summed from the par lists.
                    viewHolder.totalView.setText("72");
                }

            } else {
                if (activity.currentPage == 0) {
                    pars = activity.cardObject.getPars();
                    viewHolder.totalView.setVisibility(View.GONE);
                } else {
                    pars = activity.cardObject.getNextPars();
                    viewHolder.totalView.setVisibility(View.VISIBLE);
                    viewHolder.totalView.setText("72");
                }
            }
            viewHolder.titleView.setText("par");
            // Each par is shown through string concatenation, so any element type prints through
            // toString; the list needs at least nine elements.
            viewHolder.oneView.setText(pars.get(0) + "");
            viewHolder.twoView.setText(pars.get(1) + "");
            viewHolder.threeView.setText(pars.get(2) + "");
            viewHolder.fourView.setText(pars.get(3) + "");
            viewHolder.fiveView.setText(pars.get(4) + "");
            viewHolder.sexView.setText(pars.get(5) + "");
            viewHolder.sevenView.setText(pars.get(6) + "");
            viewHolder.eightView.setText(pars.get(7) + "");
            viewHolder.nineView.setText(pars.get(8) + "");
            // Also fixed text rather than the sum of the nine pars shown above.
            viewHolder.sumView.setText("36");
        } else {
            //按总分排序球员
            ArrayList scoringPlayer;
            // Every player row re-sorts the whole list and recomputes all totals before picking
            // its player, so all rows read the same sorted order.
            if (!secondGroup) {
                scoringPlayer = sortPlayers(activity.playerGroup.getScoringPlayers());
            } else {
                scoringPlayer = sortPlayers(activity.cardObject.getScoringPlayers());
            }

            // Row 2 maps to the lowest total after sorting, row 3 to the next lowest, and so on.
            ScoringPlayer player = (ScoringPlayer) scoringPlayer.get(position - 2);
            ArrayList scores;
            // The page decides which half's per-hole values fill the nine hole cells.
            if (activity.currentPage == 0) {//前九洞
                scores = player.getValues();
                viewHolder.totalView.setVisibility(View.GONE);
            } else {//后九洞
                scores = player.getNextValues();
                viewHolder.totalView.setVisibility(View.VISIBLE);
                // The back-nine page also shows the round total: a front sum of +3 and a back sum
                // of -1 display as "+2".
                viewHolder.totalView.setText(formatScore(sumValues(player.getValues()) + sumValues(player.getNextValues())));
            }

            //填充球员名字和各洞分数
            viewHolder.titleView.setText(player.getName());
            // Each of the nine entries is unboxed as Integer, so the half's list must hold at
            // least nine non-null values.
            viewHolder.oneView.setText(formatScore(((Integer) scores.get(0)).intValue()));
            viewHolder.twoView.setText(formatScore(((Integer) scores.get(1)).intValue()));
            viewHolder.threeView.setText(formatScore(((Integer) scores.get(2)).intValue()));
            viewHolder.fourView.setText(formatScore(((Integer) scores.get(3)).intValue()));
            viewHolder.fiveView.setText(formatScore(((Integer) scores.get(4)).intValue()));
            viewHolder.sexView.setText(formatScore(((Integer) scores.get(5)).intValue()));
            viewHolder.sevenView.setText(formatScore(((Integer) scores.get(6)).intValue()));
            viewHolder.eightView.setText(formatScore(((Integer) scores.get(7)).intValue()));
            viewHolder.nineView.setText(formatScore(((Integer) scores.get(8)).intValue()));
            // sumView shows the half's subtotal in the same format; [1,0,0,0,0,0,0,0,-1] gives
            // "E".
            viewHolder.sumView.setText(formatScore(sumValues(scores)));
        }
        return convertView;
    }
}
