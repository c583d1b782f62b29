/*
 * Feeds the activity's nameLayouts into a PagedDragDropGrid as a single page and a single row,
 * with one column per player, and wires each name view to the shared click and long-click
 * listeners. Dropping an item swaps the two players in the activity by index. Drag start, drag end
 * and selection events are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;

import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGrid;
import com.fenrenix.golf.util.widget.ScoringNameLayout;

class ScoringGridAdapter implements PagedDragDropGrid.GridAdapter {
   public ScoringGridAdapter(ScoringControlActivity activity, Context localContext, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
      this.activity = activity;
      this.itemClickListener = clickListener;
      this.itemLongClickListener = longClickListener;
   }
   private View.OnLongClickListener itemLongClickListener;
   private View.OnClickListener itemClickListener;
   final ScoringControlActivity activity;
   @Override
   public int getColumnCount() {
      return this.activity.playerCount;
   }

   @Override
   public int getItemCount(int page) {
      return this.activity.nameLayouts.size();
   }

   @Override
   public int getPageCount() {
      return 1;
   }

   @Override
   public View getView(int page, int index) {
      // The listeners are reattached on every call, so the same view instance stays wired however
      // often the grid asks for it.
      ScoringNameLayout localScoringNameLayout = (ScoringNameLayout) this.activity.nameLayouts.get(index);
      localScoringNameLayout.setClickable(true);
      localScoringNameLayout.setOnClickListener(this.itemClickListener);
      localScoringNameLayout.setOnLongClickListener(this.itemLongClickListener);
      return localScoringNameLayout;
   }

   @Override
   public int getRowCount() {
      return 1;
   }

   @Override
   public int getSpanCount() {
      return 2;
   }

   @Override
   public boolean isReorderable() {
      return false;
   }

   @Override
   public void onDragEnd(int page, int index) {
   }

   @Override
   public void onDragStart(int page, int index) {
   }

   @Override
   public void onItemDropped(int page, int fromIndex, int toIndex) {
      // fromIndex and toIndex are positions within the single page and are passed straight to
      // swapPlayers.
      this.activity.swapPlayers(fromIndex, toIndex);
   }

   @Override
   public void onItemSelected(int page, int index) {
   }
}
