/*
 * Shows a member's profile and lets several fields be edited in place. Each editable field is a
 * pair of views, a label and an EditText. The eight pairs are stored by index in labelViews and
 * editViews, and the click listener of each label gets the same index, while the sex row and the
 * age label get -1. Loading runs on LoadMemberInfoThread behind a wait dialog, and showMemberInfo
 * fills both halves of every pair. commitEdits copies text between the halves of each pair, and
 * collectMemberInfo builds a MemberInfo from the current views.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.ui.util.KeyboardListenRelativeLayout;
import com.fenrenix.golf.util.DateUtil;

public class PersonalInformationActivity extends BaseActivity {

    private ImageView photoText;//会员头像
    private TextView nameText;//会员姓名
    private TextView sexText;//会员性别
    private TextView phoneText;//会员电话

    private TextView consumeNameText;//会员消费名
    private EditText consumeNameEdit;//会员消费名

    private TextView nickNameText;//会员昵称
    private EditText nickNameEdit;//会员昵称

    private TextView phoneNumText;//会员电话

    TextView consumeSexText;//会员消费性别

    TextView ageText;//会员年龄
    private EditText ageEdit;//会员年龄

    private TextView birthDayText;//会员生日

    private TextView industryText;//会员职业
    private EditText industryEdit;//会员职业

    private TextView positionText;//会员职位
    private EditText positionEdit;//会员职位

    private TextView educationText;//会员教育背景
    private EditText educationEdit;//会员教育背景

    private TextView mailboxText;//会员邮箱
    private EditText mailboxEdit;//会员邮箱

    private TextView areaText;//会员区域
    private EditText areaEdit;//会员区域

    private TextView vantagesText;//会员优点

    private TextView differencePointText;//会员与众不同点
    private EditText differencePointEdit;//会员与众不同点
    RelativeLayout sexLayout;

    KeyboardListenRelativeLayout keyboardLayout;

    /**
     * These arrays are static, so each onCreate replaces them and they hold the views of the most
     * recently created instance. Both arrays must keep the same order, because index i of one is
     * paired with index i of the other.
     */
    static TextView[] labelViews;
    static EditText[] editViews;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);

        context = this;

        // Size 8 matches the eight label/edit pairs set in fillLabelArrays and the indexes 0 to 7
        // given to the click listeners in setListeners.
        labelViews = new TextView[8];
        editViews = new EditText[8];

        initTitle();

        findViews();

        setupIds();

        // Must run after findViews, which assigns the fields copied into the arrays, and before
        // any label can be clicked, since the listeners work by index into these arrays.
        fillLabelArrays();

        setListeners();

        // 键盘状态
        keyboardLayout.setOnKeyboardStateChangedListener(new PersonalInformationDialogListener(this));

        // 执行异步线程
        LoadMemberInfoThread thread = new LoadMemberInfoThread(this);
        // The wait dialog is shown before the loading thread starts.
        showWaitDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    /** 初始化 標題欄 */
    private void initTitle() {
        setTitleText(getResources().getString(R.string.member_center_home_information));
        setLeftButton(getResources().getString(R.string.common_back_button), new PersonalInfoBackClickListener(this));
        setRightButton(getResources().getString(R.string.common_save_button), new PersonalInformationSaveClickListener(this));
    }

    /** 初始化 控件 */
    private void findViews() {

        keyboardLayout = (KeyboardListenRelativeLayout) findViewById(R.id.personal_key_layout);

        photoText = (ImageView) findViewById(R.id.memberPhotoText);

        nameText = (TextView) findViewById(R.id.memberNameText);

        sexText = (TextView) findViewById(R.id.memberSexText);

        phoneText = (TextView) findViewById(R.id.memberPhoneNumText);

        consumeNameText = (TextView) findViewById(R.id.personalConsumeName);

        consumeNameEdit = (EditText) findViewById(R.id.personalConsumeNameEdit);

        nickNameText = (TextView) findViewById(R.id.personalConsumeNickName);

        nickNameEdit = (EditText) findViewById(R.id.personalConsumeNickNameEdit);

        phoneNumText = (TextView) findViewById(R.id.personalConsumePhoneNum);

        consumeSexText = (TextView) findViewById(R.id.personalConsumeSex);

        sexLayout = (RelativeLayout)findViewById(R.id.personalConsumeSexLayout);

        ageText = (TextView) findViewById(R.id.personalConsumeAge);

        ageEdit = (EditText) findViewById(R.id.personalConsumeAgeEdit);

        birthDayText = (TextView) findViewById(R.id.personalConsumeBirthDay);

        industryText = (TextView) findViewById(R.id.personalConsumeIndustry);

        industryEdit = (EditText) findViewById(R.id.personalConsumeIndustryEdit);

        positionText = (TextView) findViewById(R.id.personalConsumePosition);

        positionEdit = (EditText) findViewById(R.id.personalConsumePositionEdit);

        educationText = (TextView) findViewById(R.id.personalConsumeEducation);

        educationEdit = (EditText) findViewById(R.id.personalConsumeEducationEdit);

        mailboxText = (TextView) findViewById(R.id.personalConsumeMailbox);

        mailboxEdit = (EditText) findViewById(R.id.personalConsumeMailboxEdit);

        areaText = (TextView) findViewById(R.id.personalConsumeArea);

        areaEdit = (EditText) findViewById(R.id.personalConsumeAreaEdit);

        vantagesText = (TextView) findViewById(R.id.personalConsumeVantages);

        differencePointText = (TextView) findViewById(R.id.personalConsumeDifferencePoint);

        differencePointEdit = (EditText) findViewById(R.id.personalConsumeDifferencePointEdit);
    }

    /** 注册控件ID */
    private void setupIds() {
        addPreDrawListeners(new int[] {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.right_little_button, R.id.personal_member_title, R.id.commentMemberTitleLayout, R.id.memberPhotoLayout,
                R.id.memberPhotoText, R.id.memberNameText, R.id.memberSexText, R.id.memberPhoneLayout, R.id.memberPhoneIcon,
                R.id.personalConsumeNameAndNickNameLayout, R.id.personalConsumeName_1, R.id.personalConsumeName,
                R.id.personalConsumeNameEdit, R.id.personalConsumeNickName_1, R.id.personalConsumeNickName,
                R.id.personalConsumeNickNameEdit, R.id.personalConsumePhoneNumAndSexAndAgeLayout, R.id.personalConsumePhoneNum_1,
                R.id.personalConsumePhoneNum, R.id.personalConsumeSex_1, R.id.personalConsumeSex, R.id.personalConsumeAge_1,
                R.id.personalConsumeAge, R.id.personalConsumeAgeEdit, R.id.personalConsumeBirthDay,
                R.id.personalConsumeIndustryAndPosition_Layout, R.id.personalConsumeIndustry_1, R.id.personalConsumeIndustry,
                R.id.personalConsumeIndustryEdit, R.id.personalConsumePosition_1, R.id.personalConsumePosition,
                R.id.personalConsumePositionEdit, R.id.personalConsumeEducation_1, R.id.personalConsumeEducation,
                R.id.personalConsumeEducationEdit, R.id.personalConsumeMailbox_1, R.id.personalConsumeMailbox,
                R.id.personalConsumeMailboxEdit, R.id.personalConsumeArea_1, R.id.personalConsumeArea,
                R.id.personalConsumeAreaEdit, R.id.personalConsumeVantagesAndDifferencePointLayout,
                R.id.personalConsumeVantages_1, R.id.personalConsumeVantages, R.id.personalConsumeDifferencePoint_1,
                R.id.personalConsumeDifferencePoint, R.id.personalConsumeDifferencePointEdit});
    }

    /** 收集 填写的信息 */
    final MemberInfo collectMemberInfo() {
        // 界面填写收集
        MemberInfo memberInfo = new MemberInfo();

        // Name, nickname and the free-text fields are read from the EditTexts, so a value typed
        // but not yet committed is still collected. Phone, sex and vantages are read from labels
        // that have no edit box on this screen.
        memberInfo.name = consumeNameEdit.getText().toString().trim();
        memberInfo.memberNickName = nickNameEdit.getText().toString().trim();
        memberInfo.memberPhoneNum = phoneNumText.getText().toString().trim();
        memberInfo.memberSex = consumeSexText.getText().toString().trim();
        // The birthday is read from its label text and turned back into seconds, which is the
        // reverse of the formatting in showMemberInfo.
        memberInfo.memberBirth = DateUtil.parseDateToSeconds(birthDayText.getText().toString().trim());
        memberInfo.memberIndustry = industryEdit.getText().toString().trim();
        memberInfo.memberPosition = positionEdit.getText().toString().trim();
        memberInfo.memberEducation = educationEdit.getText().toString().trim();
        memberInfo.memberMailbox = mailboxEdit.getText().toString().trim();
        memberInfo.memberArea = areaEdit.getText().toString().trim();
        memberInfo.memberVantages = vantagesText.getText().toString().trim();
        memberInfo.memberDifferencePoint = differencePointEdit.getText().toString().trim();

        return memberInfo;
    }

    /** 初始化 labelViews 和 editViews 数组 */
    private void fillLabelArrays() {
        // The index order here (name, nickname, mailbox, area, industry, position, education,
        // difference point) must match the numbers passed to the listeners in setListeners.
        labelViews[0] = consumeNameText;
        labelViews[1] = nickNameText;
        labelViews[2] = mailboxText;
        labelViews[3] = areaText;
        labelViews[4] = industryText;
        labelViews[5] = positionText;
        labelViews[6] = educationText;
        labelViews[7] = differencePointText;

        editViews[0] = consumeNameEdit;
        editViews[1] = nickNameEdit;
        editViews[2] = mailboxEdit;
        editViews[3] = areaEdit;
        editViews[4] = industryEdit;
        editViews[5] = positionEdit;
        editViews[6] = educationEdit;
        editViews[7] = differencePointEdit;
    }

    /** 注册 事件监听器 */
    private void setListeners() {
        // 消费姓名
        consumeNameText.setOnClickListener(new PersonalInformationEditClickListener(this, 0));
        // 昵称
        nickNameText.setOnClickListener(new PersonalInformationEditClickListener(this, 1));
        // 邮箱
        mailboxText.setOnClickListener(new PersonalInformationEditClickListener(this, 2));
        // 区域
        areaText.setOnClickListener(new PersonalInformationEditClickListener(this, 3));
        // 行业
        industryText.setOnClickListener(new PersonalInformationEditClickListener(this, 4));
        // 职位
        positionText.setOnClickListener(new PersonalInformationEditClickListener(this, 5));
        // 教育背景
        educationText.setOnClickListener(new PersonalInformationEditClickListener(this, 6));
        // 与众不同
        differencePointText.setOnClickListener(new PersonalInformationEditClickListener(this, 7));

        // 性别
        sexLayout.setOnClickListener(new PersonalInformationEditClickListener(this, -1));

        // 年龄
        ageText.setOnClickListener(new PersonalInformationEditClickListener(this, -1));

        // ageEdit gets an editor listener even though it is not in editViews, so commitEdits never
        // copies its text into ageText.
        consumeNameEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
        nickNameEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
        mailboxEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
        areaEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
        ageEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
        industryEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
        positionEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
        educationEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
        differencePointEdit.setOnEditorActionListener(new PersonalInfoEditorActionListener(this));
    }

    /** 提交编辑状态 */
    final void commitEdits() {
        // For each pair, a hidden label means that field is being edited, so the label is shown
        // again and the edit box is hidden.
        for (int index = 0; index < labelViews.length; index++) {
            if (labelViews[index].getVisibility() == View.INVISIBLE) {
                labelViews[index].setVisibility(View.VISIBLE);
                editViews[index].setVisibility(View.INVISIBLE);
            }

            // An empty edit box is refilled from the label, so clearing a field and committing
            // brings back the old value. Otherwise the trimmed edit text becomes the label text.
            // Example: an edit box holding " Club " sets the label to "Club", while the edit box
            // keeps its spaces.
            if (editViews[index].getText().toString() == null || editViews[index].getText().toString().length() == 0) {
                editViews[index].setText("" + labelViews[index].getText().toString().trim());
            } else {
                labelViews[index].setText("" + editViews[index].getText().toString().trim());
            }
        }
    }

    /**
     * Label and edit box are filled with the same value, so both start in sync. A null text field
     * is shown as empty text.
     */
    void showMemberInfo(MemberInfo memberInfo) {
        // 加载 图片
        ImageLoader.display(memberInfo.icon, memberInfo, photoText, this, new PersonalInformationImageLoader(this));
        // 会员姓名
        nameText.setText(memberInfo.name);
        // 会员性别
        sexText.setText(memberInfo.memberSex);
        // 会员电话（电话）
        phoneText.setText(memberInfo.memberPhoneNum);
        // 消费姓名 （姓名）
        consumeNameText.setText(memberInfo.name);
        consumeNameEdit.setText(memberInfo.name);
        // 会员昵称
        nickNameText.setText(memberInfo.memberNickName);
        nickNameEdit.setText(memberInfo.memberNickName);
        // 手机号码
        phoneNumText.setText(memberInfo.memberPhoneNum);
        // 性别
        consumeSexText.setText(memberInfo.memberSex);
        // 年龄
        ageText.setText("" + memberInfo.memberAge);
        ageEdit.setText("" + memberInfo.memberAge);
        // 生日
        birthDayText.setText("" + DateUtil.formatDateFromSeconds(memberInfo.memberBirth));
        Log.d("==============date==============", "" + DateUtil.formatDateFromSeconds(memberInfo.memberBirth));
        // 行业
        industryText.setText(memberInfo.memberIndustry);
        industryEdit.setText(memberInfo.memberIndustry);
        // 职位
        positionText.setText(memberInfo.memberPosition);
        positionEdit.setText(memberInfo.memberPosition);
        // 教育背景
        educationText.setText(memberInfo.memberEducation);
        educationEdit.setText(memberInfo.memberEducation);
        // 邮箱
        mailboxText.setText(memberInfo.memberMailbox);
        mailboxEdit.setText(memberInfo.memberMailbox);
        // 区域
        areaText.setText(memberInfo.memberArea);
        areaEdit.setText(memberInfo.memberArea);
        // 生意优势
        vantagesText.setText(memberInfo.memberVantages);
        // 与众不同
        differencePointText.setText(memberInfo.memberDifferencePoint);
        differencePointEdit.setText(memberInfo.memberDifferencePoint);

        // initBirthday receives the birthday text just shown together with the age and birthday
        // labels, so it must run after those labels are filled.
        initBirthday(birthDayText.getText().toString().trim(), ageText, birthDayText);
    }

    /**
     * Created during field initialisation, so it exists before onCreate runs.
     */
    Handler handler = new PersonalInformationHandler(this);

    /**
     * The two request codes have different values, so results for the two requests can be told
     * apart.
     */
    final private int editRequestCode = 20001;
    final private int saveRequestCode = 20002;

    /**
     * selectedSex is an index into sexOptions; its starting value 0 picks the first entry.
     */
    String[] sexOptions = new String[] {"男", "女"};
    int selectedSex = 0;
}
