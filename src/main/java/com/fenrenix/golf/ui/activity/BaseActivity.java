/*
 * Base activity for the app's screens. It holds one date-and-time state (year, month, day, hour,
 * minute), fills it from one of several init methods, and shows it in the views those methods hand
 * in, using the format picked by `mode`. The date and time pickers (dialog ids 1 and 3) are built
 * in `onCreateDialog` and re-synced from the fields in `onPrepareDialog` each time they open. The
 * wait dialog (id 1022) is opened by `showWaitDialog` and closed by `dismissWaitDialog`, which
 * share the `dialogShowing` flag. The class also builds tip dialogs, fills the common title bar
 * buttons, places phone calls and reports pause and resume to the analytics agent.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.ui.util.ViewScaler;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DeviceUtil;
import com.fenrenix.golf.util.IntentUtil;
import com.fenrenix.golf.util.StringUtil;
import com.fenrenix.golf.util.widget.TipDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

/**
 * 活动基类，<br>
 * 包含获取顶层活动引用
 */
public class BaseActivity extends CommonActivity {
    
    /**
     * Mode codes stored in `mode`. `updateDateText` writes only for the month-day, full-date and
     * age modes, so `modeDefault` (set by `initCurrentDate`) and the initial -1 leave the date
     * view unchanged.
     */
    protected final int modeDefault = 1004;

    private final int modeFullDate = 1003;
    
    private final int modeAge = 1002;
    
    private final int modeMonthDay = 1001;
    
    private String dateString;
    
    /**
     * Set by `showWaitDialog` and cleared by `dismissWaitDialog`, whose return value reports
     * whether a wait dialog was pending.
     */
    private boolean dialogShowing = false;
    
    /**
     * String resource id for the wait dialog text; in dialog 1022 a value of 0 falls back to the
     * common waiting text.
     */
    protected int dialogMessageId;
    
    /**
     * Stays -1 until one of the init methods picks a display mode.
     */
    int mode = -1;
    
    boolean initialized = false;
    
    /**
     * Set to true by `requestRefresh` before it posts message 0; nothing in this class clears it.
     */
    boolean needsRefresh = true;
    
    /**
     * Kept between `showProgressMessage` calls so later calls only change its message; it is
     * replaced only when it is null or the action is -1.
     */
    private ProgressDialog progressDialog;
    
    private TextView timeView;
    
    private TextView dateView;
    
    /**
     * Made clickable only when the chosen moment falls strictly inside the activity window checked
     * in `applyDateTime`.
     */
    private TextView actionButton;
    
    private TextView birthdayView;
    
    /**
     * Thread handed in by `showWaitDialog`; this class stores it but never reads it.
     */
    protected Thread workerThread;
	
    int year;
    
    /**
     * Zero-based month, as used by `Date` and `Calendar`; every text output adds 1.
     */
    int month;
    
    int day;
    
    int hour;
    
    int minute;
    
    /**
     * Decimal strings parsed with `Long.parseLong` and compared against
     * `DateUtil.parseMinuteToSeconds`, so both bounds must use that unit; a non-numeric string
     * throws `NumberFormatException`.
     */
    private String activityStart;
    
    private String activityEnd;
    
    Handler.Callback resultCallback;
    
    /** 日期选择监听 */
    protected DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerListener(this);
    
    /** 持有消息处理对象 */
    protected Handler uiHandler;
    
    /**
     * Builds the dialog without showing it. A button gets text only when its listener is non-null,
     * and blank text falls back to 确定 or 取消. The title is fixed, and both listeners are handed to
     * `ClickListenerBinder` in no-then-ok order.
     */
    public static TipDialog createTipDialog(Context context, String message,
            String positiveButtonText, String negativeButtonText,
            View.OnClickListener okClickListener,View.OnClickListener noClickListener) {
        
        TipDialog tipDialog = new TipDialog(context, R.style.TransparentDialog);
        tipDialog.setTitleText("友情提示");
        tipDialog.setMessage(message);

        tipDialog.setOnButtonClickListener(new ClickListenerBinder(tipDialog, noClickListener, okClickListener));

        if (okClickListener != null) {
            tipDialog.setPositiveText(StringUtil.isBlank(positiveButtonText) ? "确定" : positiveButtonText);
        }

        if (noClickListener != null) {
            tipDialog.setNegativeText(StringUtil.isBlank(negativeButtonText) ? "取消" : negativeButtonText);
        }

        return tipDialog;
    }
    
    /** 定时监听 */
    boolean timeSetEnabled = false;
    
    protected TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetListener(this);
    
