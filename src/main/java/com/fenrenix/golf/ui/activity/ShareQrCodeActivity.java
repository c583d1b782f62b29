/*
 * Sets up a share sheet by creating a WeChat API handle and registering the app with it. Each of
 * the three buttons (share to chat session, share to moments, cancel) then gets its own
 * ShareQrCodeClickListener bound to this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.aldevel.golf.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareQrCodeActivity extends BaseActivity{
    private static final String TAG = ShareQrCodeActivity.class.getSimpleName();
    IWXAPI wxApi;
    private Handler handler = new ShareQrCodeHandler(this);

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_qr_list);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		View tempShareSession = this.findViewById(R.id.btn_share_session);
		View tempShareQuan = this.findViewById(R.id.btn_share_quan);
		View tempCancel = this.findViewById(R.id.btn_cancel);
		tempShareSession.setOnClickListener(new ShareQrCodeClickListener(this));
		tempShareQuan.setOnClickListener(new ShareQrCodeClickListener(this));
		tempCancel.setOnClickListener(new ShareQrCodeClickListener(this));
	}
}
