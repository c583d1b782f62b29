/*
 * Sets up the new-user registration screen: a phone number box, an agree checkbox, a service-terms
 * link and a confirm button, each wired to a listener that receives this activity. onCreate opens
 * the private "config" preferences, binds the views and listeners, then builds the title bar and
 * registers the layout ids for pre-draw handling.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aldevel.golf.R;

public class RegisteredActivity extends BaseActivity {

    private Button leftButton;
    private Button rightButton;
    EditText smsNumberEdit;
    private TextView serviceText;
    CheckBox agreeCheckBox;
    private Button sureButton;
    SharedPreferences config;

    String phoneNumber;

    /** 初始化标题栏 */
    private void saveResultDateTime() {
        setTitleText("新用户注册");

        setLeftButton("返回", new RegisterCloseClickListener(this));

        setRightButton("客服", new RegisterRefreshClickListener(this));
    }

    /** 注册控件ID */
    private void formatDateTime() {
        addPreDrawListeners(new int[] {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.right_little_button, R.id.rl_registered_golf_text, R.id.tv1, R.id.tv2, R.id.rl_registered_ph,
                R.id.et_registered_sms_number, R.id.rl_low_back, R.id.rl_big_content, R.id.registered_bt_select,
                R.id.tv_read_content,R.id.tv_registered_service, R.id.rl_registered_makesure, R.id.bt_registered_sure});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registered);

        // config, smsNumberEdit, agreeCheckBox and phoneNumber are package-visible, so the
        // listener classes of this package that hold this activity can read them.
        config = getSharedPreferences("config", MODE_PRIVATE);

        // 标题 - 返回按钮
        leftButton = (Button) findViewById(R.id.left_button);

        // 标题 - 客服按钮
        rightButton = (Button) findViewById(R.id.right_button);

        // 手机号码
        smsNumberEdit = (EditText) findViewById(R.id.et_registered_sms_number);
        // 同意注册
        agreeCheckBox = (CheckBox) findViewById(R.id.registered_bt_select);
        // 服务条款
        serviceText = (TextView) findViewById(R.id.tv_registered_service);
        // 确定并继续按钮
        sureButton = (Button) findViewById(R.id.bt_registered_sure);

        // The terms link and the confirm button use the same listener class, with a separate
        // instance for each view.
        serviceText.setOnClickListener(new RegisterButtonClickListener(this));

        sureButton.setOnClickListener(new RegisterButtonClickListener(this));

        agreeCheckBox.setOnCheckedChangeListener(new RegisterAgreeCheckListener(this));

        // Title setup and id registration run last, after all the views exist.
        saveResultDateTime();

        formatDateTime();
    }

    Handler handler = new RegisterResultHandler(this);
}
