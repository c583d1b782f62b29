/*
 * Shows one game's results as a two-part score table: a fixed left table with rank, name, gross
 * and net, and a right table that scrolls sideways with per-hole scores, IN, OUT and handicap.
 * onCreate binds the views, pairs the title and data scroll views, and starts
 * GameScoreUserLoaderThread behind a wait dialog, using the game ID from the intent. Building the
 * table needs a set order. data() fills the header lists and the rank-sorted rows from gsu.
 * initLeftTitles() and then initRightTitles() append column widths in column order. Only then can
 * saveResultDateTime() add rows, because every row reads those widths by index.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.GameScoreUser;
import com.fenrenix.golf.user_defined.DTextView;
import com.fenrenix.golf.util.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 比赛结果汇总(单个球员信息)
 * 
 */
public class GameScoreUserActivity extends BaseActivity {
	/**
	 * Fixed left table; saveResultDateTime() adds one twoDigits() row to it for each result.
	 */
	TableLayout left;
	/**
	 * Right table that scrolls sideways; it gets the rightRow() row with the same index as each
	 * left row.
	 */
	TableLayout data;
	private MyHorizontalScrollView titleScrollView; // title横向滚动条
	private MyHorizontalScrollView dataScrollView; // data横向滚动条
	/**
	 * Overwritten by every setupTitle() and setupTitleInView() call, so it ends up holding the
	 * upper text view of the last header set.
	 */
	private TextView titleUp;
	/**
	 * Each row is a list indexed like tt and head: 0 rank, 1 name, 2 gross, 3 net, 4 to 21 holes,
	 * 22 IN, 23 OUT, 24 handicap, when the holes string splits into 18 values.
	 */
	List data_list = new ArrayList(); // 所有数据（每行包括排名等列）
	private List tt; // 标题的KEY
	private List head; // 标题的显示
	/**
	 * Entries are appended in call order, so index n holds column n's width only if the headers
	 * are set up once, from left to right.
	 */
	private List columnItemWidth = new ArrayList(); // 列宽
	private String gid; // 比赛ID
	String packs;
	/**
	 * Source records for data(), which casts each element to GameScoreUser; rows with a rank are
	 * later placed by that rank, whatever their order here.
	 */
	List gsu = new ArrayList();
	@SuppressLint("HandlerLeak")
	Handler handler = new GameScoreUserHandler(this);

	// 根据排名对data_list中的list重新排序
	private List order(List l) {
		// 定义结果条列表
		// 最简单的浅拷贝
		List dl = new ArrayList();
		// The copy starts in the incoming order, so a row without a rank keeps its index unless a
		// ranked row is written over it.
		dl.addAll(l);
		for (int j = 0; j < l.size(); j++) {

			// Rows whose rank is null or empty are skipped. Any other rank must parse as an
			// integer from 1 to the list size, or parseInt or set throws. If two rows share a
			// rank, the later one takes the slot. Example: rows ranked "2", "3", "1" go to slots
			// 1, 2, 0, giving the order 1, 2, 3.
			if ((((List) l.get(j)).get(0) != null)
					&& !(((List) l.get(j)).get(0).equals(""))) {
				dl.set(Integer.parseInt((String) ((List) l.get(j)).get(0)) - 1,
						l.get(j));
			}
		}
		return dl;
	}

	// 设置标题的值
	private void setupTitle(int i, int title) {
		// Looks the header cell up in the activity's own layout, so this sets up the fixed left
		// headers.
		RelativeLayout rl = (RelativeLayout) findViewById(title);
		titleUp = (TextView) rl.findViewById(R.id.game_score_title_up);
		TextView titleDown = (TextView) rl
				.findViewById(R.id.game_score_title_down);
		titleUp.setText((String) head.get(i));
		titleDown.setText((String) tt.get(i));
		titleUp.setTextColor(getResources().getColor(R.color.black));
		titleDown.setTextColor(getResources().getColor(R.color.black));
		titleUp.setBackgroundResource(R.drawable.text_bg);
		// Stores the cell's width as it is at call time; twoDigits() sizes the left data cells
		// from entries 0 to 3.
		columnItemWidth.add(rl.getWidth());
	}

