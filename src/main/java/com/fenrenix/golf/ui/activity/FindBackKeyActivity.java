/*
 * Password recovery screen. A tap on the send-code button checks the mobile number and then runs
 * FindBackKeyCodeThread. A tap on the confirm button checks the mobile number, SMS code and new
 * password and then runs FindBackKeySubmitThread. Each thread is started only after showWaitDialog
 * has received it. The activity is the click listener for both buttons and dispatches on the view
 * id.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.StringUtil;

public class FindBackKeyActivity extends BaseActivity implements View.OnClickListener {


    private EditText mobileEdit;
    private EditText passwordEdit;
    private EditText verificationEdit;
    private Button sureButton;
    Button sendCodeButton;
    /**
     * Created with this activity at field initialisation.
     */
    Handler handler = new FindBackKeyHandler(this);

    /**
     * Only registers the title bar view ids with addPreDrawListeners.
     */
    private void saveResultDateTime() {
        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_findback_send_verification: {
                final String mobile = mobileEdit.getText().toString();
                // A blank number shows a prompt, and break leaves the switch before any thread is
                // created.
                if (StringUtil.isBlank(mobile)) {
                    Toast.makeText(FindBackKeyActivity.this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                FindBackKeyCodeThread thread = new FindBackKeyCodeThread(FindBackKeyActivity.this, mobile);
                showWaitDialog(R.string.common_waiting_please, thread);
                thread.start();
            }
            break;
            case R.id.bt_findback_sure: {
                // The mobile number is passed as typed, while the password and code are trimmed
                // first.
                String mobile = mobileEdit.getText().toString();
                String password = passwordEdit.getText().toString().trim();
                String verification = verificationEdit.getText().toString().trim();

                // All three values must be non-blank before the submit thread is built. Otherwise
                // a single prompt names all three fields.
                if (StringUtil.isBlank(mobile) == true || StringUtil.isBlank(password) == true || StringUtil.isBlank(verification) == true) {
                    Toast.makeText(FindBackKeyActivity.this, "手机号，短信验证码和密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    FindBackKeySubmitThread thread = new FindBackKeySubmitThread(FindBackKeyActivity.this, mobile, verification, password);
                    showWaitDialog(R.string.common_waiting_please, thread);
                    thread.start();
                }

            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局
        setContentView(R.layout.activity_find_back_key);

        setTitleText("找回密码");
        setLeftButton(getResources().getString(R.string.common_back_button), new FindBackKeyCloseListener(this));
        //控件初始化
        passwordEdit = (EditText) findViewById(R.id.et_findback_pw);
        sendCodeButton = (Button) findViewById(R.id.bt_findback_send_verification);
        verificationEdit = (EditText) findViewById(R.id.et_find_verification);
        sureButton = (Button) findViewById(R.id.bt_findback_sure);
        mobileEdit = (EditText) findViewById(R.id.mobile_num_text);

        // Focus is moved to this content text so that none of the edit boxes holds focus when the
        // screen opens.
        TextView textView = (TextView) findViewById(R.id.tv_findback_key_content);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.requestFocus();
        textView.requestFocusFromTouch();

        sendCodeButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        saveResultDateTime();
    }

}
