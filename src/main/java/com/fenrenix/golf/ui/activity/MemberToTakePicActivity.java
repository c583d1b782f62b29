/*
 * Shows the photo source chooser. After inflating its layout, it passes four view ids to
 * addPreDrawListeners and attaches click listeners to the take-picture, album and cancel buttons.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.aldevel.golf.R;

/**
 * @Description: 照相按钮弹出的对话框UI
 */
public class MemberToTakePicActivity extends BaseActivity {

	private void saveResultDateTime() {
		addPreDrawListeners(new int[]{
				R.id.orderlist_share_offset_layout,		    
				R.id.btn_take_pictures,
				R.id.btn_from_album,
				R.id.btn_cancel
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_member_totakepic);
		// Runs after setContentView, so the listed ids belong to the inflated layout.
		this.saveResultDateTime();
		
		View takePictures = findViewById(R.id.btn_take_pictures);
		View fromAlbum = findViewById(R.id.btn_from_album);
		View canel = findViewById(R.id.btn_cancel);
		
		// The take picture, album and cancel buttons each get their own MemberTakePicClickListener
		// instance.
		takePictures.setOnClickListener(new MemberTakePicClickListener(this));
		fromAlbum.setOnClickListener(new MemberTakePicClickListener(this));
		canel.setOnClickListener(new MemberTakePicClickListener(this));
	}

}
