/*
 * Handles a tap on a comment's toggle button. It applies the height for the row's current expanded
 * flag, flips that flag, and then notifies the adapter's callback.
 */
package com.fenrenix.golf.ui.adapter;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * 显示更多评论的点击监听
 *
 */
class CommentToggleListener implements View.OnClickListener{
    final CommentAdapter adapter;
    final TextView button;
    
    CommentToggleListener(CommentAdapter outer, TextView view) {
        adapter = outer;
        button = view;
    }
    @Override
    public void onClick(View v) {
        // The position comes from the tag that getView set on the button.
        int position = Integer.parseInt(v.getTag().toString());
        if (adapter.expanded[position]) {
            adapter.expand(position);
            button.setSelected(true);
        } else {
            adapter.collapse(position);
            button.setSelected(false);
        }
        // This has the same effect as negating the flag.
        adapter.expanded[position] = !adapter.expanded[position] ? true : false;
        adapter.callback.handleMessage(new Message());
    }
}
