/*
 * Lists the players of the activity's playerGroup as ranked rows showing rank, name and formatted
 * score. Each getView call recomputes every player's score, sorts a copy of the player list by it
 * and takes the row at its position, so rows follow the totals while getItem still returns players
 * in group order. The activity's secondHalf flag picks which score values are summed.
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

class ScoringSummaryAdapter extends BaseAdapter {
   private Context context;
   private LayoutInflater inflater;

   public ScoringSummaryAdapter(ScoringSummaryActivity activity, Context _context) {
      this.activity = activity;
      this.context = _context;
      this.inflater = LayoutInflater.from(_context);
   }

   final ScoringSummaryActivity activity;
   /**
    * Adds up the entries; an empty list gives 0.
    */
   private int sumValues(ArrayList<Integer> values) {
      int sum = 0;
      for (int i = 0; i < values.size(); i++) {
         sum += ((Integer) values.get(i)).intValue();
      }
      return sum;
   }

   /**
    * Formats a player's running total. In the first half it sums getValues; in the second half it
    * sums getNextValues plus getValues. Positive totals get a plus sign, zero shows E and
    * negatives keep their minus: 3 gives "+3", 0 gives "E" and -2 gives "-2".
    */
   private String formatScore(ScoringPlayer player) {
      int sum;
      ArrayList pars = null;
      if (!this.activity.secondHalf) {
         ArrayList values = player.getValues();
         pars = this.activity.playerGroup.getPars();
         sum = sumValues(values);
      } else {
         ArrayList nextValues = player.getNextValues();
         pars = this.activity.playerGroup.getNextPars();
         sum = sumValues(nextValues) + sumValues(player.getValues());
      }
      // the par total is computed but not used in the result
      int parSum = 0;
      for (int i = 0; i < pars.size(); i++) {
         parSum += ((Integer) pars.get(i)).intValue();
      }
      if (sum > 0) {
         return "+" + sum;
      }
      if (sum == 0) {
         return "E";
      }
      return "" + sum;
   }

   /**
    * Writes each player's score back into the shared ScoringPlayer objects, then sorts a shallow
    * clone, which keeps the group's own list order. In the second half only getNextValues is
    * summed here, unlike formatScore, so ranking uses the second-half total alone.
    */
   private ArrayList sortByScore(ArrayList list) {
      for (int i = 0; i < list.size(); i++) {
         ScoringPlayer localScoringPlayer = (ScoringPlayer) list.get(i);
         if (!this.activity.secondHalf) {
            localScoringPlayer.setScore(sumValues(localScoringPlayer.getValues()));
         } else {
            localScoringPlayer.setScore(sumValues(localScoringPlayer.getNextValues()));
         }
      }
      ArrayList list2 = (ArrayList) list.clone();
      Collections.sort(list2, new ScorePlayerComparator(this));
      return list2;
   }

   /**
    * getItem and getPlayer index the unsorted group list, so they can return a different player
    * from the sorted row shown at the same position.
    */
   public ScoringPlayer getPlayer(int location) {
      return (ScoringPlayer) this.activity.playerGroup.getScoringPlayers().get(location);
   }

   @Override
   public int getCount() {
      return this.activity.playerGroup.getScoringPlayers().size();
   }

   @Override
   public Object getItem(int position) {
      return getPlayer(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ScoreViewHolder holder;
      // A row and its holder are inflated only when no recycled view is given; a recycled view's
      // holder comes back from its tag.
      if (convertView == null) {
         holder = new ScoreViewHolder(this);
         convertView = this.inflater.inflate(R.layout.adapter_scorelistview, null);
         holder.rankView = ((TextView) convertView.findViewById(R.id.rank_textview));
         holder.nameView = ((TextView) convertView.findViewById(R.id.name_textview));
         holder.scoreView = ((TextView) convertView.findViewById(R.id.score_textview));
         convertView.setTag(holder);
      } else {
         holder = (ScoreViewHolder) convertView.getTag();
      }
      // Even positions are white and odd ones use the record list background, which stripes the
      // rows.
      if (position % 2 == 0) {
         convertView.setBackgroundResource(R.color.white);
      } else {
         convertView.setBackgroundResource(R.color.record_list_item_bg);
      }
      // The full sort runs for every row drawn. Ranks come from position+1, so tied scores still
      // get consecutive ranks.
      ArrayList localArrayList = sortByScore(this.activity.playerGroup.getScoringPlayers());
      ScoringPlayer localScoringPlayer = (ScoringPlayer) localArrayList.get(position);
      holder.rankView.setText("" + (position + 1));
      holder.nameView.setText(localScoringPlayer.getName());
      holder.scoreView.setText(formatScore(localScoringPlayer));
      return convertView;
   }
}
