/*
 * Base for the Baidu map screens. `onCreate` creates and starts a `BMapManager` with the app key
 * and sets up its location manager. `onPause` stops the manager, `onResume` starts it again, and
 * `onDestroy` destroys it and drops the reference. `initMapActivity` repeats the SDK's map init
 * until one call succeeds, tracked by `mapInitState`. The class also runs a wait dialog (id 1)
 * through `showWaitDialog` and `dismissWaitDialog`, which share `dialogPending`, and offers the
 * same title bar and common message helpers as the other base activity.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.MapActivity;
import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.ui.util.ViewScaler;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DensityUtil;
import com.fenrenix.golf.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 百度地图基类活动，<br>
 * 包含百度地图所需的管理器与实例，<br>
 * 同时对该页面中的按钮进行了封装
 */
public class BaseMapActivity extends MapActivity {
    
    /** 百度地图管理器 */
    protected BMapManager mapManager = null;

    /**
     * Static, so one value is shared by every instance of this class and its subclasses; nothing
     * here assigns it.
     */
    protected static double longitude;
    
    protected static double latitude;
    
    protected LocationListener locationListener = null; // 地图位置变化监听
    
    protected MKLocationManager locationManager = null; // 地图定位管理
    
    Thread workerThread;
    
    /**
     * Set by `showWaitDialog`; `dismissWaitDialog` clears it and reports whether it was set.
     */
    private boolean dialogPending = false;
    
    private int waitMessageId;
    
    /**
     * True after `onCreate` and `onResume`, false after `onPause`; not read in this class.
     */
    private boolean resumed;
    
    /**
     * 1 after a successful `initMapActivity`; any other value makes the next call run the SDK init
     * again.
     */
    private int mapInitState;

    /** 百度地图初始化 */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        resumed = true;

