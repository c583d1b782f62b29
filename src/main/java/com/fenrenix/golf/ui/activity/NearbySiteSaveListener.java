/*
 * Save button of the nearby-course range screen: it reads the typed range, rejects values outside
 * 50 to 200 km, stores accepted values in GolfHousekeeper.preferences under nearby_site_value,
 * then closes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DisplayUtil;

class NearbySiteSaveListener implements View.OnClickListener {
    
    
    NearbySiteSaveListener(NearbySiteSettingActivity activity){
        this.activity = activity;
    }
    
    
    final NearbySiteSettingActivity activity;

    
    @Override
    public void onClick(View v) {
        // 获取附近球场范围
        String nearbySiteValueStr = activity.nearbySiteValueEdit.getText().toString().trim();
        // The -1 default is below 50, so it fails the range check. For example, "120" is saved,
        // while "30" and "250" both get the range toast.
        int nearbySiteValue = DisplayUtil.parseIntOrDefault(nearbySiteValueStr, -1);
        
        // 如果不符合要求时
        if (nearbySiteValue < 50 || nearbySiteValue > 200) {
            Toast.makeText(activity, "请在50公里到200公里之间选择", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 保存
        SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
        editor.putInt("nearby_site_value", nearbySiteValue);
        // commit() writes synchronously, so the value is stored before the success toast and
        // finish().
        editor.commit();
        Toast.makeText(activity, "范围设置成功", Toast.LENGTH_SHORT).show();
        
        // 返回上一页面
        activity.finish();
    }

}
