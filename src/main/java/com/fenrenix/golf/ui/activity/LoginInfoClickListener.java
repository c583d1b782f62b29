/*
 * Click dispatcher for the member info screen that switches on the clicked view's id. The photo
 * row opens MemberToTakePicActivity with request code 2201. The name button swaps the name label
 * for an editable field. The phone and password buttons open their change screens.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.aldevel.golf.R;

class LoginInfoClickListener implements View.OnClickListener {
    private final MemberLoginInfo activity;

    LoginInfoClickListener(MemberLoginInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_photo_layout: {
                Intent intent1 = new Intent();
                intent1.setClass(activity, MemberToTakePicActivity.class);
                activity.startActivityForResult(intent1, 2201);

            }
            break;
            case R.id.btn_member_name: {
                activity.nameEditText.setVisibility(View.VISIBLE);
                activity.nameTextView.setVisibility(View.INVISIBLE);
                // Setting the selection to the text's length puts the cursor after the current
                // name, ready for editing.
                activity.nameEditText.setSelection(activity.nameEditText.length());
            }
            break;
            case R.id.btn_member_number:
                Intent intent1 = new Intent(activity,ChangPhoneActivity.class);
                activity.startActivity(intent1);
                break;
            case R.id.btn_pwd_modify_title:
                Intent intent = new Intent(activity,ChangeKeyActivity.class);
                activity.startActivity(intent);
                break;
            default:
                // Any other id is only logged, and nothing happens.
                Log.d(MemberLoginInfo.TAG, "Error OnClickListener event! no case selected!");
                break;
        }
    }
}
