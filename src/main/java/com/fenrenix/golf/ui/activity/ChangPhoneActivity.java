/*
 * Shows the phone number change screen. `onCreate` sets the layout, registers size scaling for the
 * title bar and row views, sets the title and back button, and wires the change-number row to
 * `PhoneRowClickListener`.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.aldevel.golf.R;

public class ChangPhoneActivity extends BaseActivity{

    private RelativeLayout changePhoneLayout;
    
    /**
     * Every id must exist in `activity_change_phonenumber`, and this runs after `setContentView`,
     * because each id is looked up to attach a scaler.
     */
    private void setupViewSizes()
    {
        int[] viewIds = new int[] { 
                R.id.common_title_relativeLayout, 
                R.id.common_title_linearLayout, 
                R.id.left_button,
                R.id.right_button, 
                R.id.right_little_button,
                /*输入原手机号码验证部分*/
                R.id.rl_change_pn_layout,
                R.id.tv_change_pn_content,
                R.id.rl_change_pn_number_lay,
                R.id.tv_change_pn_number,
                
                /*更换手机号码部分*/
                R.id.rl_change_phone,
                R.id.tv_change_phone,
                R.id.tv_change_phone_image
        };
        addPreDrawListeners(viewIds);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phonenumber);
        
        setupViewSizes();
        
        setTitleText("手机号码修改");
        setLeftButton(getResources().getString(R.string.common_back_button), new BackClickListener(this));
        
        // The same row registered for scaling above also receives the click listener.
        changePhoneLayout = (RelativeLayout)findViewById(R.id.rl_change_phone);
        changePhoneLayout.setOnClickListener(new PhoneRowClickListener(this));
    }
    
}
