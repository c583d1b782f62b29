/*
 * Shows a score card as two list pages in a ViewPager. The launching Intent picks one of two
 * modes. A ScoringPlayerGroup extra starts a new card for that group's site, while a
 * scoringListObject extra sets isFromList and loads a saved card by id on a CardLoadThread behind
 * a wait dialog. onCreate builds the pager only in new-card mode. In list mode setupPager reads
 * cardObject for the site name, so cardObject must be set before setupPager runs.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.entity.ScoringListObject;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class ScoringCardActivity extends BaseActivity {
	private ViewPager viewPager;
	ScoringPlayerGroup playerGroup;
	/**
	 * currentPage starts at page 0.
	 */
	int currentPage = 0;
	ScoringCardObject cardObject;
	private boolean isFromList = false;
	private ScoringSite site;
	
	@SuppressWarnings("unchecked")
	String getCupName(String typeName, int index) {
		
		
		// Looks up the list of ScoringBallPark entries for typeName in the group's site map and
		// returns the CUP of the entry at index. An unknown typeName gives a null list and an
		// exception, as does an index out of range.
		Map map = playerGroup.getScoringSite().getMap();
		
		ArrayList list = (ArrayList) map.get(typeName);
		ScoringBallPark park =(ScoringBallPark) list.get(index);

		return park.CUP;
	}

	// 读取传入的队员数据或记分记录
	private void saveResultDateTime(){
		
		// 获取intent
		Intent intent = this.getIntent();
		try {
			// A wrong extra type throws ClassCastException; the catch below logs it and shows a
			// toast instead of crashing.
			playerGroup = (ScoringPlayerGroup) intent.getSerializableExtra("ScoringPlayerGroup");
			
			if (playerGroup != null) {
				this.isFromList = false;
				this.site = playerGroup.getScoringSite();
			}
			 
			ScoringListObject scoringListObject =  (ScoringListObject) intent.getSerializableExtra("scoringListObject");
			
			// The list extra is checked second, so isFromList ends true if both extras are
			// present.
			if (scoringListObject != null) {
				this.isFromList = true;
				
				// The saved card is fetched by the record's id on its own thread, behind the wait
				// dialog.
				CardLoadThread cardLoadThread = new CardLoadThread(this, scoringListObject.get_id());
				showWaitDialog(R.string.common_waiting_please, cardLoadThread);
				cardLoadThread.start();
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "传递队员数组出错..", Toast.LENGTH_SHORT).show();
		}

	}
	
	// 设置标题和返回按钮
	private void formatDateTime(){
		
		TextView titleText = (TextView) findViewById(R.id.common_title_text);	// 标题
		Button backButton = (Button) findViewById(R.id.left_button);		// 返回按钮
		
		titleText.setText("记分卡");									// 设置标题	
		backButton.setText("返回");									// 设置按钮名称
		
		// 添加点击事件
		backButton.setOnClickListener(new ScoringCardCloseListener(this));

	}
	
	// 用于生成View List ，添加到viewPager
	final void setupPager() {
		TextView siteNameText = (TextView) findViewById(R.id.site_name);
		if (!this.isFromList) {
			// site is only set in new-card mode and cardObject only in list mode, so each branch
			// reads the field its mode provides.
			siteNameText.setText(this.site.getName());
		} else {
			siteNameText.setText(cardObject.getName());
		}
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		LayoutInflater _inflater = LayoutInflater.from(this);
		// Both pages inflate the same layout with no parent, and each page gets its own
		// ScoringCardAdapter in the current mode.
		View v1 = _inflater.inflate(R.layout.scoring_card_list_view, null);
		View v2 = _inflater.inflate(R.layout.scoring_card_list_view, null);

		ListView listView1 = (ListView) v1.findViewById(R.id.card_list_view);
		ScoringCardAdapter adapter1 = new ScoringCardAdapter(
				this, this, isFromList);
		listView1.setAdapter(adapter1);

		ListView listView2 = (ListView) v2.findViewById(R.id.card_list_view);
		ScoringCardAdapter adapter2 = new ScoringCardAdapter(
				this, this, isFromList);
		listView2.setAdapter(adapter2);

		// 添加两个ListView
		List dataList = new ArrayList();
		dataList.add(v1);
		dataList.add(v2);

		ScoringPagerAdapter adapter = new ScoringPagerAdapter(this, dataList);

		this.viewPager.setAdapter(adapter);
		// One page-change listener holds both adapters, so it can reach either page's list.
		viewPager.setOnPageChangeListener(new ScoringCardPageListener(
				this, adapter1, adapter2));
	}
	
	Handler handler = new ScoringCardHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_scoring_card);		// xml布局
		
		saveResultDateTime();
		
		formatDateTime();
		
		// In list mode the pager is not built here, because cardObject is not yet set at this
		// point.
		if (!isFromList) {
			setupPager();
		}
		

	}
}