    /**
     * The handler exists from construction on, so `requestRefresh` and `requestReload` never meet
     * a null `uiHandler`.
     */
    public BaseActivity() {
        uiHandler = new BaseActivityHandler(this);
    }
    
    /**
     * Checks the candidate moment against the activity window before storing it. The test is
     * exclusive, so a time equal to the start or end counts as outside and disables
     * `actionButton`. Both the date and the time arguments feed the check, so callers must pass
     * the current values for the half they are not changing. Only one half is then stored, chosen
     * by `mDate`. This needs `initActivityDateTime` to have set the button and the bounds first.
     */
    void applyDateTime(boolean mDate, int year, int month, int day, int hour, int minute){
        
        // Month index 8 becomes "09" here, because the stored month is zero-based.
        String mCurDate = twoDigits(year)+"-"+twoDigits(month +1)+"-"+twoDigits(day)+" "+twoDigits(hour)+":"+twoDigits(minute);
        
        long mC = DateUtil.parseMinuteToSeconds(mCurDate);
        long mS = Long.parseLong(activityStart);
        long mE = Long.parseLong(activityEnd);
        
        if (mC > mS && mC < mE) {
            actionButton.setClickable(true);
            actionButton.setBackgroundResource(R.drawable.selector_green_button_down_up);
        }else{
            actionButton.setClickable(false);
            actionButton.setBackgroundResource(R.drawable.btn_green_pressed_little);
            Toast.makeText(getRootActivity(), "活动时间:" +"\n开始:"+DateUtil.formatMinuteFromSeconds(mS)+"\n结束:"+DateUtil.formatMinuteFromSeconds(mE), Toast.LENGTH_LONG).show();
        }

        if (mDate) {
            this.year = year;
            this.month = month;
            this.day = day;
            updateDateText();
        } else {
            this.hour = hour;
            this.minute = minute;
            updateTimeText();
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String twoDigits(int number) {
        return number < 10 ? "0" + number : "" + number;
    }

    /**
     * True for hours 5 through 19 inclusive.
     */
    boolean isDaytimeHour(int hour)
    {
        return hour > 4 && hour < 20;
    }
    
    /**
     * Persists the current selection under "Result_DateTime"; `commit` writes synchronously, so
     * later readers see the value at once.
     */
    private void saveResultDateTime()
    {
        String dateTime = formatDateTime();
        SharedPreferences.Editor et = GolfHousekeeper.preferences.edit();
        et.putString("Result_DateTime", dateTime);
        et.commit();
    }
    
    /**
     * 格式化日期时间
     * 
     * @return 格式化的字符串
     */
    private String formatDateTime() 
    {
        // The year is not padded here, unlike `applyDateTime`; month index 11 gives "12".
        String month = twoDigits(this.month + 1);
        String day = twoDigits(this.day);
        String hour = twoDigits(this.hour);
        String minute = twoDigits(this.minute);

        return this.year + "-" + month + "-" + day + " " + hour + ":" + minute ;
    }
    
    /** 热线电话 */
    protected void callHotline() 
    {
        String phoneNumber = getResources().getString(R.string.hot_phone_num);
        callPhone(phoneNumber);
    }

    /**
     * 设置标题字体大小
     * 
     * @param size
     */
    protected void setTitleTextSize(int size)
    {
        TextView title = (TextView) findViewById(R.id.common_title_text);
        // The size is scaled by the global screen scale and set in raw pixels; for example, 30 at
        // scale 1.5 gives 45px.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * GolfHousekeeper.screenScale);
    }
    
    /**
     * Passing action -1 forces a fresh spinner dialog. An explicit `progressMessage` wins.
     * Otherwise, a `totalCount` other than -1 shows the finished count, and -1 shows progress as
     * action/messageId, e.g. action 3 and messageId 40 give "3/40".
     */
    public synchronized void showProgressMessage(int messageId, int action, int totalCount, String progressMessage)
    {
        if (progressDialog == null || action == -1)
        {
            progressDialog = new ProgressDialog(getHostActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            progressDialog.show();
        }
        
        if (progressMessage == null)
        {
            if (totalCount != -1) {
                progressDialog.setMessage("读取完成,共 " + totalCount + " 个可用手机号");
            }
            else {
                progressDialog.setMessage("通讯录读取中 " + action + "/" + messageId);
            }
        }
        else {
            progressDialog.setMessage(progressMessage);
        }

        // Reapplied on every call, so even a reused dialog stays non-cancelable and keeps the key
        // listener.
        progressDialog.setCancelable(false);
        progressDialog.setOnKeyListener(new ProgressDialogKeyListener(this));
    }

    public synchronized void showWaitDialog(int aMessageId, Thread thread)
    {
        this.dialogMessageId = aMessageId;
        this.workerThread = thread;
        dialogShowing = true;
        
        // `onCreateDialog` builds dialog 1022 only once per creation. Because `dismissWaitDialog`
        // removes it, the next call rebuilds it with the new `dialogMessageId`.
        showDialog(1022);
    }
    
    /** 处理通信成功和通信失败的共同消息提示 */
    protected void handleCommonMessage(Context context, Message msg) 
    {
        // 2024 offers re-login (ok) or finishing (no); 2023 toasts `msg.obj` through
        // `String.valueOf`, so a null object shows "null"; any other code shows the default error
        // text.
        switch(msg.what)
        {
        case 2024:
            String message = "用户无效，请重新登陆";
            
            TipDialog userInvalidDialog = BaseActivity.createTipDialog(this, message, null, null, 
                                                                 new BaseLoginClickListener(this, context), 
                                                                 new BaseFinishClickListener(this));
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
    
    /** 展示单个按键对话框 */
    protected void showSimpleDialog(Context context, String title, String message, View.OnClickListener okClickEvent)
    {
        // Shows only a positive button, because the negative listener is null.
        showTipDialog(context, title, message, "确定", null, okClickEvent, null);
    }
    
    /** 展示提示对话框 */
    protected void showTipDialog(Context context, String title, String message, String okString,
            String noString, View.OnClickListener okClickEvent, View.OnClickListener noClickEvent)
    {
        TipDialog tipDialog = new TipDialog(context, R.style.TransparentDialog);
        tipDialog.setTitleText("友情提示");
        tipDialog.setMessage(message);

        // Unlike `createTipDialog`, this binder also receives the activity, and the dialog is
        // shown at once.
        tipDialog.setOnButtonClickListener(new SiteOptionClickBinder(this, tipDialog, noClickEvent, okClickEvent));

        if (okClickEvent != null) {
            tipDialog.setPositiveText(StringUtil.isBlank(okString) ? "确定" : okString);
        }

        if (noClickEvent != null) {
            tipDialog.setNegativeText(StringUtil.isBlank(noString) ? "取消" : noString);
        }

        tipDialog.show();
    }

    protected void initCurrentDate(Handler.Callback callback)
    {
        mode = modeDefault;
        this.resultCallback = callback;

        Date today = new Date();
        // `Date.getYear` counts from 1900 and `getMonth` is zero-based, matching the field
        // conventions.
        year = today.getYear() + 1900;
        month = today.getMonth();
        day = today.getDate();
    }
    
    
    /** 设置菜单键的回调监听 */
    protected void setMenuButtonListener(View.OnClickListener listener)
    {
        Button menueButton = (Button) findViewById(R.id.menu_button);
        menueButton.setVisibility(View.VISIBLE);
        menueButton.setOnClickListener(listener);
    }
    
    
    protected void initDefaultDateTime(TextView data, TextView time)
    {
        mode = modeMonthDay ;
        dateView = data;
        timeView = time;

        // Hours 21–23 and 0–4 take the morning calendar from `DateUtil` (with false and true flags
        // respectively). Hours 5 through 20 take the next day at 9:00; for example, 14h gives
        // tomorrow 09:00, and hour 20 also lands in that branch.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        
        // 5点至20点之间默认选择次日9:00
        if (currentHour>20) {
            Calendar aMorning = DateUtil.getMorningCalendar(new Date(), false);
            year = aMorning.get(Calendar.YEAR);
            month = aMorning.get(Calendar.MONTH);
            day = aMorning.get(Calendar.DAY_OF_MONTH);
            hour = aMorning.get(Calendar.HOUR_OF_DAY);
            minute = aMorning.get(Calendar.MINUTE);
            
        }else{
            if (currentHour<5) {
                Calendar aMorning = DateUtil.getMorningCalendar(new Date(), true);
                year = aMorning.get(Calendar.YEAR);
                month = aMorning.get(Calendar.MONTH);
                day = aMorning.get(Calendar.DAY_OF_MONTH);
                hour = aMorning.get(Calendar.HOUR_OF_DAY);
                minute = aMorning.get(Calendar.MINUTE);
                
            }else{
                Calendar today = DateUtil.getCalendar();
                // `Calendar.add` rolls the month and year over when today is the last day.
                today.add(Calendar.DAY_OF_MONTH, 1);
                
                year = today.get(Calendar.YEAR);
                month = today.get(Calendar.MONTH);
                day = today.get(Calendar.DAY_OF_MONTH);
                
                hour = 9;
                minute = 0;
            }
        }

        // In month-day mode both update calls also save "Result_DateTime", so the default choice
        // is persisted before any user pick.
        updateDateText();
        updateTimeText();
    }

    /**
     * Only stores the window bounds here; they are checked later, in `applyDateTime`.
     */
    protected void initActivityDateTime(TextView data, TextView time, TextView action, String dateString,String startString,String endString)
    {
        mode = modeFullDate;
        dateView = data;
        timeView = time;
        actionButton = action;
        this.dateString = dateString;
        this.activityStart = startString;
        this.activityEnd = endString;
        Date date = DateUtil.parseMinute(dateString);

        year = date.getYear() + 1900;
        month = date.getMonth();
        day = date.getDate();
        
        hour = date.getHours();
        minute = date.getMinutes();
        
        updateDateText();
        updateTimeText();
    }

    /** 设置标题名称 */
    protected void setTitleText(String title)
    {
        TextView titleText = (TextView) findViewById(R.id.common_title_text);
        titleText.setText(title.trim());
    }
    
    /** 设置左侧按键 */
    protected void setLeftButton(String text, View.OnClickListener listener)
    {
        Button leftButton = (Button) findViewById(R.id.left_button);
        leftButton.setText(text.trim());
        leftButton.setVisibility(View.VISIBLE);
        
        leftButton.setOnClickListener(listener);
    }
    
    /**
     * Sets no time view, so only the date path applies in age mode.
     */
    protected void initBirthday(String birthday, TextView ageText, TextView birthdayView)
    {
        mode = modeAge;
        dateView = ageText;
        this.birthdayView = birthdayView;

        Date mBirthday = DateUtil.parseDate(birthday);
        year = mBirthday.getYear() + 1900;
        month = mBirthday.getMonth();
        day = mBirthday.getDate();
        updateDateText();
    }

    /**
     * 更新视图的大小
     * 
     * @param viewIds 视图编号数组
     */
    protected void addPreDrawListeners(int[] viewIds) 
    {
        // Every id must resolve in the current content view, so call this after `setContentView`.
        for (int viewId : viewIds) 
        {
            View targetView = findViewById(viewId);
            targetView.getViewTreeObserver().addOnPreDrawListener(new ViewScaler(targetView));
        }
    }

    /**
     * Returns the immediate parent when the activity is embedded; `getRootActivity` instead walks
     * to the top of the chain.
     */
    public Activity getHostActivity()
    {
        return getParent() != null ? getParent() : this;
    }
    
    /** 设置切换类型回调接口 */
    protected void setChangeTypeListener(View.OnClickListener listener)
    {
        Button change_type = (Button) findViewById(R.id.change_type);
        change_type.setVisibility(View.VISIBLE);
        change_type.setOnClickListener(listener);
    }

    /** 拨打电话 */
    protected void callPhone(String phoneNumber)
    {
        // Checks the SIM first, so devices without a ready SIM get a toast instead of the dial
        // intent.
        if (DeviceUtil.isSimReady(this))
        {
            Intent intent = IntentUtil.phoneIntent(phoneNumber);
            startActivity(intent);
        }
        else {
            Toast.makeText(this, "抱歉，当前设备无法进行电话呼叫", Toast.LENGTH_SHORT).show();
        }
    }
    
    /** 设置左边的按钮 */
    protected void setLeftCustomButton(String text, View.OnClickListener listener)
    {
        Button button = (Button) findViewById(R.id.left_custom_buttom);
        button.setText(text.trim());
        button.setVisibility(View.VISIBLE);
        
        button.setOnClickListener(listener);
    }
    
    public Activity getRootActivity()
    {
        Activity root = this;
        while(root.getParent() != null)
        {
            root = root.getParent();
        }
        
        return root;
    }
    
    /** 设置拍照按钮回调 */
    protected void setPhotographListener(View.OnClickListener listener)
    {
        Button photograph_button = (Button) findViewById(R.id.photograph_button);
        photograph_button.setVisibility(View.VISIBLE);
        photograph_button.setOnClickListener(listener);
    }
    
    protected void setRightButton(String text, View.OnClickListener listener)
    {
        Button rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setText(text.trim());
        rightButton.setVisibility(View.VISIBLE);
        
        rightButton.setOnClickListener(listener);
    }
    
    /**
     * Exceptions from `removeDialog` are swallowed, so this can be called when nothing was shown.
     * It returns true only for the first call after `showWaitDialog`: show, dismiss, dismiss gives
     * true, then false.
     */
    public synchronized boolean dismissWaitDialog() 
    {
        try {
            removeDialog(1022);
        }
        catch(Exception e) {
        }

        if (dialogShowing) {
            dialogShowing = false;

            return true;
        }
        
        return false;
    }
    
    /**
     * Always returns false and keeps the reference in `progressDialog`.
     */
    public synchronized boolean cancelProgress()
    {
        if (progressDialog != null) 
        {
            progressDialog.cancel();
        }
        
        return false;
    }
    
    /** 请求刷新界面 */
    protected void requestRefresh()
    {
        needsRefresh = true;
        Message message = new Message();
        message.what = 0;
        uiHandler.sendMessage(message);
    }
    
    /** 请求重新加载界面 */
    protected void requestReload()
    {
        // Unlike `requestRefresh`, this leaves `needsRefresh` untouched.
        Message message = new Message();
        message.what = 2;
        uiHandler.sendMessage(message);
    }
    
    /** 更新显示日期 */
    protected void updateDateText()
    {
        // `months` is one-based for display. In month-day mode, month index 2 and day 5 render
        // "3月05日"; the day is padded and the month is not.
        Integer months = (Integer) (month + 1);
        if (mode == modeMonthDay) //月/日
        {
            // Saving comes before the view update and includes the current hour and minute.
            saveResultDateTime();
            dateView.setText(new StringBuilder().append(months).append("月")
                    .append((day < 10) ? "0" + day : Integer.valueOf(day))
                    .append("日"));
        }
        else if(mode == modeFullDate) //年/月/日
        {
            dateView.setText(new StringBuilder().append(year).append("年").append(months).append("月")
                    .append((day < 10) ? "0" + day : Integer.valueOf(day))
                    .append("日"));
        }
        else if (mode == modeAge) //年龄
        {
            Date today = new Date();
            // The age is the difference in calendar years only; the birth month and day are not
            // considered.
            dateView.setText(""+(today.getYear()- year + 1900));//比出自己的年龄
            birthdayView.setText(new StringBuilder().append(year).append("-").append(months).append("-")
                    .append((day < 10) ? "0" + day : Integer.valueOf(day)));
        }
    }
    
    /** 更新时间视图 */
    protected void updateTimeText() 
    {
        if (mode == modeMonthDay) 
        {
            saveResultDateTime();
        }

        // The hour stays in 24-hour form, with an am/pm suffix added: 14 and 5 give "14:05pm".
        String aTime = hour < 12 ? "am" : "pm";
        timeView.setText(new StringBuilder()
                .append(hour < 10 ? "0" + hour : Integer.valueOf(hour))
                .append(":")
                .append(minute < 10 ? "0" + minute : Integer.valueOf(minute))
                .append(aTime));
    }

    @Override
    protected Dialog onCreateDialog(int id) 
    {
        Dialog dialog = null;
        switch (id) {
        case 1:
            // The pickers attach to the root activity window; the date picker cannot be cancelled.
            dialog = new DatePickerDialog(getRootActivity(), dateSetListener,
                    year, month, day);
            dialog.setCancelable(false);
            break;
            
        case 3:
            dialog = new TimePickerDialog(getRootActivity(), timeSetListener, hour,
                    minute, true);
            break;
            
        case 1022:
            ProgressDialog aProgress = new ProgressDialog(getHostActivity());
            aProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (dialogMessageId != 0) {
                aProgress.setMessage(getString(dialogMessageId));
            }else{
                aProgress.setMessage(getString(R.string.common_waiting_please));
            }
            aProgress.setCancelable(false);
            aProgress.setOnKeyListener(new BaseDialogKeyListener(this));
            
            dialog = aProgress;
            break;
            
        case 1023:
            ProgressDialog aProgres = new ProgressDialog(getHostActivity());
            aProgres.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Unlike 1022 there is no fallback here, so `dialogMessageId` must name an existing
            // string.
            aProgres.setMessage(getString(dialogMessageId));
            aProgres.setCancelable(false);
            
            dialog = aProgres;
            break;
            
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        
        return dialog;
    }

    @Override
    protected void onPause() 
    {
        super.onPause();
        // Paired with `MobclickAgent.onResume` in `onResume` so the analytics agent can track the
        // session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) 
    {
        switch (id) 
        {
        // Runs on every `showDialog`, while creation is cached, so the pickers are re-synced here
        // to the latest fields and their positive button is relabelled.
        case 1:
            ((DatePickerDialog) dialog).updateDate(year, month, day);
            ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText("确定");
            break;
            
        case 3:
            ((TimePickerDialog) dialog).updateTime(hour, minute);
            ((TimePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setText("确定");
            break;
            
        default:
            break;
        }
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
