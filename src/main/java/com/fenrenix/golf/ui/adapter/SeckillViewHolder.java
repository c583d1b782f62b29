/*
 * Caches the views of one seckill row, including the distance label that goods rows lack, so
 * SeckillAdapter can reuse them via the tag.
 */
package com.fenrenix.golf.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SeckillViewHolder
{
  final SeckillAdapter adapter;
  TextView descView;
  TextView disView;
  ImageView iconView;
  TextView memoView;
  TextView nameView;
  TextView priceView;

  SeckillViewHolder(SeckillAdapter adapter)
  {
    this.adapter = adapter;
  }
}
