/*
 * Shows a member's profile and lets eight text rows switch between a read-only label and an edit
 * box. onCreate inflates the layout, binds views, pairs the eight labels and edit boxes in the
 * static arrays, wires the listeners, and then starts MemberInfoLoadThread behind a wait dialog.
 * fillMemberInfo, which other classes reach through applyMemberInfo, writes a MemberInfo into the
 * screen. syncLabelsAndEdits puts each row back to label mode and reconciles the label and edit
 * text. readMemberInfo collects the current screen into a fresh MemberInfo, and the arrays' index
 * order ties these methods to the row click listeners.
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

import java.util.ArrayList;

/**
 * 个人信息编辑
 */
public class EditPersonalInformationActivity extends BaseActivity {

    KeyboardListenRelativeLayout keyboardLayout;
    Context context;
    private EditText mailboxEdit;
    private EditText differencePointEdit;
    private EditText areaEdit;
    private EditText educationEdit;
    private EditText positionEdit;
    private EditText industryEdit;
    private EditText ageEdit;
    private EditText nickNameEdit;
    private EditText nameEdit;
    TextView sexText;
    RelativeLayout sexLayout;
    TextView ageText;
    private TextView birthDayText;
    private TextView industryText;
    private TextView memberPhoneText;
    private TextView positionText;
    private TextView educationText;
    private TextView mailboxText;
    private TextView areaText;
    private TextView vantagesText;
    private TextView differencePointText;
    private ImageView photoView;
    private TextView memberNameText;
    private TextView memberSexText;
    private TextView personalTagText;
    private TextView nameText;
    private TextView nickNameText;
    private TextView phoneNumText;
    /**
     * Static, so every instance of this activity shares these two arrays. Each onCreate replaces
     * them with new eight-slot arrays, and linkEditViews then fills them with this instance's
     * views.
     */
    static TextView[] labelViews;
    static EditText[] editViews;
    /**
     * Fixed request codes held as instance constants.
     */
    private final int firstCode = 20001;
    private final int secondCode = 20002;
    /**
     * selectedSex is an index into genderLabels, so the starting value 0 picks the first entry.
     */
    String[] genderLabels = new String[]{"男", "女"};
    int selectedSex = 0;


    private ArrayList items = new ArrayList();
    private static final String[] words = {"高富帅", "白富美", "超性感", "超猛男", "超幽默", "乖乖女",
            "超闷骚", "赤裸裸", "怜香惜玉", "酷爱大叔", "低调菜鸟", "必须张扬",
            "富可敌国", "囊中羞涩", "风度翩翩", "威风凛凛", "学识渊博", "稀里糊涂",
            "啥都不是", "爱谁谁"};

    /**
     * Built at field initialisation with a reference to this activity, so it exists before
     * onCreate runs.
     */
    Handler handler = new PersonalInfoHandler(this);

    /**
     * Each field is written to both its label and its edit box, so the screen shows the same value
     * whether a row is in view or edit mode. A null field is shown as empty text.
     */
    void fillMemberInfo(MemberInfo memberInfo) {
        // Starts loading the member's icon into photoView and passes PersonalInfoImageLoader with
        // this activity as the loader's callback object.
        ImageLoader.display(memberInfo.icon, memberInfo, photoView, this, new PersonalInfoImageLoader(this));

        memberNameText.setText(memberInfo.name);//姓名
        memberSexText.setText(memberInfo.memberSex);//性别
        // Appending "" turns the phone value into a String before it reaches setText.
        memberPhoneText.setText(memberInfo.memberPhoneNum + "");//电话

        nameText.setText(memberInfo.name); //姓名
        nameEdit.setText(memberInfo.name);
        nickNameText.setText(memberInfo.memberNickName);
        nickNameEdit.setText(memberInfo.memberNickName); //昵称
        phoneNumText.setText(memberInfo.memberPhoneNum); //电话号码
        sexText.setText(memberInfo.memberSex); //性别
        // The age is converted to text by concatenation and written to both the age label and its
        // edit box.
        ageText.setText(memberInfo.memberAge + "");
        ageEdit.setText(memberInfo.memberAge + ""); //年龄
        // The birthday is stored as seconds and shown as text produced by
        // DateUtil.formatDateFromSeconds; readMemberInfo later parses this same text back into
        // seconds.
        birthDayText.setText(DateUtil.formatDateFromSeconds(memberInfo.memberBirth) + "");  //生日
        Log.d("==============date==============" , DateUtil.formatDateFromSeconds(memberInfo.memberBirth) + "") ;
        industryText.setText(memberInfo.memberIndustry);
        industryEdit.setText(memberInfo.memberIndustry); //行业
        positionText.setText(memberInfo.memberPosition);
        positionEdit.setText(memberInfo.memberPosition); //职位
        educationText.setText(memberInfo.memberEducation);
        educationEdit.setText(memberInfo.memberEducation); //受教育程度
        mailboxText.setText(memberInfo.memberMailbox);
        mailboxEdit.setText(memberInfo.memberMailbox); //邮箱
        areaText.setText(memberInfo.memberArea); //地区
        areaEdit.setText(memberInfo.memberArea);
        vantagesText.setText(memberInfo.memberVantages); //自我优势
        differencePointText.setText(memberInfo.memberDifferencePoint);
        differencePointEdit.setText(memberInfo.memberDifferencePoint); //与众不同
        // Must come after birthDayText is filled, because the birthday text is read back from that
        // view and passed with the age and birthday views to initBirthday.
        initBirthday(birthDayText.getText().toString().trim(), ageText, birthDayText);
    }

