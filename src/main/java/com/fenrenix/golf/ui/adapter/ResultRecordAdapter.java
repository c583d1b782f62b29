/*
 * Lists score results with the court name, total strokes and a date in Chinese format. The first
 * row, the last row and the rows between get different backgrounds. Every call inflates a new row,
 * so per-row styling such as hiding the divider never has to be undone.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ResultInfo;
import com.fenrenix.golf.util.DateUtil;

import java.util.List;

public class ResultRecordAdapter extends PreDrawBaseAdapter {
    private Context      context;
    private List records;
    
    public ResultRecordAdapter(Context context, List records) {
        this.context = context;
        this.records = records;
    }
    
    private void initIds(View view) {
        addPreDrawListeners(new int[] { R.id.resultRecordAdapterAllParNumRelativeLayout, R.id.item_bg, R.id.resultRecordAdapterAllParNum,
        		R.id.resultRecordAdapterDateTime, R.id.resultRecordAdapterCourtName,R.id.resultRecordAdapterCourtNameICO }, view);
    }
    
    public void setRecords(List records) {
        this.records = records;
    }
    
    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }
    
    @Override
    public Object getItem(int position) {
        return records.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
            // convertView is ignored, so a fresh row is built on every call.
            view = View.inflate(context, R.layout.comment_result_record, null);

        ResultInfo recordInfo = (ResultInfo) records.get(position);
        // With 4 records, position 0 gets the first-row background, 1 (odd) the list colour, 2
        // (even) white, and 3 (last, odd) the odd last-row background. A single record takes the
        // first-row branch, because position 0 is tested before the last-row check.
        if (position == 0) {
			// The first row has no divider line.
			view.findViewById(R.id.item_line).setVisibility(View.GONE);
			view.findViewById(R.id.item_bg)
					.setBackgroundResource(R.drawable.activity_record_first_item_bg);
		} else if (position + 1 == getCount()) {
			if (position % 2 == 0) {
				view.findViewById(R.id.item_bg)
						.setBackgroundResource(
								R.drawable.activity_record_last_item_defaut_bg);
			} else {
				view.findViewById(R.id.item_bg)
						.setBackgroundResource(
								R.drawable.activity_record_last_item_other_bg);
			}
		} else {
			if (position % 2 == 0) {
				view.findViewById(R.id.item_bg).setBackgroundResource(R.color.white);
			} else {
				view.findViewById(R.id.item_bg).setBackgroundResource(
						R.color.record_list_item_bg);
			}
		}

        
        TextView courtName = (TextView) view.findViewById(R.id.resultRecordAdapterCourtName);
        TextView allParNum = (TextView) view.findViewById(R.id.resultRecordAdapterAllParNum);
        TextView dateTime = (TextView) view.findViewById(R.id.resultRecordAdapterDateTime);
        
        courtName.setText(recordInfo.courtName);
        // The total score followed by the stroke unit character.
        allParNum.setText(recordInfo.totalScore + "杆");
        // dateTime is passed to a formatter that takes seconds.
        dateTime.setText(DateUtil.formatChineseDateFromSeconds(recordInfo.dateTime));
        //初始化键信息
        initIds(view);
        return view;
    }
}
