/*
 * Shows the result of a finished registration. onCreate inflates the layout, looks up the views,
 * wires click listeners and the title bar, then copies the name, mobile and password intent extras
 * into three text views. Three of the text views and the confirm button all get listeners of the
 * same class. A handler field is built with a reference to this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.aldevel.golf.R;

public class CompleteRegidteredActivity extends BaseActivity {
    private TextView registeredNameText;
    private TextView registeredNumberText;
    private TextView registeredPasswordText;
    private TextView registeredPasswordNumberText;
    private Button sureButton;
    private String name;
    String mobile;
    String password;
    /**
     * Created when the activity object is constructed, so it already exists before onCreate runs.
     */
    Handler handler = new RegisterHandler(this);

    /**
     * 为标题栏增加事件
     */
    private void saveResultDateTime() {
        // Sets the title and both title-bar buttons; each button listener is given this activity.
        setTitleText("用户注册");
        setLeftButton("返回", new CancelRegisterClickListener(this));
        setRightButton("客服", new ConfirmRegisterClickListener(this));
    }

    /**
     * 初始化控件
     */
    private void formatDateTime() {
        registeredNameText = (TextView) findViewById(R.id.tv_registered_name);
        registeredNumberText = (TextView) findViewById(R.id.tv_complete_rg_number);
        registeredPasswordText = (TextView) findViewById(R.id.tv_complete_rg_password);
        sureButton = (Button) findViewById(R.id.bt_complete_rg_sure);
        registeredPasswordNumberText = (TextView) findViewById(R.id.tv_complete_rg_password_number);

    }

    /**
     * Each view gets its own listener instance, all of one class bound to this activity.
     * formatDateTime must run first, or these fields are still null.
     */
    private void bindClickListeners() {
        registeredPasswordText.setOnClickListener(new RegisterSureClickListener(this));
        registeredNumberText.setOnClickListener(new RegisterSureClickListener(this));
        registeredNameText.setOnClickListener(new RegisterSureClickListener(this));
        sureButton.setOnClickListener(new RegisterSureClickListener(this));
    }

    /**
     * 注册ViewID
     */
    private void registerViewIds() {
        // One array covers the shared title-bar ids plus the ids of this registration summary
        // layout.
        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout, R.id.common_title_linearLayout
                , R.id.left_button, R.id.right_button, R.id.right_little_button,
                R.id.rl_complete_rg, R.id.tv_complete_rg_respect, R.id.tv_registered_name,
                R.id.tv_complete_rg_hello, R.id.rl_complete_rg_information, R.id.rl_complete_rg_person,
                R.id.ll_complete_rg_phone, R.id.ll_complete_rg_phonenumber, R.id.tv_complete_rg_tel,
                R.id.tv_complete_rg_number, R.id.ll_complete_rg_land_key, R.id.tv_complete_rg_password,
                R.id.tv_complete_rg_password_number, R.id.rl_complete_rg_sure_all, R.id.bt_complete_rg_sure
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_registered);
        // Views must be looked up before listeners are bound and before the intent values below
        // are written into them.
        formatDateTime();
        bindClickListeners();
        saveResultDateTime();
        registerViewIds();
        // The three extras are read by key; getStringExtra yields null for any key that is absent.
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        mobile = intent.getStringExtra("mobile");
        password = intent.getStringExtra("password");
        registeredNameText.setText(name);
        registeredNumberText.setText(mobile);
        // The password text goes into registeredPasswordNumberText. registeredPasswordText only
        // receives a click listener.
        registeredPasswordNumberText.setText(password);
    }

}
