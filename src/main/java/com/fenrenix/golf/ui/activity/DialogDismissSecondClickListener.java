/*
 * Click listener that closes the dialog held in the binder's holder field, then passes the same
 * view on to its secondListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

// 先关闭对话框，再转发点击事件
class DialogDismissSecondClickListener implements View.OnClickListener
{

    final ClickListenerBinder holder;

    DialogDismissSecondClickListener(ClickListenerBinder holder) {
        this.holder = holder;
    }

    /**
     * Dismissing first means the forwarded listener runs with the dialog already closed.
     */
    public void onClick(View v) {
        holder.holder.dismiss();
        holder.secondListener.onClick(v);
    }
}
