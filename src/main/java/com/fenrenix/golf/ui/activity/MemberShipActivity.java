/*
 * Lists either memberships or poles in one XListView, switched by the static isMemberShipMode
 * flag. The title bar holds a type-switch control and a release button. onCreate resets the mode,
 * builds the adapter over memberShips and starts the first load with 2100 as the thread argument.
 * onLoadMore fills that same argument slot with the time of the last loaded item. Pull-to-refresh
 * is turned off, and onRefresh does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.MemberShip;
import com.fenrenix.golf.entity.Pole;
import com.fenrenix.golf.util.widget.XListView;
import com.fenrenix.golf.util.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能名称：球会列表界面
 */
public class MemberShipActivity extends BaseActivity implements XListViewListener
{
	XListView	listView;
	MemberShipAdapter		memberShipAdapter;
	PoleAdapter						poleAdapter;
	/**
	 * Raw lists: onLoadMore casts memberShips items to MemberShip and poles items to Pole.
	 */
	List 					memberShips		= new ArrayList();
	List 					poles			= new ArrayList();
	/**
	 * handle back message from thread
	 */
	Handler					handler			= new MemberShipHandler(this);

	/**
	 * Static; onCreate sets it back to true (the membership list), which the title, the
	 * switch button and the first adapter are built for.
	 */
	static boolean			isMemberShipMode	= true;

	/**
	 * 注册id
	 */
	private void registerViewIds()
	{
		int[] viewIds = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.change_type, R.id.right_button };
		addPreDrawListeners(viewIds);
	}
	private void initTitleBar()
	{
				/** 设置标题栏 */
				setTitleText(getResources().getString(R.string.member_ship_list));
				setLeftButton("返回", new MemberShipFinishListener(this));
		setChangeTypeListener(new SwitchTabClickListener(this));
		setRightButton("发布", new ReleaseClickListener(this));

	}

	private void initListView()
	{
				listView = (XListView) findViewById(R.id.MemberShip_ListView);

				// memberShips is set when the field is declared, so this branch runs. The list is
				// still empty at this point, so pull-load starts disabled, because it needs more
				// than 4 items.
				if (memberShips != null)
				{
					listView.setPullLoadEnable(memberShips.size() > 4);
					listView.setPullRefreshEnable(false);
					memberShipAdapter = new MemberShipAdapter(this, memberShips);
					listView.setAdapter(memberShipAdapter);
					listView.setXListViewListener(this);
					listView.setOnItemClickListener(new MemberShipItemClickListener(this));
				}

	}
	/**
	 * Starts a fresh thread with 2100 behind a wait dialog, only for the current mode.
	 */
	final void loadData()
	{
				Log.e("MemberShipActivity", "NetUpdate");
		if (isMemberShipMode)
		{
			MemberShipLoadThread thread = new MemberShipLoadThread(MemberShipActivity.this, 2100);
			showWaitDialog(R.string.common_waiting_please, thread);
			thread.start();
		}
		else
		{
			PoleLoadThread thread = new PoleLoadThread(MemberShipActivity.this, 2100);
			showWaitDialog(R.string.common_waiting_please, thread);
			thread.start();
		}
	}
	@Override
	public void onRefresh()
	{

	}
	@Override
	public void onLoadMore()
	{
		// Reads the last item of the list for the current mode. An empty list makes get(-1) throw
		// IndexOutOfBoundsException, and a time that is not a decimal integer makes parseInt throw
		// NumberFormatException. Example: a last item with time "1400" starts the next load with
		// 1400. No wait dialog is shown for these loads.
		if (isMemberShipMode)
			new MemberShipLoadThread(this, Integer.parseInt(((MemberShip) memberShips.get(memberShips.size() - 1)).time)).start();
		else
			new PoleLoadThread(this, Integer.parseInt(((Pole) poles.get(poles.size() - 1)).time)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_ship);
		// Reset because the field is static and may still hold false from an earlier instance.
		isMemberShipMode = true;
		initTitleBar();
		initListView();
		registerViewIds();
		loadData();
	}
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	@Override
	protected void onResume()
	{
		/** 当从其他Activity回到此Activity，UI更新 */
		super.onResume();
	}
}