	// 设置标题的值在view中
	private void setupTitleInView(int i, int title, View view) {

		// The cell is searched in the right-side view, which is not yet added to the screen, so a
		// fixed width is stored instead of its own.
		RelativeLayout rl = (RelativeLayout) view.findViewById(title);
		titleUp = (TextView) rl.findViewById(R.id.game_score_title_up);
		TextView titleDown = (TextView) rl
				.findViewById(R.id.game_score_title_down);
		titleUp.setText((String) head.get(i));
		titleDown.setText((String) tt.get(i));
		titleUp.setTextColor(getResources().getColor(R.color.black));
		titleDown.setTextColor(getResources().getColor(R.color.black));
		titleUp.setBackgroundResource(R.drawable.text_bg);
		// A fixed 64 dp converted to pixels by the screen density, e.g. 128 px at density 2.0; the
		// int cast drops any fraction.
		columnItemWidth.add((int) (64.0F * GolfHousekeeper.displayMetrics.density));
	}

	// 显示数据
	void data(String packs) {
		// 设置titleDown的值
		tt = new ArrayList();
		// Lower header text: indices 0 to 3 belong to the left columns, the rest to the right
		// columns set up in initRightTitles().
		tt.add("RANK");
		tt.add("NAME");
		tt.add("GROSS");
		tt.add("NET");
		// Each comma-separated value in packs becomes one lower header after NET; it must give
		// exactly 18 values for the IN, OUT and handicap labels to land at indices 22 to 24, which
		// initRightTitles() reads.
		String[] ll = packs.split(",");
		for (int i = 0; i < ll.length; i++) {
			tt.add(ll[i]);
		}
		tt.add("36");
		tt.add("36");
		tt.add("PEORIA HDCP");

		// Upper header text, in the same index order as tt.
		head = new ArrayList();
		head.add("排名");
		head.add("姓名");
		head.add("总杆");
		head.add("净杆");
		for (int i = 0; i < ll.length; i++) {
			// Evaluated left to right as integer addition and then string joining, so the first
			// hole is labelled "1", not "01".
			head.add(i + 1 + "");
		}
		head.add("IN");
		head.add("OUT");
		head.add("差点");
		// Builds one row per GameScoreUser in the same column order as tt; values are stored as
		// returned and are cast to String when shown.
		for (int i = 0; i < gsu.size(); i++) {
			List reslut = new ArrayList();
			reslut.add(((GameScoreUser) gsu.get(i)).getRank());
			reslut.add(((GameScoreUser) gsu.get(i)).getName());
			reslut.add(((GameScoreUser) gsu.get(i)).getGross());
			reslut.add(((GameScoreUser) gsu.get(i)).getNet());
			// The holes string must also split into 18 values, or rightRow() reads past the
			// end of this row.
			String[] scores = ((GameScoreUser) gsu.get(i)).getHoles()
					.split(",");
			for (int m = 0; m < scores.length; m++) {
				reslut.add(scores[m]);
			}
			reslut.add(((GameScoreUser) gsu.get(i)).getIn());
			reslut.add(((GameScoreUser) gsu.get(i)).getOut());
			reslut.add(((GameScoreUser) gsu.get(i)).getPeoria());
			// Rows are appended to whatever data_list already holds before sorting.
			data_list.add(reslut);
		}
		// data_list is replaced by the rank-ordered copy that order() builds.
		data_list = order(data_list);
	}

	// 格式化页面
	private void formatDateTime() {
		// 初始化
		left = ((TableLayout) findViewById(R.id.left_table));
		// Both tables must be bound here before saveResultDateTime() adds rows to them.
		data = ((TableLayout) findViewById(R.id.data_table));
		// 设置头部按钮
		setTitleText(getResources().getString(R.string.game_score_title));
		setLeftCustomButton(
				getResources().getString(R.string.common_back_button),
				new GameScoreUserBackListener(this));
	}

	// 左边部分的标题
	final void initLeftTitles() {
		// Must run before initRightTitles(): these four calls append widths 0 to 3, which
		// twoDigits() reads.
		setupTitle(0, R.id.game_score_title_RANK);
		setupTitle(1, R.id.game_score_title_NAME);
		setupTitle(2, R.id.game_score_title_GROSS);
		setupTitle(3, R.id.game_score_title_NET);
	}

