/*
 * Shows consumption records, one row each with the date, project name, amount with the yuan suffix
 * and memo. The row count comes from setCount, not from the list, so callers set both. getView
 * inflates a new row every time, stores its views in shared fields and then binds the record into
 * them.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ConsumeRecordInfo;

import java.util.List;

public class ConsumeRecordAdapter extends PreDrawBaseAdapter {
	private Context             context;
	private List items;
	/**
	 * Returned by getCount and 0 until setCount is called; it must not exceed the list size,
	 * because getView reads items.get(position).
	 */
	private int                 count;

	private LinearLayout		layout;
	private TextView			dateView;
	private TextView			projectView;
	private TextView			moneyView;
	private TextView			detailsView;
	
	public ConsumeRecordAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Stores the row's views in the fields that bindRecord writes to, so it must run first for the
	 * same row.
	 */
	private void initViews(View view) {
		layout = (LinearLayout) view.findViewById(R.id.consumeTotalAdapterLayout);

		dateView = (TextView) view.findViewById(R.id.consumeAdapterDate);
		projectView = (TextView) view.findViewById(R.id.consumeAdapterProject);
		moneyView = (TextView) view.findViewById(R.id.consumeAdapterMoney);
		detailsView = (TextView) view.findViewById(R.id.consumeAdapterDetails);
	}

	private void bindRecord(ConsumeRecordInfo record) {
		dateView.setText(record.consumeDate);
		projectView.setText(record.getConsumeProjectName());
		// Appends the yuan character to the amount, so 120 becomes "120元".
		moneyView.setText(record.consumeMoney + "元");
		detailsView.setText(record.getMemo());
	}

	private void initIds(View view) {
		addPreDrawListeners(new int[] { R.id.consumeAdapterDate, R.id.consumeAdapterProject, R.id.consumeAdapterMoney, R.id.consumeAdapterDetails }, view);
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setRecords(List records) {
		this.items = records;
	}

	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so every row gets fresh views.
		View view = View.inflate(context, R.layout.consume_total_adapter, null);
		ConsumeRecordInfo item = (ConsumeRecordInfo) items.get(position);

		initViews(view);
		initIds(view);
		bindRecord(item);
		
		return view;
	}
	
}
