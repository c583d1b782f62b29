/*
 * Builds the player group for a new scoring round and passes it to the scoring control screen. It
 * collects named players from the first three input boxes and reads the PAR of each hole for the
 * chosen tee from the selected site's map. Every player gets score arrays sized to that hole
 * count, and the user is put first as 我. The group also gets the site, PAR list, first-half flag
 * and stored date before the next activity starts.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ScoringStartGameListener implements View.OnClickListener {
	final ScoringActivity activity;

	ScoringStartGameListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		/** 已填写的计分人输入框 */
		List<EditText> editTexts = new ArrayList<EditText>();

		/** 计分人人数变量 */
		int peopleNumber = 0;
		// Only indexes 0 to 2 are read, so activity.editTexts needs at least three boxes. Empty
		// boxes are skipped, and the filled ones keep their order.
		for (int i = 0; i < 3; i++) {
			EditText editText = activity.editTexts.get(i);
			if (!editText.getText().toString().equals("")) {
				peopleNumber++;
				editTexts.add(editText);
			}
		}

		/** 各洞PAR值 */
		ArrayList<Integer> parList = new ArrayList<Integer>();

		/** 球场当前场地 */
		Map<?, ?> map = activity.selectedSite.getMap();
		// The selected site is read without a null check, so a site must already have been chosen,
		// as ScoringSiteHandler does on message 1001.
		Set<?> it = map.keySet();// 获取map中所有key

		// Map keys are unique, so at most one key matches the type text. If none matches, parList
		// stays empty and every player gets zero-length arrays.
		for (Object key : it) {
			if (key.equals(activity.typeText.getText().toString())) {// 判断是不是相同的key
				for (ScoringBallPark bp : (ArrayList<ScoringBallPark>) map.get(key)) {// 迭代添加数组所有参数
					parList.add(Integer.valueOf(bp.PAR));// 添加PAR到集合
				}
			}
		}

		activity.playerGroup = new ScoringPlayerGroup();
		ArrayList<ScoringPlayer> players = new ArrayList<ScoringPlayer>();
		// With two names filled, peopleNumber is 2, and after the user is inserted at index 0 the
		// list holds three players.
		for (int i = 0; i < peopleNumber; i++) {// 添加计分人
			ScoringPlayer player = new ScoringPlayer();
			player.initValues(parList.size());
			player.initPutValues(parList.size());
			player.setName((editTexts.get(i)).getText().toString());// 添加名字
			player.setType(activity.typeText.getText().toString());// 添加场地
			players.add(player);
		}
		// 自己
		ScoringPlayer player = new ScoringPlayer();
		player.initValues(parList.size());
		player.initPutValues(parList.size());
		player.setName("我");
		player.setType(activity.typeText.getText().toString());// 添加场地
		// Inserted at index 0 after the others, which shifts the named players down by one.
		players.add(0, player);// 自己默认第一位

		activity.playerGroup.setFirstSiteNmae(activity.typeText.getText().toString());
		activity.playerGroup.setScoringSite(activity.selectedSite);// 确定场地
		activity.playerGroup.setPars(parList);// 添加PAR值
		activity.playerGroup.setScoringPlayers(players);// 添加进去集合
		activity.playerGroup.setSecondHalf(false);// 默认
		activity.playerGroup.setTime(activity.toTimestamp(activity.year3, activity.month3, activity.day3));// 时间
		Intent scoringControlIntent = new Intent(activity, ScoringControlActivity.class);
		scoringControlIntent.putExtra("ScoringPlayerGroup", activity.playerGroup);// 传参对象至下一个界面
		activity.startActivity(scoringControlIntent);// 跳转至计分界面
	}
}