    // 供其他类填充会员信息
    static void applyMemberInfo(EditPersonalInformationActivity activity, MemberInfo memberInfo) {
        activity.fillMemberInfo(memberInfo);
    }

    /**
     * Sets the screen title and adds a back button that closes the screen and a save button
     * handled by PersonalInfoSaveClickListener.
     */
    private void initTitleBar() {
        setTitleText(getResources().getString(R.string.member_center_home_information));
        setLeftButton(getResources().getString(R.string.common_back_button),
                new PersonalInfoCloseListener(this));
        setRightButton(getResources().getString(R.string.common_save_button), new PersonalInfoSaveClickListener(this));
    }

    /**
     * Looks up every view in the layout set by setContentView, so it must run after that call.
     * linkEditViews and setListeners rely on these fields being non-null.
     */
    private void bindViews() {
        keyboardLayout = (KeyboardListenRelativeLayout) findViewById(R.id.personal_key_layout);
        photoView = (ImageView) findViewById(R.id.memberPhotoText);
        memberNameText = (TextView) findViewById(R.id.memberNameText);
        memberSexText = (TextView) findViewById(R.id.memberSexText);
        memberPhoneText = (TextView) findViewById(R.id.memberPhoneNumText);

        //会员个人信息
        personalTagText = (TextView) findViewById(R.id.personalTag);
        nameText = (TextView) findViewById(R.id.personalConsumeName);
        nameEdit = (EditText) findViewById(R.id.personalConsumeNameEdit);
        nickNameText = (TextView) findViewById(R.id.personalConsumeNickName);
        nickNameEdit = (EditText) findViewById(R.id.personalConsumeNickNameEdit);
        phoneNumText = (TextView) findViewById(R.id.personalConsumePhoneNum);
        sexText = (TextView) findViewById(R.id.personalConsumeSex); //性别
        sexLayout = (RelativeLayout) findViewById(R.id.personalConsumeSexLayout);
        ageText = (TextView) findViewById(R.id.personalConsumeAge);
        ageEdit = (EditText) findViewById(R.id.personalConsumeAgeEdit);
        birthDayText = (TextView) findViewById(R.id.personalConsumeBirthDay); //生日
        industryText = (TextView) findViewById(R.id.personalConsumeIndustry); //行业
        industryEdit = (EditText) findViewById(R.id.personalConsumeIndustryEdit);
        positionText = (TextView) findViewById(R.id.personalConsumePosition); //职位
        positionEdit = (EditText) findViewById(R.id.personalConsumePositionEdit);
        educationText = (TextView) findViewById(R.id.personalConsumeEducation); //受教育程度
        educationEdit = (EditText) findViewById(R.id.personalConsumeEducationEdit);
        mailboxText = (TextView) findViewById(R.id.personalConsumeMailbox); //邮箱
        mailboxEdit = (EditText) findViewById(R.id.personalConsumeMailboxEdit);
        areaText = (TextView) findViewById(R.id.personalConsumeArea); //地区
        areaEdit = (EditText) findViewById(R.id.personalConsumeAreaEdit);
        vantagesText = (TextView) findViewById(R.id.personalConsumeVantages); //自我优势
        differencePointText = (TextView) findViewById(R.id.personalConsumeDifferencePoint);  //与众不同
        differencePointEdit = (EditText) findViewById(R.id.personalConsumeDifferencePointEdit);
    }

