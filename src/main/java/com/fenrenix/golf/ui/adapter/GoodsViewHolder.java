/*
 * Caches the views of one goods row so SeckillAdapter can reuse them through the row's tag instead
 * of looking them up again.
 */
package com.fenrenix.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder
{
  final SeckillAdapter adapter;
  TextView descView;
  ImageView iconView;
  TextView memoView;
  TextView nameView;
  TextView priceView;

  GoodsViewHolder(SeckillAdapter adapter)
  {
    this.adapter = adapter;
  }
}
