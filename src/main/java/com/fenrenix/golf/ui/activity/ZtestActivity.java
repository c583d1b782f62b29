/*
 * Test activity that inflates yq_test and wires four buttons, each to its own listener class that
 * receives this activity. setContentView must come before the findViewById lookups, or they return
 * null.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;

import com.aldevel.golf.R;

/**
 * 约球各页面的测试入口: 发起球局、筛选、个人信息、球局详情
 */
public class ZtestActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yq_test);
		findViewById(R.id.ztest_create_game).setOnClickListener(new ZtestCreateGameClickListener(this));
		findViewById(R.id.ztest_filtrate).setOnClickListener(new ZtestFiltrateClickListener(this));
		findViewById(R.id.ztest_per_info).setOnClickListener(new ZtestPerInfoClickListener(this));
		findViewById(R.id.ztest_site_info).setOnClickListener(new ZtestSiteInfoClickListener(this));
	}
}
