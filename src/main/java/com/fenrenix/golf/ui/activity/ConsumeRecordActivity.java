/*
 * Member consumption history screen. onCreate sets up the title bar and views, then starts
 * ConsumeRecordLoadThread behind a wait dialog. showMemberInfo fills the member header, and
 * loadRecords fills the record list. twoDigits only changes the count mode on the existing
 * adapter. The adapter is created on the first loadRecords call and reused afterwards. After every
 * data or count change, the ListView height is refitted to its content.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.ui.adapter.ConsumeRecordAdapter;
import com.fenrenix.golf.ui.util.ListViewHeightHelper;

import java.util.List;

/**
 * 会员消费记录页面
 */
public class ConsumeRecordActivity extends BaseActivity {
    TextView moreButton;//更多按钮
    private ImageView memberPhotoImage;//会员照片
    private TextView memberNameText;//会员姓名
    private TextView memberSexText;//会员性别
    private TextView memberPhoneText;//会员号码
    private TextView consumeTotalText;//消费总额
    private LinearLayout consumeAllListLayout;//所有记录LL
    private TextView activityDateText;
    private TextView activityProjectText;
    private TextView activityMoneyText;
    private TextView activityDetailsText;
    private ListView recordListView;//消费记录ListView
    LinearLayout moreLayout;//更多LL
    /**
     * Raw List; loadRecords casts its first element to ConsumeRecordInfo.
     */
    List records;//消费记录集
    ConsumeRecordAdapter recordAdapter;//列表适配器
    private final int modeA = 1;
    private final int modeB = 2;

    /**
     * Built with this activity when the object is constructed, before onCreate.
     */
    Handler handler = new ConsumeRecordHandler(this);

    /**
     * 设置会员用户信息
     */
    void showMemberInfo(MemberInfo memberInfo) {
        // The loader gets the icon source, the member object, the target view and a callback bound
        // to this activity.
        ImageLoader.display(memberInfo.icon, memberInfo, memberPhotoImage, this, new ConsumeRecordImageLoader(this));
        memberNameText.setText(memberInfo.name);
        memberSexText.setText(memberInfo.memberSex);
        // Appending "" passes a String to setText, whatever memberPhoneNum's type is.
        memberPhoneText.setText(memberInfo.memberPhoneNum+"");
    }


    /**
     * 加载消费记录列表
     */
    void loadRecords(List records, int mode) {
        // Keeps the latest list in the field, replacing any earlier one.
        this.records = records;
        // The total shows the currBalance of the first record, so the list must be non-empty with
        // a ConsumeRecordInfo first; an empty list makes get(0) throw IndexOutOfBoundsException.
        // Example: a balance of 350 shows "350元".
        consumeTotalText.setText(((ConsumeRecordInfo) records.get(0)).currBalance + "元");
        // The first call creates the adapter and attaches it. Later calls swap the records into
        // that same adapter and notify it, so the ListView keeps one adapter throughout.
        if (recordAdapter == null) {
            recordAdapter = new ConsumeRecordAdapter(ConsumeRecordActivity.this, records);
            recordAdapter.setCount(mode);
            recordListView.setAdapter(recordAdapter);
        } else {
            recordAdapter.setRecords(records);
            recordAdapter.setCount(mode);
            recordAdapter.notifyDataSetChanged();
        }
        // Refitting runs after the adapter change so the measurement includes the new rows.
        ListViewHeightHelper helper = new ListViewHeightHelper();
        helper.fitHeightToContent(recordListView);
    }

    /**
     * Applies a new count mode to the existing adapter. loadRecords must have run first, since
     * recordAdapter is null until then.
     */
    void twoDigits(int mode) {
        recordAdapter.setCount(mode);
        recordAdapter.notifyDataSetChanged();
        ListViewHeightHelper helper = new ListViewHeightHelper();
        helper.fitHeightToContent(recordListView);
    }

    /**
     * 为标题栏增加事件
     */
    private void saveResultDateTime() {
        // Only a left button is set; the back listener is given this activity.
        setTitleText(getResources().getString(R.string.consumeRecordStr));
        setLeftButton(getResources().getString(R.string.common_back_button), new ConsumeRecordBackListener(this));
    }

    /**
     * 初始化控件
     */
    private void formatDateTime() {
        memberPhotoImage = (ImageView) findViewById(R.id.memberPhotoText);
        memberNameText = (TextView) findViewById(R.id.memberNameText);
        memberSexText = (TextView) findViewById(R.id.memberSexText);
        memberPhoneText = (TextView) findViewById(R.id.memberPhoneNumText);
        consumeTotalText = (TextView) findViewById(R.id.consumConsumeTotalText);
        consumeAllListLayout = (LinearLayout) findViewById(R.id.consumeAllListLayout);
        activityDateText = (TextView) findViewById(R.id.consumeActivityDate);
        activityProjectText = (TextView) findViewById(R.id.consumeActivityProject);
        activityMoneyText = (TextView) findViewById(R.id.consumeActivityMoney);
        activityDetailsText = (TextView) findViewById(R.id.consumeActivityDetails);
        recordListView = (ListView) findViewById(R.id.consumeListView);
        moreLayout = (LinearLayout) findViewById(R.id.consumeActivityMoreLayout);
        moreButton = (TextView) findViewById(R.id.consumeActivityMoreButton);
    }

    private void bindClickListeners() {
        moreButton.setOnClickListener(new ConsumeRecordMoreListener(this));
    }

    /**
     * 注册ViewID
     */
    private void registerViewIds() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout
                , R.id.left_button, R.id.right_button, R.id.right_little_button,
                R.id.commentMemberTitleLayout, R.id.memberPhotoLayout, R.id.memberPhotoText,
                R.id.memberNameText, R.id.memberSexText, R.id.memberPhoneLayout, R.id.memberPhoneIcon,
                R.id.consumConsumeTotalTextLayout, R.id.consumConsumeTotalText_1, R.id.consumConsumeTotalText,
                R.id.consumeAllListLayout, R.id.consumeActivityDate, R.id.consumeActivityProject,
                R.id.consumeActivityMoney, R.id.consumeActivityDetails, R.id.consumeActivityMoreButton
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consume_record_activity);
        saveResultDateTime();
        // formatDateTime must run before bindClickListeners, which dereferences moreButton.
        formatDateTime();
        registerViewIds();
        bindClickListeners();
        // The thread is registered with the wait dialog before it is started.
        ConsumeRecordLoadThread loadThread = new ConsumeRecordLoadThread(this);
        showWaitDialog(R.string.common_waiting_please, loadThread);
        loadThread.start();
    }
}
