/*
 * Stand-in for the obfuscated Umeng feedback SDK class (com.umeng.fb.a, named a_2 here because the
 * package com.umeng.fb.a exists): b() prepares the feedback service (nothing to prepare here) and
 * a(Context) opens a plain feedback form, a text field and a send button. A text that is not empty
 * goes as the SDK's feedback request com.umeng.fb.a.b (body {"content": text}) to /feedback on the
 * host of the app's protocol_host setting, the server stand-in, which keeps it; the request is
 * posted with the app's own HttpHelper, deflated as the app's requests are.
 */
package com.umeng.fb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.HttpHelper;
import com.fenrenix.golf.util.ZipUtil;

import org.json.JSONObject;

public class a_2 {

	public static void b() {
	}

	public static void a(Context context) {
		// an activity inside a tab screen shows its dialogs through the tab screen
		Context host = context instanceof Activity && ((Activity) context).getParent() != null ? ((Activity) context).getParent() : context;
		EditText text = new EditText(host);
		new AlertDialog.Builder(host).setTitle("意见反馈").setView(text)
				.setPositiveButton("发送", (dialog, which) -> send(text.getText().toString().trim()))
				.setNegativeButton("取消", null).show();
	}

	static void send(String text) {
		if (text.isEmpty())
			return;
		// Nothing comes back to the app: the post runs on its own thread and a failure only
		// reaches the log, while Umeng's feedback SDK shows developer replies.
		new Thread(() -> {
			try {
				com.umeng.fb.a.b request = new com.umeng.fb.a.b(text, new JSONObject().put("content", text),
						GolfHousekeeper.protocolHost + "/feedback");
				new HttpHelper().sendPost(request.b(), ZipUtil.deflate(request.a().toString().getBytes()));
			} catch (Exception e) {
				android.util.Log.e("umeng.fb", "feedback not sent", e);
			}
		}).start();
	}
}
