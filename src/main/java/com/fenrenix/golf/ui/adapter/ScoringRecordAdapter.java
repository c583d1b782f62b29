/*
 * Lists scoring records with the site name, total par and a date in Chinese format. It uses the
 * same row layout, and the same first, middle and last backgrounds, as the result list. Each call
 * inflates a new row, so styling applied at one position never carries over to another.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringListObject;
import com.fenrenix.golf.util.DateUtil;

import java.util.List;

public class ScoringRecordAdapter extends PreDrawBaseAdapter {
    private Context      context;
    private List records;
    
    public ScoringRecordAdapter(Context context, List records) {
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
        
        ScoringListObject recordInfo = (ScoringListObject) records.get(position);
        // Position 0 always gets the first-row background and no divider, even when it is also the
        // last row. For the other rows, being last and the even or odd parity pick the background,
        // so with 5 records position 4 gets the even last-row background.
        if (position == 0) {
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
        
        courtName.setText(recordInfo.getSiteName());
        // totalPar followed by the stroke unit character.
        allParNum.setText(recordInfo.totalPar + "杆");
        // The time arrives as a string of seconds; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        dateTime.setText(DateUtil.formatChineseDateFromSeconds(Long.parseLong(recordInfo.getTime())));
        //初始化键信息
        initIds(view);
        return view;
    }
}
