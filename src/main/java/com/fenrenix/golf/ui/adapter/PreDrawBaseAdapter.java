/*
 * Base adapter whose helper finds each given id in a row view and adds a new ViewScaler as its
 * pre-draw listener; every id must exist there.
 */
package com.fenrenix.golf.ui.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;

import com.fenrenix.golf.ui.util.ViewScaler;

/**
 * 为指定id的控件注册预绘制监听的Adapter基类
 */
public abstract class PreDrawBaseAdapter extends BaseAdapter
{
    protected void addPreDrawListeners(int[] resIds, View convertView)
    {
	for (int id : resIds)
	{
	    View view = convertView.findViewById(id);
	    ViewTreeObserver preDrawListener = view.getViewTreeObserver();
	    preDrawListener.addOnPreDrawListener(new ViewScaler(view));
	}
    }
}
