/*
 * Shows the standings after a half and the actions that follow it. saveResultDateTime reads the
 * ScoringPlayerGroup from the Intent and collects every course name in the site map except the
 * first one played. formatDateTime and initViews then choose the title and which buttons appear
 * based on secondHalf. After the first half, the screen offers a next-course picker and a continue
 * button; after the second, it keeps the scorecard button and shows share instead.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoringSummaryActivity extends BaseActivity {
	Handler handler = new SummaryHandler(this);
	ScoringSite scoringSite;
	ScoringPlayerGroup playerGroup;
	boolean secondHalf = false;
	/**
	 * Keys of the site map other than the first site name, in the map's iteration order; the first
	 * entry is shown as the next course.
	 */
	List otherSiteNames;
	TextView typeText;

	void jumpToTabs(boolean extra) {
		// Acts only when extra is true. It opens tab 2, clears the activities above the target and
		// finishes this screen.
		if (extra == true) {
			Intent intent = new Intent(this, TabActivity.class);
			intent.putExtra("select_tabs", 2);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			finish();
		}
	}

	private void saveResultDateTime() {
		Intent intent = getIntent();
		try {
			playerGroup = (ScoringPlayerGroup) intent
					.getSerializableExtra("ScoringPlayerGroup");
			secondHalf = playerGroup.isSecondHalf();
			scoringSite = playerGroup.getScoringSite();
			Map map = scoringSite.getMap();

			otherSiteNames = new ArrayList();
			Set keys = map.keySet();
			// Keeps every key except the first site's name; keys A, B and C with first site A give
			// B and C, in key-set order.
			for (Iterator i = keys.iterator(); i.hasNext();) {
				String key = (String) i.next();
				if (!key.equals(playerGroup.getFirstSiteNmae())) {
					otherSiteNames.add(key);
				}
			}
		} catch (Exception e) {
		}

	}

	private void formatDateTime() {
		if (!secondHalf) {
			setTitleText("半场总结");
		} else {
			setTitleText("记分完成");
		}
		setLeftButton("返回", new SummaryDiscardClickListener(this));

	}

	private void initViews() {
		// The header row reuses the list item layout with fixed column titles and is added before
		// setAdapter, as older platform versions require.
		View view = LayoutInflater.from(this).inflate(
				R.layout.adapter_scorelistview, null);
		((TextView) view.findViewById(R.id.rank_textview)).setText("名次");
		((TextView) view.findViewById(R.id.name_textview)).setText("姓名");
		((TextView) view.findViewById(R.id.score_textview)).setText("成绩");

		ListView listView = (ListView) findViewById(R.id.score_list_view);
		ScoringSummaryAdapter adapter = new ScoringSummaryAdapter(this, this);
		listView.addHeaderView(view);// 抬头
		listView.setAdapter(adapter);

		Button finishButton = (Button) findViewById(R.id.change_button);
		finishButton.setOnClickListener(new SummaryFinishClickListener(this));
		Button scoreCardButton = (Button) findViewById(R.id.scoring_card_button);
		scoreCardButton
				.setOnClickListener(new SummaryScoreCardClickListener(this));
		// In the first half, the scorecard button is removed and the finish button is centred.
		if (!secondHalf) {
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) finishButton
					.getLayoutParams();
			layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
			scoreCardButton.setVisibility(View.GONE);
		}

		RelativeLayout typeLayout = (RelativeLayout) findViewById(R.id.type_layout);
		typeText = (TextView) findViewById(R.id.type_text);
		// At least one other course name is needed, since get(0) throws on an empty list.
		typeText.setText((String) otherSiteNames.get(0)); // 设置第一个元素(下个球场的名字)
		typeText.setOnClickListener(new SummaryCourseSelectClickListener(this));
		Button continueButton = (Button) findViewById(R.id.continue_button);
		Button share = (Button) findViewById(R.id.share);
		if (!secondHalf) {
			typeLayout.setVisibility(View.VISIBLE);
			continueButton.setVisibility(View.VISIBLE);
		} else {
			share.setVisibility(View.VISIBLE);
		}

		LinearLayout typeInnerLayout = (LinearLayout) findViewById(R.id.type_inter_layout);
		typeInnerLayout.setOnClickListener(new NextCourseClickListener(this));
		continueButton
				.setOnClickListener(new SummaryStartSecondHalfClickListener(
						this));
		share.setOnClickListener(new SummaryReleaseClickListener(this));
	}

	private void registerViewIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.score_list_view, R.id.change_button,
				R.id.scoring_card_button, R.id.share, R.id.continue_button });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_summary);
		// Intent data is read first because the title and every visibility choice depend on
		// secondHalf and otherSiteNames.
		saveResultDateTime();
		formatDateTime();
		initViews();
		registerViewIds();
	}
}
