/*
 * Removes one contact from the list given at construction, using the clicked view's tag as the
 * index, then redraws the list. The tag must hold a decimal index within the list's bounds.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenrenix.golf.entity.ContactInfo;

import java.util.List;

class RemoveContactClickListener implements OnClickListener{
		
	final RecommendToFriendsActivity activity;
	final List<ContactInfo> contacts;
	
	RemoveContactClickListener(RecommendToFriendsActivity activity, List<ContactInfo> contacts){
		this.activity = activity;
		this.contacts = contacts;
	}
		
	@Override
	public void onClick(View v) {
		int position = Integer.parseInt(v.getTag().toString());
		contacts.remove(position);
		activity.renderContacts(contacts);
	}
}
