/*
 * Receives the city list built by CityLoadThread on the UI thread and hands it to the activity for
 * display.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.util.sectionlist.SectionItem;

class ChooseCityHandler extends Handler
{

	final ChooseCityActivity activity;

	ChooseCityHandler(ChooseCityActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Code 1 carries the SectionItem array in obj; the cast relies on CityLoadThread being the
		// only sender of this code.
		case 1:
		{
			activity.dismissWaitDialog();
			SectionItem[] sectionItems = (SectionItem[]) msg.obj;
			activity.setupSections(sectionItems);
			break;
		}
		// Other codes are ignored, and the wait dialog is not dismissed for them.
		default:
		}
	}

}