	// 右边部分的标题，对应方法rightRow()
	final void initRightTitles() {
		LayoutInflater inflater = this.getLayoutInflater();
		// Inflated without a parent, so the header strip joins the screen only when it is added to
		// titleScrollView at the end.
		View view = inflater.inflate(R.layout.game_score_right_side, null);
		// Indices 4 to 24 of head and tt fill the 18 hole cells, IN, OUT and the handicap cell,
		// and append widths 4 to 24.
		setupTitleInView(4, R.id.game_score_right_title_1, view);
		setupTitleInView(5, R.id.game_score_right_title_2, view);
		setupTitleInView(6, R.id.game_score_right_title_3, view);
		setupTitleInView(7, R.id.game_score_right_title_4, view);
		setupTitleInView(8, R.id.game_score_right_title_5, view);
		setupTitleInView(9, R.id.game_score_right_title_6, view);
		setupTitleInView(10, R.id.game_score_right_title_7, view);
		setupTitleInView(11, R.id.game_score_right_title_8, view);
		setupTitleInView(12, R.id.game_score_right_title_9, view);
		setupTitleInView(13, R.id.game_score_right_title_10, view);
		setupTitleInView(14, R.id.game_score_right_title_11, view);
		setupTitleInView(15, R.id.game_score_right_title_12, view);
		setupTitleInView(16, R.id.game_score_right_title_13, view);
		setupTitleInView(17, R.id.game_score_right_title_14, view);
		setupTitleInView(18, R.id.game_score_right_title_15, view);
		setupTitleInView(19, R.id.game_score_right_title_16, view);
		setupTitleInView(20, R.id.game_score_right_title_17, view);
		setupTitleInView(21, R.id.game_score_right_title_18, view);
		setupTitleInView(22, R.id.game_score_right_title_in, view);
		setupTitleInView(23, R.id.game_score_right_title_out, view);
		setupTitleInView(24, R.id.game_score_right_title_almost, view);
		// Adds the finished header strip as the title scroll view's content.
		titleScrollView.addView(view);
	}

	/**
	 * 初始化标题
	 */
	private void initTitleBar() {
		// Views of the shared title bar that are handed to addPreDrawListeners().
		int[] ids = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(ids);
	}

	/**
	 * Builds the fixed left part of the row at index from entries 0 to 3, with each cell sized to
	 * the matching stored header width so it lines up under its header.
	 */
	public TableRow twoDigits(int index) {

		TableRow tr = new TableRow(this);

		// 显示左面固定的区域
		LayoutInflater inflater = this.getLayoutInflater();
		View view = inflater.inflate(R.layout.table_row_text, null);

		TextView game_score_RANK_text = (TextView) view
				.findViewById(R.id.game_score_RANK_text);
		TextView game_score_NAME_text = (TextView) view
				.findViewById(R.id.game_score_NAME_text);
		TextView game_score_GROSS_text = (TextView) view
				.findViewById(R.id.game_score_GROSS_text);
		TextView game_score_NET_text = (TextView) view
				.findViewById(R.id.game_score_NET_text);
		// Row values are cast to String, so the getters used in data() must have returned Strings.
		game_score_RANK_text.setText((String) ((List) this.data_list.get(index))
				.get(0));
		game_score_NAME_text.setText((String) ((List) this.data_list
				.get(index)).get(1));
		game_score_GROSS_text.setText((String) ((List) this.data_list
				.get(index)).get(2));
		game_score_NET_text.setText((String) ((List) this.data_list.get(index))
				.get(3));
		game_score_RANK_text
				.setWidth(((Integer) this.columnItemWidth.get(0)).intValue());
		game_score_NAME_text
				.setWidth(((Integer) this.columnItemWidth.get(1)).intValue());
		game_score_GROSS_text
				.setWidth(((Integer) this.columnItemWidth.get(2)).intValue());
		game_score_NET_text
				.setWidth(((Integer) this.columnItemWidth.get(3)).intValue());

		game_score_RANK_text.setTextColor(getResources().getColor(
				R.color.black));
		game_score_NAME_text.setTextColor(getResources().getColor(R.color.black));
		game_score_GROSS_text.setTextColor(getResources().getColor(R.color.black));
		game_score_NET_text
				.setTextColor(getResources().getColor(R.color.black));

		tr.addView(view);// gameScoreLayout

		return tr;
	}

