/*
 * Downloads an image over HTTP on a worker thread, since Android forbids network calls on the main
 * thread, and hands the decoded Bitmap to the activity's handler as message 10002 so it reaches
 * the handler's thread.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AvatarDownloadThread extends Thread {

	final DatingGamePerInfoActivity activity;
	
	String url;

	public AvatarDownloadThread(DatingGamePerInfoActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		super.run();
		Message msg = activity.handler.obtainMessage(10002);

		try {
			Log.e("src", url);
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream returns null when the bytes are not a decodable image, so the handler
			// can receive a null obj.
			Bitmap map = BitmapFactory.decodeStream(is);
			Log.e("Bitmap", "returned");
			msg.obj = map;
			activity.handler.sendMessage(msg);
		} catch (IOException e) {

			// A failed connection or read sends no message at all.
			e.printStackTrace();
		}

	}
}