        mapManager = new BMapManager(this);
        // The manager must be initialised before `getLocationManager` is called on it.
        mapManager.init(getResources().getString(R.string.baidu_map_key), new MapInitListener(this));
        locationManager = mapManager.getLocationManager();
        locationManager.enableProvider(0);
        locationManager.setNotifyInternal(10, 5);
        mapManager.start();
        // Reset after start so the first `initMapActivity` call runs the SDK init.
        mapInitState = 0 - 1;// INIT_FAIL
    }
    
    /**
     * The message becomes a centred custom title view, with text 40*scale px and height 100*scale
     * converted by DensityUtil. The dialog is not cancelable, and a button appears only when its
     * listener is non-null.
     */
    public static AlertDialog createAlertDialog(Context context, String message,
            String positiveButtonText, String negativeButtonText,
            DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener noClickListener) 
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        TextView title = new TextView(context);
        title.setText(message);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * GolfHousekeeper.screenScale);
        title.setGravity(Gravity.CENTER);
        title.setHeight(DensityUtil.dp2px(100 * GolfHousekeeper.screenScale));
        builder.setCustomTitle(title);

        builder.setCancelable(false);

        if (okClickListener != null) 
        {
            builder.setPositiveButton(StringUtil.isBlank(positiveButtonText) ? "确定" : positiveButtonText, okClickListener);
        }

        if (noClickListener != null) 
        {
            builder.setNegativeButton(StringUtil.isBlank(negativeButtonText) ? "取消" : negativeButtonText, noClickListener);
        }

        // Returned without being shown; `handleCommonMessage` calls `show` itself.
        AlertDialog alert = builder.create();
        return alert;
    }
    
    /** 设置按钮事件 */
    protected void setupButton(int id, String title, View.OnClickListener listener)
    {
        // The button text is replaced only for a non-blank title; otherwise the layout's text
        // stays. Visibility and the listener are set either way.
        Button button = (Button) findViewById(id);
        
        if (title != null && title.trim().length() > 0)
        {
            button.setText(title.trim());
        }
        
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }

    @Override
    public boolean initMapActivity(BMapManager mapManager) 
    {
        // Once initialised, this returns true without calling the SDK again. The start and end log
        // lines bracket the SDK call to time it.
        boolean initResult = true;
        if (mapInitState != 1) {
            Date datetime = new Date(System.currentTimeMillis());
            Log.d(this.getClass().getSimpleName(), "-------initMapActivity start:"+DateUtil.formatDateTime(datetime));
            
            initResult = super.initMapActivity(mapManager);
            if (initResult)
                mapInitState = 1;
            else 
                mapInitState = 0 - 1;// INIT_FAIL
            
            datetime = new Date(System.currentTimeMillis());
            Log.d(this.getClass().getSimpleName(), "------initMapActivity   end:"+DateUtil.formatDateTime(datetime));
        }
        
        return initResult;
    }

    @Override
    protected boolean isRouteDisplayed() 
    {
        return false;
    }

    @Override
    protected Dialog onCreateDialog(int id) 
    {
        Dialog dialog = null;

        // Only id 1 is handled here; other ids go to the superclass.
        if (id == 1) 
        {
            ProgressDialog aProgress = new ProgressDialog(getHostActivity());
            aProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (waitMessageId != 0) {
                aProgress.setMessage(getString(waitMessageId));
            }
            else {
                aProgress.setMessage(getString(R.string.common_waiting_please));
            }

            aProgress.setCancelable(false);
            aProgress.setOnKeyListener(new BaseMapKeyListener(this));
            dialog = aProgress;
        }
        else {
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }
    
    public synchronized void showWaitDialog(int aMessageId, Thread thread)
    {
        this.waitMessageId = aMessageId;
        this.workerThread = thread;
        dialogPending = true;
        
        // Goes through `onCreateDialog`; since `dismissWaitDialog` removes dialog 1, the next show
        // rebuilds it with the new message id.
        showDialog(1);
    }
    
    /** 处理通信成功和通信失败的共同消息提示 */
    protected void handleCommonMessage(Context context, Message msg) 
    {
        // Same codes as the other base activity, but built as an `AlertDialog` with
        // `DialogInterface` listeners.
        switch(msg.what)
        {
        case 2024:
            String message = "用户无效，请重新登陆";
            
            AlertDialog userInvalidDialog = BaseMapActivity.createAlertDialog(this, message, null, null, 
                                                                 new BaseMapLoginDialogListener(this, context), 
                                                                 new MapReloginCancelListener(this));
            userInvalidDialog.show();
            break;
            
        case 2023:
            Toast.makeText(this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
            break;
            
        default:
            Toast.makeText(this, getText(R.string.activity_handler_default_error), Toast.LENGTH_SHORT).show();
            break;
        }
    }
    
    /** 设置标题内容 */
    protected void setTitleText(String title)
    {
        TextView titleText = (TextView) findViewById(R.id.common_title_text);
        titleText.setText(title.trim());
    }
    
    /** 设置左侧文字和监听 */
    protected void setLeftButton(String text, View.OnClickListener listener)
    {
        Button leftButton = (Button) findViewById(R.id.left_button);
        leftButton.setText(text.trim());
        leftButton.setVisibility(View.VISIBLE);
        
        leftButton.setOnClickListener(listener);
    }
    
    /**
     * 更新视图的大小
     * 
     * @param viewIds 视图编号数组
     */
    protected void addPreDrawListeners(int[] viewIds) 
    {
        for (int viewId : viewIds) 
        {
            View targetView = findViewById(viewId);
            targetView.getViewTreeObserver().addOnPreDrawListener(new ViewScaler(targetView));
        }
    }
    
    /**
     * Errors from removing a dialog that was never shown are swallowed; it returns true only once
     * per `showWaitDialog`.
     */
    public synchronized boolean dismissWaitDialog() 
    {
        try {
            removeDialog(1);
        }
        catch(Exception e) {
            
        }
        
        if (dialogPending)
        {
            dialogPending = false;
            
            return true;
        }
        
        return false;
    }
    
    public Activity getHostActivity()
    {
        return getParent() != null ? getParent() : this;
    }
    
    /** 设置有侧按钮的文字和监听 */
    protected void setRightButton(String text, View.OnClickListener listener)
    {
        Button rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setText(text.trim());
        rightButton.setVisibility(View.VISIBLE);
        
        rightButton.setOnClickListener(listener);
    }
    
    @Override
    protected void onDestroy() 
    {
        // The manager is destroyed before the superclass runs and set to null, so later lifecycle
        // callbacks skip it.
        if (mapManager != null) {
            mapManager.destroy();
            mapManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() 
    {
        // The map manager is stopped before the superclass pause and restarted before the
        // superclass resume.
        if (mapManager != null) {
            mapManager.stop();
        }

        super.onPause();
        resumed = false;
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() 
    {
        if (mapManager != null) {
            mapManager.start();
        }

        super.onResume();
        MobclickAgent.onResume(this);
        resumed = true;
    }

}
