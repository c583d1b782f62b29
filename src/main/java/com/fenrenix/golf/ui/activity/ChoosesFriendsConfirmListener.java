/*
 * Confirm button handler that collects the checked contacts, stores them through ContactInfo, and
 * then closes the friend picker.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.ContactInfo;

import java.util.ArrayList;

//保存数据
class ChoosesFriendsConfirmListener implements View.OnClickListener
{

	final ChoosesFriendsActivity activity;

	ChoosesFriendsConfirmListener(ChoosesFriendsActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// The adapter is null until contacts have loaded, so confirming before then just closes
		// without changing the selection.
		if (activity.friendsAdapter != null)
		{
			activity.selectedContacts = new ArrayList<ContactInfo>();
			boolean[] is = activity.friendsAdapter.getChecked();
			// The checked flags are index-aligned with activity.contacts, so flag i selects
			// contact i; for example, flags [false, true] add only contacts.get(1).
			for (int i = 0; i < is.length; ++i)
			{
				if (is[i])
					activity.selectedContacts.add(activity.contacts.get(i));
			}

			ContactInfo.addContactInfoList(activity.selectedContacts);
		}

		activity.finish();
	}

}
