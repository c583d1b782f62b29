package com.fenrenix.golf.util.widget;

import android.view.View;

/**
 * 提示对话框按钮的绑定者: TipDialog把两个按钮交给它, 由它挂上点击监听
 */
public interface DialogButtonBinder {

	/** 第一个按钮(取消) */
	void bindFirstButton(View button);

	/** 第二个按钮(确定) */
	void bindSecondButton(View button);
}
