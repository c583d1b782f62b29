/*
 * Builds the recommend-to-friends screen around a contact list shared through
 * ContactInfo.getContactInfoList. onResume reloads that list each time the screen comes back, and
 * renderContacts lays each entry out as a chip, starting a new row when the current one is full.
 * Each chip is tagged with its list position and handed a RemoveContactClickListener holding the
 * same list. The title's right button calls recommend, which clicks the send button so both paths
 * share one listener.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ContactInfo;
import com.fenrenix.golf.user_defined.DTextView;

import java.util.List;

/**
 * 推荐给好友
 */
public class RecommendToFriendsActivity extends BaseActivity {

    String tag = RecommendToFriendsActivity.class.getSimpleName();

    EditText mobileNumEdit;// 手机号码 编辑框
    TextView addFriendsButton;// 添加好友按钮
    LinearLayout selectedFriendsLayout;// 选中的好友 显示布局
    TextView chooseFriendText;// 选择好友表单 文本
    private TextView sendButton;// 发送按钮

    private List contactList;// 获取 联系人列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_to_friends);

        saveResultDateTime();

        formatDateTime();

        registerIds();

        setListeners();
    }

    /** 计算 字符串的长度 */
    private float measureTextWidth(String text, TextView view) {
        return view.getPaint().measureText(text);
    }

    /** 设置 选择好友列表 */
    void renderContacts(List mlist) {
        // All sizes are scaled by screenScale, and the horizontal padding is twice the vertical
        // one.
        int padding = (int) (10 * 2 * GolfHousekeeper.screenScale);
        int verticalPadding = (int) (10 * GolfHousekeeper.screenScale);
        int margin = (int) (7.5 * GolfHousekeeper.screenScale);

        selectedFriendsLayout.removeAllViews();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        selectedFriendsLayout.addView(layout);

        // The usable row width excludes the container's side padding. Before the container has
        // been laid out its width is 0, and then every contact ends up in a row of its own.
        int totalWidth = selectedFriendsLayout.getWidth();
        totalWidth -= selectedFriendsLayout.getPaddingLeft() + selectedFriendsLayout.getPaddingRight();

        boolean split;
        float lineWidth = 0;
        float itemWidth;

        for (int index = 0; index < mlist.size(); index++) {
            ContactInfo info = (ContactInfo) mlist.get(index);
            DTextView textView = new DTextView(this);
            textView.setBackgroundResource(R.drawable.recommend_name_background);
            textView.setTextColor(Color.WHITE);
            textView.setDTextSize(34f);
            textView.setPadding(padding, verticalPadding, padding, verticalPadding);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            split = true;

            // Full width of one chip, including its side paddings and both outer margins.
            itemWidth = textView.getTotalPaddingLeft() + measureTextWidth(info.contactName, textView) + textView.getPaddingRight();
            itemWidth += margin * 2;

            // 过宽的条目在行首时不再换行
            if (itemWidth >= totalWidth) {
                // split stays true only if the row already holds something, so a too-wide chip
                // after other chips still moves to a new row.
                textView.setWidth((int) itemWidth);
                split = lineWidth > 0;
            }

            lineWidth += itemWidth;
            // Example with a 300 px row and 120 px chips: the first two bring lineWidth to 240 and
            // the third to 360. A new row starts, lineWidth resets, and index-- makes the loop
            // build the third contact again for the new row, where it fits at 120. The loop cannot
            // repeat the same contact endlessly, because a retried chip either fits in the empty
            // row or is too wide, and a too-wide chip in an empty row gets split false.
            if (lineWidth > totalWidth && split) {
                // 换行
                layout = new LinearLayout(this);
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(llParams);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                selectedFriendsLayout.addView(layout);

                lineWidth = 0;
                index--;
                continue;
            }

            // 数据赋值
            textView.setTag(Integer.valueOf(index));
            textView.setText("" + info.contactName);

            layout.addView(textView);

            // Read after addView, because the parent LinearLayout supplies
            // LinearLayout.LayoutParams only then; this makes the cast and the margin change apply
            // to this chip.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            lp.setMargins(margin, margin, margin, margin);

            textView.setOnClickListener(new RemoveContactClickListener(this, mlist));
        }
    }

    /** 更改 添加按钮 状态 */
    void updateAddButton(boolean enable) {
        // true shows the choose background in the unselected state; false shows the add background
        // in the selected state.
        if (enable) {
            addFriendsButton.setBackgroundResource(R.drawable.recommend_choose_button);
            addFriendsButton.setSelected(false);
        } else {
            addFriendsButton.setBackgroundResource(R.drawable.recommend_add_button);
            addFriendsButton.setSelected(true);
        }
    }

    /** 初始化标题栏 */
    private void saveResultDateTime() {
        setTitleText(getResources().getString(R.string.recommendTitleStr));
        setLeftButton(getResources().getString(R.string.common_back_button), new ClearContactsClickListener(this));
        setRightButton(getResources().getString(R.string.orderRight), new RecommendClickListener(this));
    }

    /** 初始控件 */
    private void formatDateTime() {
        chooseFriendText = (TextView) findViewById(R.id.choose_friend_text);
        mobileNumEdit = (EditText) findViewById(R.id.mobile_num_enter_edit);
        addFriendsButton = (TextView) findViewById(R.id.add_friends_btn);
        selectedFriendsLayout = (LinearLayout) findViewById(R.id.selected_friends_Layout);
        sendButton = (TextView) findViewById(R.id.send_btn);
    }

    /** 注册控件ID */
    private void registerIds() {
        addPreDrawListeners(new int[] {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.right_little_button, R.id.recommend_text, R.id.recommendNameTextLayout, R.id.add_friends_btn,
                R.id.selected_friends_top_Layout, R.id.selected_text, R.id.selected_friends_Layout, R.id.send_btn,
                R.id.recommendMessageText_2});
    }

    /** 注册事件监听器 */
    private void setListeners() {
        mobileNumEdit.addTextChangedListener(new MobileNumTextWatcher(this));
        mobileNumEdit.setOnClickListener(new RecommendButtonClickListener(this));
        addFriendsButton.setOnClickListener(new RecommendButtonClickListener(this));
        sendButton.setOnClickListener(new RecommendButtonClickListener(this));
    }

    /** 推荐：与发送按钮相同 */
    void recommend() {
        // Reuses the send button's click listener instead of a separate path.
        sendButton.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取联系人列表
        contactList = ContactInfo.getContactInfoList();
        // A null or empty list returns before renderContacts, so rows from an earlier render stay
        // on screen.
        if (contactList == null || contactList.size() == 0) {
            return;
        }
        renderContacts(contactList);
    }

    Handler handler = new RecommendResultHandler(this);
    final private int requestCode = 1;
}
