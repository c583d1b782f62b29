/*
 * Share screen for a finished booking: it builds a message from the logged-in member's nickname,
 * the course name and the tee time passed in the intent, registers the messaging SDK, wires the
 * four share buttons, and starts ShareTextThread behind a wait dialog with the same pieces.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.DateUtil;

import java.util.Calendar;

/**
 * 分享到第三方的界面
 */
public class GolfClubListOrderActivity extends BaseActivity
{
    private static final String TAG = GolfClubListOrderActivity.class.getSimpleName();

    /** 微信API */
    com.tencent.mm.sdk.openapi.IWXAPI wxApi;
    
    Handler handler = new OrderHandler(this);

	private String reserveName, dateTimeText;
	String shareText;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golfclublist_order);
        wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        
        reserveName = getIntent().getStringExtra("reserveName");
        
        // The "dateTime" extra is in seconds, defaulting to 0 when absent; it is scaled by 1000
        // where a Date is needed.
        long golfTimeSeconds = getIntent().getLongExtra("dateTime", 0);
        dateTimeText = DateUtil.formatCommaMinute(golfTimeSeconds);
        
        java.util.Date cal = DateUtil.getDateFromMillis(golfTimeSeconds * 1000);
        String amPm = DateUtil.getAmPm(cal, true);

        String memberAuth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        // The member is looked up by the stored login auth token; its nickname opens the message.
        MemberInfo memberInfo = MemberDao.findByAuth(memberAuth);
        shareText = "您好！我是" + memberInfo.memberNickName + "，我已经订好" + reserveName + "，开球时间是" + 
        dateTimeText + amPm + "。请准时来打球。" + "\n" + "祝天天好心情！" +"\n来自：高尔夫管家";
        
        LinearLayout share_offset_layout = (LinearLayout)findViewById(R.id.orderlist_share_offset_layout);
        View sms_share_btn = findViewById(R.id.btn_sms_share);
        View wx_share_btn = findViewById(R.id.btn_weixin_share);
        View weibo_share_btn = findViewById(R.id.btn_weibo_share);
        View cancel_share_btn = findViewById(R.id.btn_cancel);
        sms_share_btn.setOnClickListener(new ShareClickListener(this));
        wx_share_btn.setOnClickListener(new ShareClickListener(this));
        weibo_share_btn.setOnClickListener(new ShareClickListener(this));
        cancel_share_btn.setOnClickListener(new ShareClickListener(this));
        
        String nickName = memberInfo.memberNickName;
        // Receives the nickname, course name and formatted time separately rather than the
        // finished shareText.
        ShareTextThread thread = new ShareTextThread(this, nickName, reserveName, dateTimeText + amPm);
        showWaitDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