    /**
     * Passes the ids of the title bar and every profile row to the inherited addPreDrawListeners
     * in one array.
     */
    private void setupViewIds() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button,
                R.id.personal_member_title,
                R.id.commentMemberTitleLayout,
                R.id.memberPhotoLayout,
                R.id.memberPhotoText,
                R.id.memberNameText,
                R.id.memberSexText,
                R.id.memberPhoneLayout,
                R.id.memberPhoneIcon,
                R.id.personalTag,
                R.id.personalTag_1,
                R.id.personalConsumeNameAndNickNameLayout,
                R.id.personalConsumeName_1,
                R.id.personalConsumeName,
                R.id.personalConsumeNameEdit,
                R.id.personalConsumeNickName_1,
                R.id.personalConsumeNickName,
                R.id.personalConsumeNickNameEdit,
                R.id.personalConsumePhoneNumAndSexAndAgeLayout,
                R.id.personalConsumePhoneNum_1,
                R.id.personalConsumePhoneNum,
                R.id.personalConsumeSex_1,
                R.id.personalConsumeSex,
                R.id.personalConsumeAge_1,
                R.id.personalConsumeAge,
                R.id.personalConsumeAgeEdit,
                R.id.personalConsumeBirthDay,
                R.id.personalConsumeIndustryAndPosition_Layout,
                R.id.personalConsumeIndustry_1,
                R.id.personalConsumeIndustry,
                R.id.personalConsumeIndustryEdit,
                R.id.personalConsumePosition_1,
                R.id.personalConsumePosition,
                R.id.personalConsumePositionEdit,
                R.id.personalConsumeEducation_1,
                R.id.personalConsumeEducation,
                R.id.personalConsumeEducationEdit,
                R.id.personalConsumeMailbox_1,
                R.id.personalConsumeMailbox,
                R.id.personalConsumeMailboxEdit,
                R.id.personalConsumeArea_1,
                R.id.personalConsumeArea,
                R.id.personalConsumeAreaEdit,
                R.id.personalConsumeVantagesAndDifferencePointLayout,
                R.id.personalConsumeVantages_1,
                R.id.personalConsumeVantages,
                R.id.personalConsumeDifferencePoint_1,
                R.id.personalConsumeDifferencePoint,
                R.id.personalConsumeDifferencePointEdit
        });
    }

    /**
     * Builds a new MemberInfo from the screen and trims each value. Rows that have an edit box are
     * read from that box. Phone, sex, birthday and self-advantage are read from their labels,
     * because no edit box for them is linked here.
     */
    final MemberInfo readMemberInfo() {

        MemberInfo memberInfo = new MemberInfo();
        memberInfo.name = nameEdit.getText().toString().trim();
        memberInfo.memberNickName = nickNameEdit.getText().toString().trim();
        memberInfo.memberPhoneNum = phoneNumText.getText().toString().trim();
        memberInfo.memberSex = sexText.getText().toString().trim();

        // Turns the displayed birthday text back into seconds. The text is the value that
        // fillMemberInfo wrote with formatDateFromSeconds.
        memberInfo.memberBirth = DateUtil
                .parseDateToSeconds(birthDayText.getText().toString().trim());
        memberInfo.memberIndustry = industryEdit.getText().toString().trim();
        memberInfo.memberPosition = positionEdit.getText().toString().trim();
        memberInfo.memberEducation = educationEdit.getText().toString().trim();
        memberInfo.memberMailbox = mailboxEdit.getText().toString().trim();
        memberInfo.memberArea = areaEdit.getText().toString().trim();
        memberInfo.memberVantages = vantagesText.getText().toString().trim();
        memberInfo.memberDifferencePoint = differencePointEdit.getText()
                .toString().trim();
        return memberInfo;
    }

    /**
     * The order here fixes the index that setListeners passes to PersonalInfoEditClickListener: 0
     * name, 1 nickname, 2 mailbox, 3 area, 4 industry, 5 position, 6 education, 7 difference
     * point. It needs bindViews to have run and both arrays to be allocated.
     */
    private void linkEditViews() {
        // The label and edit box of one row share the same slot, so slot i in labelViews and slot
        // i in editViews always belong to the same field.
        labelViews[0] = nameText;
        labelViews[1] = nickNameText;
        labelViews[2] = mailboxText;
        labelViews[3] = areaText;
        labelViews[4] = industryText;
        labelViews[5] = positionText;
        labelViews[6] = educationText;
        labelViews[7] = differencePointText;

        editViews[0] = nameEdit;
        editViews[1] = nickNameEdit;
        editViews[2] = mailboxEdit;
        editViews[3] = areaEdit;
        editViews[4] = industryEdit;
        editViews[5] = positionEdit;
        editViews[6] = educationEdit;
        editViews[7] = differencePointEdit;
    }


    /**
     * Each of the eight label rows gets an edit listener whose index matches its slot in
     * linkEditViews. The sex layout and the age label get -1, which points at no slot.
     */
    private void setListeners() {
        //tag标签
        personalTagText.setOnClickListener(new PersonalInfoNoOpClickListener(this));

        //编辑  基本信息
        nameText.setOnClickListener(new PersonalInfoEditClickListener(this, 0));
        nickNameText.setOnClickListener(new PersonalInfoEditClickListener(this, 1));
        //编辑邮箱
        mailboxText.setOnClickListener(new PersonalInfoEditClickListener(this, 2));
        //编辑区域
        areaText.setOnClickListener(new PersonalInfoEditClickListener(this, 3));
        //编辑所属行业
        industryText.setOnClickListener(new PersonalInfoEditClickListener(this, 4));
        //编辑职位
        positionText.setOnClickListener(new PersonalInfoEditClickListener(this, 5));
        //编辑受教育程度
        educationText.setOnClickListener(new PersonalInfoEditClickListener(this, 6));
        //编辑与众不同
        differencePointText.setOnClickListener(new PersonalInfoEditClickListener(this, 7));
        //选择  性别
        sexLayout.setOnClickListener(new PersonalInfoEditClickListener(this, -1));

        //选择年龄
        ageText.setOnClickListener(new PersonalInfoEditClickListener(this, -1));

        // Every edit box gets a HideKeyboardEditorListener for its editor action. This includes
        // ageEdit, which is not in the shared arrays.
        nameEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
        nickNameEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
        mailboxEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
        areaEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
        ageEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
        industryEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
        positionEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
        educationEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
        differencePointEdit.setOnEditorActionListener(new HideKeyboardEditorListener(EditPersonalInformationActivity.this));
    }

    /**
     * 恢复label显示,并同步label和edit的内容
     */
    final void syncLabelsAndEdits() {

        // Runs over all eight slots. For example, if the area label reads "Beijing" and its edit
        // box is empty, the edit box receives "Beijing". If the edit box holds " Shanghai ", the
        // label becomes "Shanghai".
        for (int i = 0; i < labelViews.length; i++) {
            // A hidden label means its row was in edit mode, so the label is shown again and the
            // edit box is hidden.
            if (labelViews[i].getVisibility() == View.INVISIBLE) {
                labelViews[i].setVisibility(TextView.VISIBLE);
                editViews[i].setVisibility(TextView.INVISIBLE);
            }


            //如果 edit為空,將text裡的內容顯示在edit裡

            if (editViews[i].getText().toString() == null || editViews[i].getText().toString().length() == 0) {
                // An empty edit box takes the label's trimmed text, so a row that was never edited
                // keeps its value.
                editViews[i].setText("" + labelViews[i].getText().toString().trim());
            } else {
                // Otherwise the edit box wins, and its trimmed text replaces the label text.
                labelViews[i].setText("" + editViews[i].getText().toString().trim());
            }
        }
    }


    /**
     * Order matters here. The layout is set before bindViews, the arrays are allocated before
     * linkEditViews fills them, and the views are bound before listeners are attached. The member
     * data is loaded last, on a separate thread, after the wait dialog has been given that thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_information);
        context = this;
        // Both arrays have eight slots, which matches slots 0 to 7 in linkEditViews and the
        // indices used in setListeners.
        labelViews = new TextView[8];
        editViews = new EditText[8];

        initTitleBar();
        bindViews();
        setupViewIds();

        linkEditViews();
        setListeners();
        keyboardLayout.setOnKeyboardStateChangedListener(new PersonalInfoDialogListener(this));

        MemberInfoLoadThread thread = new MemberInfoLoadThread(this);
        showWaitDialog(R.string.common_waiting_please, thread);
        thread.start();
    }


}