	/**
	 * Builds the scrolling part of the same row from entries 4 to 24, so each row needs at least
	 * 25 entries.
	 */
	public TableRow rightRow(int index) {
		TableRow tr = new TableRow(this);
		// 显示右面可滑动区域，与上面固定区域相对应
		LayoutInflater inflater = this.getLayoutInflater();
		View time_list_online = inflater.inflate(R.layout.item, null);

		DTextView game_score_data1 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data1);
		DTextView game_score_data2 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data2);
		DTextView game_score_data3 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data3);
		DTextView game_score_data4 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data4);
		DTextView game_score_data5 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data5);
		DTextView game_score_data6 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data6);
		DTextView game_score_data7 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data7);
		DTextView game_score_data8 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data8);
		DTextView game_score_data9 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data9);
		DTextView game_score_data10 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data10);
		DTextView game_score_data11 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data11);
		DTextView game_score_data12 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data12);
		DTextView game_score_data13 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data13);
		DTextView game_score_data14 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data14);
		DTextView game_score_data15 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data15);
		DTextView game_score_data16 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data16);
		DTextView game_score_data17 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data17);
		DTextView game_score_data18 = (DTextView) time_list_online
				.findViewById(R.id.game_score_data18);
		DTextView game_score_data_in = (DTextView) time_list_online
				.findViewById(R.id.game_score_data_in);
		DTextView game_score_data_out = (DTextView) time_list_online
				.findViewById(R.id.game_score_data_out);
		DTextView game_score_data_almost = (DTextView) time_list_online
				.findViewById(R.id.game_score_data_almost);

		game_score_data1.setText((String) ((List) this.data_list.get(index))
				.get(4));
		game_score_data2.setText((String) ((List) this.data_list.get(index))
				.get(5));
		game_score_data3.setText((String) ((List) this.data_list.get(index))
				.get(6));
		game_score_data4.setText((String) ((List) this.data_list.get(index))
				.get(7));
		game_score_data5.setText((String) ((List) this.data_list.get(index))
				.get(8));
		game_score_data6.setText((String) ((List) this.data_list.get(index))
				.get(9));
		game_score_data7.setText((String) ((List) this.data_list.get(index))
				.get(10));
		game_score_data8.setText((String) ((List) this.data_list.get(index))
				.get(11));
		game_score_data9.setText((String) ((List) this.data_list.get(index))
				.get(12));
		game_score_data10.setText((String) ((List) this.data_list.get(index))
				.get(13));
		game_score_data11.setText((String) ((List) this.data_list.get(index))
				.get(14));
		game_score_data12.setText((String) ((List) this.data_list.get(index))
				.get(15));
		game_score_data13.setText((String) ((List) this.data_list.get(index))
				.get(16));
		game_score_data14.setText((String) ((List) this.data_list.get(index))
				.get(17));
		game_score_data15.setText((String) ((List) this.data_list.get(index))
				.get(18));
		game_score_data16.setText((String) ((List) this.data_list.get(index))
				.get(19));
		game_score_data17.setText((String) ((List) this.data_list.get(index))
				.get(20));
		game_score_data18.setText((String) ((List) this.data_list.get(index))
				.get(21));
		game_score_data_in.setText((String) ((List) this.data_list.get(index))
				.get(22));
		game_score_data_out.setText((String) ((List) this.data_list.get(index))
				.get(23));
		game_score_data_almost.setText((String) ((List) this.data_list
				.get(index)).get(24));

		// Hole and IN cells take stored widths 4 to 22, so they match the 64 dp headers above
		// them.
		game_score_data1.setWidth(((Integer) this.columnItemWidth.get(4))
				.intValue());
		game_score_data2.setWidth(((Integer) this.columnItemWidth.get(5))
				.intValue());
		game_score_data3.setWidth(((Integer) this.columnItemWidth.get(6))
				.intValue());
		game_score_data4.setWidth(((Integer) this.columnItemWidth.get(7))
				.intValue());
		game_score_data5.setWidth(((Integer) this.columnItemWidth.get(8))
				.intValue());
		game_score_data6.setWidth(((Integer) this.columnItemWidth.get(9))
				.intValue());
		game_score_data7.setWidth(((Integer) this.columnItemWidth.get(10))
				.intValue());
		game_score_data8.setWidth(((Integer) this.columnItemWidth.get(11))
				.intValue());
		game_score_data9.setWidth(((Integer) this.columnItemWidth.get(12))
				.intValue());
		game_score_data10.setWidth(((Integer) this.columnItemWidth.get(13))
				.intValue());
		game_score_data11.setWidth(((Integer) this.columnItemWidth.get(14))
				.intValue());
		game_score_data12.setWidth(((Integer) this.columnItemWidth.get(15))
				.intValue());
		game_score_data13.setWidth(((Integer) this.columnItemWidth.get(16))
				.intValue());
		game_score_data14.setWidth(((Integer) this.columnItemWidth.get(17))
				.intValue());
		game_score_data15.setWidth(((Integer) this.columnItemWidth.get(18))
				.intValue());
		game_score_data16.setWidth(((Integer) this.columnItemWidth.get(19))
				.intValue());
		game_score_data17.setWidth(((Integer) this.columnItemWidth.get(20))
				.intValue());
		game_score_data18.setWidth(((Integer) this.columnItemWidth.get(21))
				.intValue());
		game_score_data_in.setWidth(((Integer) this.columnItemWidth.get(22))
				.intValue());
		// OUT and the last cell use a fixed 120 dp, e.g. 240 px at density 2.0, instead of stored
		// widths 23 and 24.
		game_score_data_out.setWidth((int) (120.0F * GolfHousekeeper.displayMetrics.density));
		game_score_data_almost.setWidth((int) (120.0F * GolfHousekeeper.displayMetrics.density));
		game_score_data1.setTextColor(getResources().getColor(R.color.black));
		game_score_data2.setTextColor(getResources().getColor(R.color.black));
		game_score_data3.setTextColor(getResources().getColor(R.color.black));

		game_score_data4.setTextColor(getResources().getColor(R.color.black));
		game_score_data5.setTextColor(getResources().getColor(R.color.black));
		game_score_data6.setTextColor(getResources().getColor(R.color.black));

		game_score_data7.setTextColor(getResources().getColor(R.color.black));
		game_score_data8.setTextColor(getResources().getColor(R.color.black));
		game_score_data9.setTextColor(getResources().getColor(R.color.black));

		game_score_data10.setTextColor(getResources().getColor(R.color.black));
		game_score_data11.setTextColor(getResources().getColor(R.color.black));
		game_score_data12.setTextColor(getResources().getColor(R.color.black));

		game_score_data13.setTextColor(getResources().getColor(R.color.black));
		game_score_data14.setTextColor(getResources().getColor(R.color.black));
		game_score_data15.setTextColor(getResources().getColor(R.color.black));

		game_score_data16.setTextColor(getResources().getColor(R.color.black));
		game_score_data17.setTextColor(getResources().getColor(R.color.black));
		game_score_data18.setTextColor(getResources().getColor(R.color.black));

		game_score_data_in
				.setTextColor(getResources().getColor(R.color.black));
		game_score_data_out.setTextColor(getResources().getColor(R.color.black));
		game_score_data_almost.setTextColor(getResources().getColor(
				R.color.black));
		// The inflated cells are wrapped in a TableRow, so the data table gets the same kind of
		// child as the left table.
		tr.addView(time_list_online);// gameScoreLayout

		return tr;
	}

	// 设置显示后的数据
	public void saveResultDateTime() {
		// Adds the left and right parts of each index together, so row i of both tables shows the
		// same player; an empty data_list adds nothing.
		int length = this.data_list.size();
		for (int i = 0; i < length; i++) {
			(this.left).addView(twoDigits(i));
			(this.data).addView(rightRow(i));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化
		setContentView(R.layout.game_score_user_info);

		// Each scroll view is given the other through setScrollView, which pairs the header strip
		// with the data rows.
		titleScrollView = (MyHorizontalScrollView) findViewById(R.id.HorizontalScrollView_1);
		dataScrollView = (MyHorizontalScrollView) findViewById(R.id.HorizontalScrollView_2);
		titleScrollView.setScrollView(dataScrollView);
		dataScrollView.setScrollView(titleScrollView);

		// 格式化页面数据
		formatDateTime();
		initTitleBar();
		// The launching intent must carry extras with an "ID" string; with no extras, getExtras()
		// returns null and this line throws.
		gid = this.getIntent().getExtras().getString("ID");
		GameScoreUserLoaderThread gselor = new GameScoreUserLoaderThread(this,
				gid);
		// The dialog is opened before start(), so it is already showing when the loader thread
		// begins.
		this.showWaitDialog(R.string.common_waiting_please, gselor);
		gselor.start();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
