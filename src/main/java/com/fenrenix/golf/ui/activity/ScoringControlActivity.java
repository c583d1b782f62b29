/*
 * Drives per-hole stroke and putt entry for one half of a round, using a ScoringPlayerGroup taken
 * from the launching Intent. onCreate reads that group and picks the first-half or second-half
 * pars and score lists. It then builds a cover flow of holes, one name layout per player and two
 * wheels, and calls refreshHole to load the current player's values for the hole. playerValues,
 * playerPutValues and nameLayouts are kept in player order, and swapPlayers reorders all of them
 * together with the group's players. Each listener object built here is handed this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.ui.util.ViewScaler;
import com.fenrenix.golf.util.widget.CoverFlow.CoverFlow;
import com.fenrenix.golf.util.widget.CoverFlow.CoverFlowAdapter;
import com.fenrenix.golf.util.widget.CoverFlow.CoverImageAdapter;
import com.fenrenix.golf.util.widget.NumericWheelAdapter;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGrid;
import com.fenrenix.golf.util.widget.ScoringNameLayout;
import com.fenrenix.golf.util.widget.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScoringControlActivity extends BaseActivity {
	boolean scoringStarted = false;
	boolean putterStarted = false;
	ScoringPlayerGroup playerGroup; // 传参数
	int playerCount; // 参加计分的玩家人数
	int holeCount; // 计分的洞口
	boolean secondHalf; // 是否上下半场
	ScoringPlayer currentPlayer;
	/**
	 * One ScoringNameLayout per player, in the same order as the group's players; each layout's
	 * view id is its index in this list.
	 */
	List nameLayouts = new ArrayList();
	TextView parText;
	WheelView scoringWheel;
	WheelView putterWheel;
	private CoverFlow coverFlow;
	int currentPlayerIndex = 0; // 当前玩家的索引
	PagedDragDropGrid pagedGrid;
	ScoringGridAdapter gridAdapter;
	int currentHole = 0;// 当前洞口
	private List siteBallParks;

	private ArrayList scoringPlayers = new ArrayList();
	/**
	 * Entry i is player i's stroke list for the half being scored, so it follows player order and
	 * is swapped along with it.
	 */
	ArrayList playerValues = new ArrayList();// 保存所有队员值
	/**
	 * Putt lists per player, parallel to playerValues; refreshHole treats -1 in a hole slot as no
	 * putt count stored yet.
	 */
	ArrayList playerPutValues = new ArrayList();// 保存所有队员推杆值

	/**
	 * With cumulativeScores set, this reads index hole; otherwise it reads the previous index, and
	 * hole 0 reads index 0. For example, hole 3 reads index 2 while the flag keeps its default of
	 * false.
	 */
	int scoreAt(ArrayList list, int hole) {
		if (cumulativeScores == true)
			return (Integer) list.get(hole);
		else
			return (Integer) list.get(hole == 0 ? 0 : hole - 1);
	}

	/*
	 * 变换一个队员的顺序和ID
	 */
	void swapPlayers(int index, int targetIndex) {
		// Ranks are rewritten from list position after the swap, so each rank equals its index;
		// the final step relies on this to find where the current player moved.
		Collections.swap(playerGroup.getScoringPlayers(), index, targetIndex);
		for (int i = 0; i < playerGroup.getScoringPlayers().size(); i++) {
			((ScoringPlayer) playerGroup.getScoringPlayers().get(i)).setRank(i);
		}
		// 交换playerValues里面的数据值
		Collections.swap(playerValues, index, targetIndex);
		// Both value lists are swapped at the same indexes, so entry i still belongs to player i.
		Collections.swap(playerPutValues, index, targetIndex);
		/*
		 * 交换队员名次和ID
		 */
		Collections.swap(nameLayouts, index, targetIndex);
		// Ids are renumbered to match the new positions, so after swapping 0 and 2 the layout now
		// at position 0 has id 0.
		for (int i = 0; i < nameLayouts.size(); i++) {
			ScoringNameLayout nameLayout = (ScoringNameLayout) nameLayouts
					.get(i);
			nameLayout.setId(i);
		}
		// The current player object is unchanged, so its new rank is its new index; if it was at 0
		// and was swapped with 2, the index becomes 2.
		currentPlayerIndex = currentPlayer.getRank();
	}

	/** 绑定Cover Flow的监听器 */
	private void bindCoverFlowListeners(CoverFlow mCoverFlow) {
		// Item clicks and selection changes on the hole carousel each get a listener holding this
		// activity.
		mCoverFlow.setOnItemClickListener(new ScoringItemClickListener(this));

		mCoverFlow.setOnItemSelectedListener(new ScoringSpinnerSelectedListener(
				this));
	}

	/** 设置Cover Flow的Adapter */
	private void setupCoverFlow(CoverFlow mCoverFlow,
			boolean asynchProcessing) {
		// Cups come from the first site in the first half and from the second site in the second
		// half.
		ArrayList cupList;
		if (!secondHalf) {
			// 加载第一个球场的杯子的list
			cupList = loadSiteBallParks(playerGroup.getFirstSiteNmae());
			System.out.println("上半场cupList:" + cupList.size());
		} else {
			// 加载第二个球场的杯子的list
			cupList = loadSiteBallParks(playerGroup.getSecondSiteNmae());
			System.out.println("下半场cupList:" + cupList.size());
		}
		// One image slot per hole plus one extra, all using the same drawable; for example, 9
		// holes give 10 entries.
		final int imageResIds[] = new int[holeCount + 1];
		for (int i = 0; i < imageResIds.length; i++) {
			imageResIds[i] = R.drawable.button_background_customer_down;
		}
		mCoverFlow.setAdapter(new CoverFlowAdapter(this, new CoverImageAdapter(
				this, imageResIds, cupList)));
		// Opens on currentHole, which is still 0 when initViews calls this.
		mCoverFlow.setSelection(currentHole, true);
		bindCoverFlowListeners(mCoverFlow);
	}

	/**
	 * Adds entries 0 through currentHole inclusive, so currentHole 2 sums the first three holes;
	 * the list needs at least currentHole + 1 entries.
	 */
	int sumScores(ArrayList list, int currentHole) {
		int sum = 0;
		for (int i = 0; i < currentHole + 1; i++) {
			sum += (Integer) list.get(i);
		}
		return sum;
	}

	String twoDigits(int n) {
		// 3 gives "+3", 0 gives "E", and -2 gives "-2", because the minus sign comes from the
		// number itself.
		return (n > 0) ? "+" + n : (n == 0) ? "E" : "" + n;
	}

	/**
	 * Looks up the site's ScoringBallPark list by name in the site map and collects each entry's
	 * CUP in order, also storing that list in siteBallParks. A name absent from the map yields
	 * null, and the size call then throws.
	 */
	private ArrayList loadSiteBallParks(String SiteName) {
		ArrayList cupList = new ArrayList();
		siteBallParks = (List) playerGroup.getScoringSite().getMap()
				.get(SiteName);
		for (int i = 0; i < siteBallParks.size(); i++) {
			cupList.add(((ScoringBallPark) ((ArrayList) playerGroup
					.getScoringSite().getMap().get(SiteName)).get(i)).CUP);
		}
		return cupList;
	}

	/**
	 * Syncs the screen to a hole in four steps: each player's running total, the stroke wheel, the
	 * putt wheel and the par label. Totals and the par lookups in the scored branches use the
	 * currentHole field, while stored values and the par label use hole. The callers shown pass 0
	 * while currentHole is 0, or pass currentHole.
	 */
	void refreshHole(int hole) {
		// 刷新每个队员的总成绩显示
		for (int i = 0; i < nameLayouts.size(); i++) {
			ScoringNameLayout nameLayout = (ScoringNameLayout) nameLayouts
					.get(i);
			ScoringPlayer mplayer = (ScoringPlayer) playerGroup
					.getScoringPlayers().get(i);
			// First half: the total sums this half's entries up to currentHole, and the layout
			// receives the first-half list.
			if (!secondHalf) {
				nameLayout.setScoreText(twoDigits(sumScores(
						mplayer.getValues(), currentHole)));
				nameLayout.setValues(mplayer.getValues());
			} else {
				// A second-half total adds the whole first half to the
				// second half up to currentHole.
				nameLayout.setScoreText(twoDigits(sumScores(
						mplayer.getValues(), playerGroup.getPars().size() - 1)
						+ sumScores(mplayer.getNextValues(),
								currentHole)));
				nameLayout.setValues(mplayer.getNextValues());
			}
		}

		for (int i = 0; i < playerGroup.getScoringPlayers().size(); i++) {
			ScoringPlayer mplayer = (ScoringPlayer) playerGroup
					.getScoringPlayers().get(i);
			Log.e("ChangePole", "所有操作前  player name ==" + mplayer.getName()
					+ "values == " + mplayer.getValues().toString());
		}
		// 当前队员本半场的杆数和推杆数
		ArrayList setValues;
		ArrayList setPutValues;
		if (!secondHalf) {
			setPutValues = currentPlayer.getPutvalues();
			setValues = currentPlayer.getValues();
		} else {
			setValues = currentPlayer.getNextValues();
			setPutValues = currentPlayer.getNextputValues();
		}

		// A stored 0 puts the stroke wheel at item par - 1 (par 4 selects item 3) and writes 0
		// back into the current player's half list at currentHole.
		if ((Integer) setValues.get(hole) == 0) {
			// 赋值currentPlayer的Values
			ArrayList allPar;
			if (!secondHalf) {
				allPar = playerGroup.getPars();
			} else {
				allPar = playerGroup.getNextPars();
			}
			scoringWheel.setCurrentItem((Integer) allPar.get(hole) - 1);
			ArrayList currentPlayerValue = (ArrayList) playerValues
					.get(currentPlayerIndex);
			// The list taken from playerValues is written at currentHole rather than hole, then
			// set back on the player for the matching half.
			currentPlayerValue.set(currentHole, 0);
			if (!secondHalf) {
				currentPlayer.setValues(currentPlayerValue);
			} else {
				currentPlayer.setNextValues(currentPlayerValue);
			}

		} else {
			// Otherwise the wheel item is stored value - 1 + par. For example, a stored 1 on a
			// par-4 hole selects item 4, and the putt wheel range becomes 0 to 4.
			if (!secondHalf) {
				scoringWheel.setCurrentItem(((Integer) setValues.get(hole) - 1)
						+ ((Integer) playerGroup.getPars().get(currentHole)));
				int maxValue = ((Integer) setValues.get(hole) - 1)
						+ ((Integer) playerGroup.getPars().get(currentHole));
				// 赋值推杆内容
				NumericWheelAdapter adapter1 = new NumericWheelAdapter(0,
						maxValue);
				putterWheel.setAdapter(adapter1);
			} else {
				scoringWheel.setCurrentItem(((Integer) setValues.get(hole) - 1)
						+ ((Integer) playerGroup.getNextPars().get(currentHole)));
				int maxValue = ((Integer) setValues.get(hole) - 1)
						+ ((Integer) playerGroup.getNextPars().get(currentHole));
				// 赋值推杆内容
				NumericWheelAdapter adapter1 = new NumericWheelAdapter(0,
						maxValue);
				putterWheel.setAdapter(adapter1);
			}
		}

		// -1 means no putt count is stored. The putt wheel's current item is saved first, while
		// the old adapter is still in place. The range is then rebuilt from the stroke value (par
		// - 1 when that value is 0), and the wheel moves to item 2.
		if ((Integer) setPutValues.get(hole) == -1) {
			// 赋值currentPlayer的推杆值
			ArrayList currentPlayerPutValue = (ArrayList) playerPutValues
					.get(currentPlayerIndex);
			currentPlayerPutValue.set(currentHole,
					putterWheel.getCurrentItem());
			if (!secondHalf) {
				int maxValue = ((Integer) setValues.get(hole) - 1)
						+ ((Integer) playerGroup.getPars().get(currentHole));
				// 赋值推杆内容
				NumericWheelAdapter adapter1 = new NumericWheelAdapter(0,
						maxValue);
				putterWheel.setAdapter(adapter1);
				currentPlayer.setPutvalues(currentPlayerPutValue);
			} else {
				int maxValue = ((Integer) setValues.get(hole) - 1)
						+ ((Integer) playerGroup.getNextPars().get(currentHole));
				// 赋值推杆内容
				NumericWheelAdapter adapter1 = new NumericWheelAdapter(0,
						maxValue);
				putterWheel.setAdapter(adapter1);
				currentPlayer.setNextputValues(currentPlayerPutValue);
			}
			putterWheel.setCurrentItem(2);
		} else {
			// A stored putt count caps the putt wheel at the stroke wheel's current item and
			// selects the stored count.
			int maxValue = scoringWheel.getCurrentItem();
			NumericWheelAdapter adapter1 = new NumericWheelAdapter(0, maxValue);
			putterWheel.setAdapter(adapter1);
			putterWheel.setCurrentItem((Integer) setPutValues.get(hole));
		}

		ArrayList pars;
		if (!secondHalf) {
			pars = playerGroup.getPars();
		} else {
			pars = playerGroup.getNextPars();
		}
		parText.setText("Par  " + pars.get(hole));
		for (int i = 0; i < playerGroup.getScoringPlayers().size(); i++) {
			ScoringPlayer mplayer = (ScoringPlayer) playerGroup
					.getScoringPlayers().get(i);
			Log.e("ChangePole", "所有操作后  player name ==" + mplayer.getName()
					+ "values == " + mplayer.getValues().toString());
		}
	}

	/** 从Intent读取记分队员数据 */
	private void saveResultDateTime() {
		// The group and the half are read first, since holeCount and every list chosen below
		// depend on secondHalf.
		Intent intent = getIntent();
		try {
			playerGroup = (ScoringPlayerGroup) intent
					.getSerializableExtra("ScoringPlayerGroup");
			secondHalf = playerGroup.isSecondHalf();
			// 传递进来的是第几半场,holeCount
			if (!secondHalf) {
				holeCount = playerGroup.getPars().size();
			} else {
				holeCount = playerGroup.getNextPars().size();
			}
			scoringPlayers = playerGroup.getScoringPlayers();
			currentPlayerIndex = 0;
			// The first player starts as current, matching the layout that initViews highlights.
			currentPlayer = (ScoringPlayer) playerGroup.getScoringPlayers()
					.get(0);
			playerCount = playerGroup.getScoringPlayers().size();

			// 按照队员进入的顺序将scoringPlayers的rank索引值变掉
			for (int i = 0; i < playerCount; i++) {
				((ScoringPlayer) playerGroup.getScoringPlayers().get(i))
						.setRank(i);
			}
			// 传递过来的所有队员数据,按上下半场取值
			for (int i = 0; i < scoringPlayers.size(); i++) {
				ArrayList values;
				ArrayList putValues;
				if (!secondHalf) {
					values = ((ScoringPlayer) scoringPlayers.get(i))
							.getValues();
					putValues = ((ScoringPlayer) scoringPlayers.get(i))
							.getPutvalues();
				} else {
					values = ((ScoringPlayer) scoringPlayers.get(i))
							.getNextValues();
					putValues = ((ScoringPlayer) scoringPlayers.get(i))
							.getNextputValues();
				}
				playerValues.add(values);
				playerPutValues.add(putValues);
			}

		} catch (Exception e) {
			// Any failure while reading the extra shows a short toast; fields not yet assigned
			// keep their earlier values.
			e.printStackTrace();
			Toast.makeText(this, "传递队员数组出错..", Toast.LENGTH_SHORT).show();
		}

	}

	/** 设置标题和返回按钮 */
	private void formatDateTime() {
		setTitleText("打球计分");
		setLeftButton("返回", new AbandonRoundClickListener(this));
	}

	/** 初始化各个View */
	private void initViews() {
		// The cover flow is set up before the wheels are looked up; setupCoverFlow needs only the
		// group, secondHalf, holeCount and currentHole.
		coverFlow = (CoverFlow) findViewById(R.id.coverflow);
		setupCoverFlow(coverFlow, true);
		parText = (TextView) findViewById(R.id.par_text);
		scoringWheel = (WheelView) findViewById(R.id.wheel_scoring);
		putterWheel = (WheelView) findViewById(R.id.wheel_putter);
		// One layout per player; the one at currentPlayerIndex gets the highlighted background,
		// and each gets a ViewScaler as a pre-draw listener.
		for (int i = 0; i < playerCount; i++) {
			final ScoringNameLayout nameLayout = new ScoringNameLayout(this);
			nameLayout.setId(i);
			nameLayout.setPlayerName(((ScoringPlayer) playerGroup
					.getScoringPlayers().get(i)).getName());
			nameLayout.setScoreText("E");
			if (currentPlayerIndex == i) {
				nameLayout.setBackgroundResource(R.drawable.scoring_button_blau_bg);
			} else {
				nameLayout.setBackgroundResource(R.drawable.scoring_button_bg);
			}
			nameLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			// 监听视图变化
			ViewTreeObserver observer = nameLayout.getViewTreeObserver();
			ViewScaler viewScaler = new ViewScaler(nameLayout);
			observer.addOnPreDrawListener(viewScaler);
			nameLayouts.add(nameLayout);
		}

		pagedGrid = (PagedDragDropGrid) findViewById(R.id.pagedDragDropGrid);
		// The grid adapter, its click and long-click listeners and the page listener all receive
		// this activity.
		gridAdapter = new ScoringGridAdapter(this, this, new PlayerClickListener(
				this), new ScoringLongClickListener(this));
		pagedGrid.setAdapter(gridAdapter);
		pagedGrid.setOnPageChangedListener(new GridPageListener(this));

		// 填充杆数选择控件的内容
		NumericWheelAdapter adapter;
		int par;
		// The stroke wheel's label set is chosen only from the first hole's par.
		if (!secondHalf) {
			par = (Integer) playerGroup.getPars().get(0);
		} else {
			par = (Integer) playerGroup.getNextPars().get(0);
		}

		// Each label set has 一杆进洞 at index 0 and 标准杆 at index par - 1. A par of 5 or 4 picks its
		// own set, and any other par gets the par-3 set; the wheel has items 0 to 19.
		if (par == 5) {
			adapter = new NumericWheelAdapter(0, 19, "", parFiveLabels);
			scoringWheel.setAdapter(adapter);
		} else if (par == 4) {
			adapter = new NumericWheelAdapter(0, 19, "", parFourLabels);
			scoringWheel.setAdapter(adapter);
		} else {
			adapter = new NumericWheelAdapter(0, 19, "", parThreeLabels);
			scoringWheel.setAdapter(adapter);
		}

		// The putt wheel starts at 0 to par - 1 for currentHole, and refreshHole later replaces
		// that range.
		updateParWheel();

		ScoringWheelChangeListener onWheelChangedListener = new ScoringWheelChangeListener(
				this);
		ScoringWheelScrollListener onWheelScrollListener = new ScoringWheelScrollListener(
				this);

		// One change listener and one scroll listener are shared by both wheels.
		scoringWheel.addChangingListener(onWheelChangedListener);
		putterWheel.addChangingListener(onWheelChangedListener);
		scoringWheel.addScrollingListener(onWheelScrollListener);
		putterWheel.addScrollingListener(onWheelScrollListener);

	}

	/** Return to the first player in the player group. */
	final void resetToFirstPlayer() {
		// currentPlayer and currentPlayerIndex must be reset before refreshHole, which reads
		// both.
		currentPlayerIndex = 0;
		currentPlayer = (ScoringPlayer) playerGroup.getScoringPlayers().get(0);
		refreshHole(currentHole);

		// Only layout 0 gets the highlighted background, matching the reset index.
		for (int i = 0; i < playerCount; i++) {
			if (i == 0) {
				((ScoringNameLayout) nameLayouts.get(0)).setBackgroundResource(
						R.drawable.scoring_button_blau_bg);
			} else {
				((ScoringNameLayout) nameLayouts.get(i)).setBackgroundResource(
						R.drawable.scoring_button_bg);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_control);
		// Intent data first, then the title, then the views. refreshHole(0) needs the wheels and
		// name layouts to exist.
		saveResultDateTime();
		formatDateTime();
		initViews();
		registerViewIds();
		refreshHole(0);
	}

	/**
	 * Hands the title, wheel and grid view ids to the base class's addPreDrawListeners.
	 */
	private void registerViewIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.wheel_layout, R.id.wheel_scoring, R.id.wheel_putter,
				R.id.pole, R.id.push_rod, R.id.pagedDragDropGrid });
	}

	/**
	 * Sets the putt wheel range to 0 through par - 1 for currentHole, so par 4 gives 0 to 3.
	 */
	final void updateParWheel() {
		ArrayList pars;
		if (!secondHalf) {
			pars = playerGroup.getPars();
		} else {
			pars = playerGroup.getNextPars();
		}
		int currentpar = (Integer) pars.get(currentHole);
		final NumericWheelAdapter adapter = new NumericWheelAdapter(0,
				currentpar - 1);
		putterWheel.setAdapter(adapter);
	}

	/**
	 * When set, onResume moves the cover flow to item holeCount - 1.
	 */
	boolean selectLastHole = false;
	/**
	 * Switches scoreAt between reading index hole and index hole - 1.
	 */
	boolean cumulativeScores = false;
	/**
	 * Stroke wheel labels by item index for par-3 holes; blank entries label the higher items.
	 */
	String parThreeLabels[] = { "一杆进洞", "        小鸟", "    标准杆", "        柏忌",
			"    双柏忌", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "" };
	String parFourLabels[] = { "一杆进洞", "        老鹰", "        小鸟", "    标准杆",
		"        柏忌", "    双柏忌", "", "", "", "", "", "", "", "", "", "", "",
		"", "", "", "" };
	String parFiveLabels[] = { "一杆进洞", "    信天翁", "      老鹰", "        小鸟",
			"    标准杆", "        柏忌", "    双柏忌", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "" };

	@Override
	protected void onResume() {
		super.onResume();
		{
			if (selectLastHole == true) {
				// The last hole of the half.
				coverFlow.setSelection(holeCount - 1);
			}
		}
	}

}
