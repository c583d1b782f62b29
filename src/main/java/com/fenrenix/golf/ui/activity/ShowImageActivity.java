/*
 * Opens a gallery of one venue's images. The venue ID, gallery type and start position come from
 * intent extras, and the venue is loaded through SiteDao. Its atmosphere or route image URLs
 * become a list for ShowImageGalleryAdapter, and the gallery is moved to the requested position. A
 * venue that cannot be found, or a missing gallery type, shows a toast and finishes the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.util.ReserveGallery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 显示大图片
 */
public class ShowImageActivity extends BaseActivity {
    static final String TAG = ShowImageActivity.class.getSimpleName();
    private ReserveGallery gallery;
    SiteDetail site;

    /**
     * Turns a null URL array into an empty list, so the gallery adapter never receives null.
     */
    private List toList(String[] array) {
        List result = new ArrayList();

        if (array != null) {
            Collections.addAll(result, array);
        }

        return result;
    }

    /**
     * 渲染界面
     */
    private void formatDateTime() {
        // IDs of the shared title bar views that are handed to the inherited addPreDrawListeners.
        int[]  resources = new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button,
        };

        addPreDrawListeners(resources);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_image_activity);
        // 当前场地id
        String siteId = getIntent().getStringExtra("SITE_ID");
        // 当前是哪个图库，1为气氛图，其他为路线图
        int galleryType = getIntent().getIntExtra("GALLERY_TYPE", -1);
        // 当前跳转后的图在哪个位置
        int galleryPosition = getIntent().getIntExtra("GALLERY_POSITION", 0);
        site = SiteDao.findBySiteId(siteId);
        if (site == null) {
            Toast.makeText(this, "当前场地不存在，请更换场地", Toast.LENGTH_SHORT).show();
            finish();
        }
        // -1 is the default given to getIntExtra above, so this branch means the caller sent no
        // GALLERY_TYPE.
        if (galleryType == -1) {
            Toast.makeText(this, "当前图库不存在，请选择其他图库", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (site != null) {
            // 设置图片url
            String[] urlArray = 1 == galleryType ? site.getTopImageArr() : site.getRouteImageArr();
            // 设置 title
            setTitleText(getResources().getString(R.string.showImageTitle));
            // 设置 title方向按钮
            setLeftButton(getResources().getString(R.string.common_back_button), new ShowImageCloseListener(this));

            formatDateTime();

            gallery = (ReserveGallery) findViewById(R.id.showImageGalleryLayout);
            ShowImageGalleryAdapter showImageGalleryAdapter = new ShowImageGalleryAdapter(ShowImageActivity.this,
                    toList(urlArray));
            gallery.setAdapter(showImageGalleryAdapter);
            // Position 0 is used when GALLERY_POSITION is absent.
            gallery.setSelection(galleryPosition);

        }

    }
}
