/*
 * Handles the invite screen's buttons. Send joins the picked contacts' numbers with the typed
 * number and starts an invite thread. Add either turns the typed number into a contact entry or
 * opens the contact picker. Tapping the number field hides the picker hint.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ContactInfo;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

class RecommendButtonClickListener implements OnClickListener {

		final RecommendToFriendsActivity activity;

		RecommendButtonClickListener(RecommendToFriendsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Read once up front because both the send and add branches use the typed text.
			String mobile = activity.mobileNumEdit.getText().toString();

			switch (v.getId()) {
			case R.id.send_btn:
				String mobileNumStr = ContactInfo.getMobileNumStr();
				// Example: if the picked contacts give "X" and "Y" is typed, "X,Y" is sent. With
				// nothing picked, the typed text is sent alone.
				mobile = StringUtil.isBlank(mobileNumStr) ? mobile : mobileNumStr + ","
						+ mobile;

				if (StringUtil.isBlank(mobile)) {
					Toast.makeText(activity, "发送电话号不能为空", Toast.LENGTH_SHORT)
							.show();
				} else {
					Log.d(activity.tag, "Mobile Number:" + mobile);
					SendInviteThread thread = new SendInviteThread(activity, mobile);
					activity.showWaitDialog(R.string.common_waiting_please, thread);
					thread.start();
				}

				// The selection is cleared whether or not sending started, so a rejected blank
				// attempt also drops the picked contacts.
				ContactInfo.cleanList();
				activity.selectedFriendsLayout.removeAllViews();
				break;

			case R.id.add_friends_btn:
				// Selected state: the typed number becomes a contact whose name and only phone are
				// that number. Unselected: ChoosesFriendsActivity opens instead.
				if (activity.addFriendsButton.isSelected()) {
					if (!StringUtil.isBlank(mobile)) {
						ContactInfo info = new ContactInfo();
						info.contactName = mobile;
						List<String> phone = new ArrayList<String>();
						phone.add(mobile);
						info.contactPhone = phone;
						ContactInfo.addContactInfo(info);
						
						// Redraws from the shared static list so the new entry appears with the
						// contacts picked before.
						activity.renderContacts(ContactInfo.getContactInfoList());
						activity.updateAddButton(true);
						activity.chooseFriendText.setVisibility(View.VISIBLE);
						activity.mobileNumEdit.setText("");
					}
				} else {
					Intent intent = new Intent(activity,ChoosesFriendsActivity.class);
					activity.startActivity(intent);
				}
				break;
				
			case R.id.mobile_num_enter_edit:
				activity.chooseFriendText.setVisibility(View.GONE);
				break;

			default:
				break;
			}

		}

	}
