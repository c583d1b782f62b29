/*
 * Shows the details of one dating game and lets the viewer act on it according to their role in
 * it. onCreate reads the game id from the intent, sets up the top bar and looks up every view.
 * onResume then calls loadGameDetail, which starts a FetchDatingGameThread behind a wait dialog,
 * and bindGame renders a loaded game. bindGame rebuilds its state on each call: it splits
 * participants into allowed and pending lists and records whether the logged-in member has joined
 * or applied, along with their reason. It then fills avatars, text and the action button, and
 * re-inflates the participant rows. showReasonDialog, cancelParticipation and withdrawFromGame are
 * package-visible entry points that each take a game id.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.BaseEntity;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.Participant;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 约球详情
 */
public class DatingGameSiteBaseInfoActivity extends BaseActivity {
    // 球局ID
    private String gameId;

    // 参与人列表
    ArrayList allowedParticipants;

    // 申请人列表
    private ArrayList pendingParticipants;

    /**
     * Owner avatar in the top row; the three participant icons after it are slots filled in list
     * order from allowedParticipants.
     */
    private ImageView ownerIcon;
    private ImageView firstParticipantIcon;
    private ImageView secondParticipantIcon;
    private ImageView thirdParticipantIcon;
    // 参与人头像在布局中的初始图片
    private final Drawable[] emptyParticipantIcons = new Drawable[3];
    private TextView timeText;
    private Button placeButton;
    private TextView priceText;
    private TextView payText;
    private LinearLayout gambleLayout;
    private TextView gambleText;
    private LinearLayout carLayout;
    private TextView carText;
    private TextView expectText;
    private TextView memoText;
    /**
     * Single action button whose text, background, clickability and listener are chosen by the
     * ordered role checks in bindGame.
     */
    private Button actionButton2;

    private boolean isFirstLoad = true;

    private FrameLayout ownerProfile;
    private ImageView ownerAvatar;
    private TextView ownerNick;
    private ImageView chatButton;

    /**
     * Recomputed by each bindGame call: isJoined is set when the member's id appears among allowed
     * participants, hasPendingApplication when it appears among pending ones; both decide the
     * action button and which pending section is shown.
     */
    private boolean isJoined;
    private boolean hasPendingApplication;
    String extraText = "";

    // 申请原因
    private String myReason = "";

    /**
     * Rows in these containers are inflated by bindGame and cleared at its start, so repeated
     * loads do not stack duplicate rows.
     */
    private LinearLayout allowedParticipantsContainer;
    private TextView pendingListHeader;
    private LinearLayout pendingParticipantsContainer;
    private TextView myPendingHeader;
    private LinearLayout myPendingContainer;

    /**
     * 弹出受限用户申请的请求窗口
     */
    void showAcceptDialog(Participant participant, final String phone) {
        // Confirming hands the applicant and the phone to ApplyConfirmDialogListener and
        // cancelling uses DismissDialogListener; the message states that accepting lets both sides
        // see each other's contact details.
        String nick = participant.getUser().getNick();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确定要接受来自" + nick + "的申请吗？当您接收" + nick + "的申请后，你们双方可以看到互相的联系方式。");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new ApplyConfirmDialogListener(this, phone, participant));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        builder.create().show();
    }

    void openUserProfile(User user) {
        Intent intent = new Intent(DatingGameSiteBaseInfoActivity.this, DatingGamePerInfoActivity.class);
        Bundle bundle = new Bundle();
        // User must be Serializable to travel as the extra stored under the key user.
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 给图片控件加载头像
     */
    private void loadImage(String icon, BaseEntity baseEntity, ImageView iv) {
        // A fresh callback bound to this activity is made per call, and the game entity is passed
        // to ImageLoader alongside the icon URL.
        ImageViewLoadCallback ivlb = new ImageViewLoadCallback(this);
        ImageLoader.display(icon, baseEntity, iv, this, ivlb);
    }

    /**
     * 将参与人头像恢复为布局初始状态
     */
    private void resetParticipantIcons() {
        // Restores the drawables captured in bindViews and clears click listeners, so a refresh
        // with fewer allowed participants leaves no earlier avatar or handler in a slot. bindViews
        // must have run first, or the icons and saved drawables are null.
        ImageView[] icons = {firstParticipantIcon, secondParticipantIcon, thirdParticipantIcon};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageDrawable(emptyParticipantIcons[i]);
            icons[i].setOnClickListener(null);
        }
    }

    /**
     * 将球局 中的玩家属性提取出来，并检验
     */
    void bindGame(final DatingGame game) {
        // The member's mId identifies the viewer in every owner, joined and applicant check below.
        MemberInfo me = MemberDao.findByAuth(GolfHousekeeper.preferences.getString("Member-Login-Auth", null));
        // Reset on every call because bindGame runs after each load; otherwise a previous result
        // would carry over into the new one.
        isJoined = false;
        hasPendingApplication = false;
        allowedParticipants = new ArrayList();
        pendingParticipants = new ArrayList();
        // 用于遍历的参与者
        Participant p;

        // 清除view中的所有控件，用于刷新
        if (allowedParticipantsContainer.getChildCount() > 0) {
            allowedParticipantsContainer.removeAllViews();
        }
        // Both headers start hidden and are shown again only by the branch at the end that fills
        // their container.
        pendingListHeader.setVisibility(View.GONE);
        if (pendingParticipantsContainer.getChildCount() > 0) {
            pendingParticipantsContainer.removeAllViews();
        }
        myPendingHeader.setVisibility(View.GONE);
        if (myPendingContainer.getChildCount() > 0) {
            myPendingContainer.removeAllViews();
        }

        // 给发起者加载人物image和点击事件
        this.loadImage(game.getOwner().getIcon(), game, ownerIcon);
        ownerIcon.setOnClickListener(new OwnerAvatarClickListener(this, game));

        // 分类参与者：受限用户（个人申请）和正式用户（确定参与）
        for (Object participant : game.getParticipants()) {
            p = (Participant) participant;
            // isAllow splits the list: allowed entries are confirmed players and the rest are
            // applications. Only the first entry matching the member's id sets the flag and
            // myReason, and the reason is later used to prefill showReasonDialog.
            if (p.isAllow()) {
                allowedParticipants.add(p);
                if (!isJoined && p.getUser().get_id().equals(me.mId)) {
                    isJoined = true;
                    myReason = p.getReason();
                }
            } else {
                pendingParticipants.add(p);
                if (!hasPendingApplication && p.getUser().get_id().equals(me.mId)) {
                    hasPendingApplication = true;
                    myReason = p.getReason();
                }
            }
        }

        // 根据游戏人数显示不同的参与者icon
        switch (Integer.parseInt(game.getNumber())) {
            case 2:
                secondParticipantIcon.setVisibility(View.GONE);
            case 3:
                thirdParticipantIcon.setVisibility(View.GONE);
            default:
                break;
        }


        // 分配参与者们的点击事件
        resetParticipantIcons();
        // Slots fill from the start of allowedParticipants; with none, or more than three, every
        // slot keeps the empty drawable restored just above.
        switch (allowedParticipants.size()) {
            case 1:
                this.loadImage(((Participant) allowedParticipants.get(0)).getUser().getIcon(), game, firstParticipantIcon);

                firstParticipantIcon.setOnClickListener(new FirstParticipantClickListener(this));
                break;
            case 2:
                this.loadImage(((Participant) allowedParticipants.get(0)).getUser().getIcon(), game, firstParticipantIcon);
                this.loadImage(((Participant) allowedParticipants.get(1)).getUser().getIcon(), game, secondParticipantIcon);

                firstParticipantIcon.setOnClickListener(new FirstParticipantAvatarClickListener(this));
                secondParticipantIcon.setOnClickListener(new SecondParticipantClickListener(this));
                break;
            case 3:
                this.loadImage(((Participant) allowedParticipants.get(0)).getUser().getIcon(), game, firstParticipantIcon);
                this.loadImage(((Participant) allowedParticipants.get(1)).getUser().getIcon(), game, secondParticipantIcon);
                this.loadImage(((Participant) allowedParticipants.get(2)).getUser().getIcon(), game, thirdParticipantIcon);

                firstParticipantIcon.setOnClickListener(new FirstParticipantNameClickListener(this));
                secondParticipantIcon.setOnClickListener(new SecondParticipantAvatarClickListener(this));
                thirdParticipantIcon.setOnClickListener(new ThirdParticipantClickListener(this));
                break;
            default:
                break;
        }

        // 赋予球局的各类属性
        timeText.setText(DateUtil.formatChineseDateTimeFromMillis(Long.parseLong(game.getDate()) * 1000));
        placeButton.setText(game.getSite().getName());
        placeButton.setOnClickListener(new SiteBaseInfoEmptyListener(this));
        priceText.setText(formatPrice(game));
        payText.setText(formatPayType(game));
        // Gamble and car rows apply only to the site type course; for any other type both rows are
        // hidden and their text is left unset.
        if (game.getSite().getSiteType().equals("course")) {
            gambleText.setText(formatGamble(game));
            carText.setText(formatCar(game));
        } else {
            gambleLayout.setVisibility(View.GONE);
            carLayout.setVisibility(View.GONE);
        }
        expectText.setText(this.formatExpect(game));
        memoText.setText(game.getMemo());


        // Branches are tested in order, so a canceled game shows as canceled even to its owner,
        // and a game whose date in seconds is before the current time in seconds shows as ended
        // before any role check. Grey states use setClickable(false) and attach no listener.
        if (game.isCanceled()) {
            // 球局已被取消的情况
            actionButton2.setBackgroundColor(this.getResources().getColor(R.color.grey));
            actionButton2.setClickable(false);
            actionButton2.setText("球局已取消");
        } else if (Calendar.getInstance().getTimeInMillis() / 1000 > Long.parseLong(game.getDate())) {
            // 球局已结束的情况
            actionButton2.setBackgroundColor(this.getResources().getColor(R.color.grey));
            actionButton2.setClickable(false);
            actionButton2.setText("球局已结束");
        } else if (game.getOwner().get_id().equals(me.mId)) {
            // 当前用户是该球局的发起者
            actionButton2.setBackgroundResource(R.drawable.button_cancel_bg);
            actionButton2.setText("取消球局");
            actionButton2.setOnClickListener(new SiteDeleteListener(this, game));
        } else if (this.isJoined) {
            // 已在该球局参与者列表中
            actionButton2.setBackgroundResource(R.drawable.button_apply_bg);
            actionButton2.setText("退出球局");
            actionButton2.setOnClickListener(new DeleteGameClickListener(this, game));
        } else if (this.hasPendingApplication) {
            // 当前用户已申请加入该球局
            actionButton2.setBackgroundColor(this.getResources().getColor(R.color.grey));
            actionButton2.setClickable(false);
            actionButton2.setText("已发出申请");
        } else if (allowedParticipants.size() == Integer.parseInt(game.getNumber()) - 1) {
            // Full when the allowed count equals number minus one, one place going to the owner:
            // with number 4, three allowed members fill it.
            actionButton2.setBackgroundColor(this.getResources().getColor(R.color.grey));
            actionButton2.setClickable(false);
            actionButton2.setText("球局已满员");
        } else {
            // 可以申请加入的情况
            actionButton2.setBackgroundResource(R.drawable.button_apply_bg);
            actionButton2.setText("申请加入");
            actionButton2.setOnClickListener(new CancelGameClickListener(this, game));
        }

        // 设置发起者的信息
        this.loadImage(game.getOwner().getIcon(), game, ownerAvatar);
        ownerNick.setText(game.getOwner().getNick());

        if (game.getOwner().get_id().equals(me.mId)) {
            // 如果登录用户是这个球局的发起者
            chatButton.setVisibility(View.GONE);
        }

        ownerProfile.setOnClickListener(new OwnerProfileClickListener(this, game));
        chatButton.setVisibility(View.GONE);

        // 打包用户列表
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (Object allowedParticipant : allowedParticipants) {
            View participantView = inflater.inflate(R.layout.allow_participant_list_item, null);
            ImageView participantAvatar;
            TextView participantNick;
            participantAvatar = (ImageView) participantView.findViewById(R.id.participant_icon);
            participantNick = (TextView) participantView.findViewById(R.id.participant_nick);
            this.loadImage(((Participant) allowedParticipant).getUser().getIcon(), game, participantAvatar);
            participantNick.setText(((Participant) allowedParticipant).getUser().getNick());
            participantView.setOnClickListener(new ParticipantProfileClickListener(this, (Participant) allowedParticipant));
            allowedParticipantsContainer.addView(participantView);
        }

        // At most one pending section is shown: an applicant sees only their own application, with
        // its reason and an edit control. Only the owner sees the full applicant list, and only
        // when it is non-empty; any other viewer sees neither section.
        if (this.hasPendingApplication) {
            myPendingHeader.setVisibility(View.VISIBLE);
            View participantView = inflater.inflate(R.layout.view_my_pending, null);
            ImageView participantAvatar;
            TextView participantNick;
            TextView reson;
            ImageView editButton;

            participantAvatar = (ImageView) participantView.findViewById(R.id.my_pending_icon);
            participantNick = (TextView) participantView.findViewById(R.id.my_pending_nick);
            reson = (TextView) participantView.findViewById(R.id.my_pending_reason);
            editButton = (ImageView) participantView.findViewById(R.id.my_pending_edit);

            // Uses the member record's own icon and nickname rather than the matching participant
            // entry.
            this.loadImage(me.icon, game, participantAvatar);
            participantNick.setText(me.memberNickName);
            reson.setText(myReason);
            editButton.setOnClickListener(new CloseGameClickListener(this, game));

            myPendingContainer.addView(participantView);
        } else if (game.getOwner().get_id().equals(me.mId) && pendingParticipants.size() > 0) {
            pendingListHeader.setVisibility(View.VISIBLE);
            for (Object pendingParticipant : pendingParticipants) {
                // Each applicant row has a confirm button bound to that participant and the game;
                // its chat button gets a NoOpClickListener and is hidden.
                View participantView = inflater.inflate(R.layout.pending_participant_list_item, null);
                ImageView participantAvatar;
                TextView participantNick;
                TextView participantReason;
                ImageView chatButton;
                ImageView confirmButton;

                participantAvatar = (ImageView) participantView.findViewById(R.id.participant_icon);
                participantNick = (TextView) participantView.findViewById(R.id.participant_nick);
                participantReason = (TextView) participantView.findViewById(R.id.reason);
                chatButton = (ImageView) participantView.findViewById(R.id.chatButton);
                confirmButton = (ImageView) participantView.findViewById(R.id.confirmButton);

                this.loadImage(((Participant) pendingParticipant).getUser().getIcon(), game, participantAvatar);
                participantNick.setText(((Participant) pendingParticipant).getUser().getNick());
                participantReason.setText(((Participant) pendingParticipant).getReason());

                participantView.setOnClickListener(new ParticipantAvatarClickListener(this, (Participant) pendingParticipant));
                chatButton.setOnClickListener(new NoOpClickListener(this));
                chatButton.setVisibility(View.GONE);
                confirmButton.setOnClickListener(new ApplyParticipantClickListener(this, (Participant) pendingParticipant, game));

                pendingParticipantsContainer.addView(participantView);
            }
        }
    }


    // 附加属性的表示函数
    private String formatPrice(DatingGame game) {
        // priceType is parsed as an integer and read per site type. For course, 0–2 are member,
        // guest and special rates per 18 holes, 3 is free and anything else gives 无. For other
        // sites, 0 is per hour, 1 is per 100 balls and 3 is free; 2 has no case there, so it also
        // gives 无. For example, a course game with priceType 1 and price 300 gives 嘉宾价 300元/18洞.
        String result;
        if (game.getSite().getSiteType().equals("course")) {
            switch (Integer.parseInt(game.getPriceType())) {
                case 0:
                    result = "会员价 " + game.getPrice() + "元/18洞";
                    break;
                case 1:
                    result = "嘉宾价 " + game.getPrice() + "元/18洞";
                    break;
                case 2:
                    result = "特惠价 " + game.getPrice() + "元/18洞";
                    break;
                case 3:
                    result = "免单";
                    break;
                default:
                    result = "无";
            }
        } else {
            switch (Integer.parseInt(game.getPriceType())) {
                case 0:
                    result = game.getPrice() + "元/小时";
                    break;
                case 1:
                    result = game.getPrice() + "元/100粒球";
                    break;
                case 3:
                    result = "免单";
                    break;
                default:
                    result = "无";
            }
        }
        return result;
    }

    void cancelParticipation(String gameID) {
        // The wait dialog is tied to the thread and shown before start, so it is up before the
        // thread can finish; the thread receives this activity and the game id.
        LoadDatingGameStatusThread thread = new LoadDatingGameStatusThread(this, gameID);
        showWaitDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    private String formatPayType(DatingGame game) {
        String result;
        // Maps pay codes 0–5 to their labels; any other code yields an empty string rather than a
        // fallback label.
        switch (Integer.parseInt(game.getPay())) {
            case 0:
                result = "我请客";
                break;
            case 1:
                result = "AA制";
                break;
            case 2:
                result = "输者买单";
                break;
            case 3:
                result = "男士买单";
                break;
            case 4:
                result = "女士买单";
                break;
            case 5:
                result = "赢者买单";
                break;
            default:
                result = "";
        }
        return result;
    }

    void withdrawFromGame(String gameID) {
        LoadParticipantThread thread = new LoadParticipantThread(this, gameID);
        showWaitDialog(R.string.common_waiting_please, thread);
        thread.start();
    }

    private String formatGamble(DatingGame game) {
        String result;
        // Codes 0–2 map to labels; any other code yields an empty string.
        switch (Integer.parseInt(game.getGamble())) {
            case 0:
                result = "小赌怡情";
                break;
            case 1:
                result = "打卫生球";
                break;
            case 2:
                result = "随意";
                break;
            default:
                result = "";
        }
        return result;
    }

    /**
     * 弹出申请理由输入框
     */
    void showReasonDialog(String gameID) {
        // Does nothing when not logged in. A non-blank earlier reason recorded by bindGame
        // prefills the box so an applicant edits it instead of retyping; otherwise only the hint
        // is shown.
        if (GolfHousekeeper.isLoggedIn()) {
            final EditText editText = new EditText(this);
            if (!StringUtil.isBlank(myReason.trim())) {
                editText.setText(myReason);
            } else {
                editText.setHint("请输入申请理由");
            }

            // 新建弹窗：编辑框+确定+取消
            final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(editText)
                    .setPositiveButton("确定", new NoOpDialogListener(this))
                    .setNegativeButton("取消", new CancelDialogListener(this))
                    .create();

            // 弹窗显示时的处理
            alertDialog.setOnShowListener(new InputDialogShowListener(this, alertDialog, editText, gameID));
            // The show listener receives the dialog, the edit box and the game id, so its handling
            // of the entered reason is wired once the dialog is displayed.
            alertDialog.show();
        }
    }

    private String formatExpect(DatingGame game) {
        // expect is a bit set: bits 1, 2, 4 and 8 each add one phrase. Every phrase but the first
        // carries a leading space, which the final trim removes. For example, 6 gives 只约同性 差点相近, 5
        // gives 只约异性 差点相近, and 0 gives 都无所谓.
        boolean cover = false, signed = false, sameaim = false, sameline = false;
        String result = "";
        int expect = Integer.parseInt(game.getExpect());
        cover = (expect & 1) != 0;
        signed = (expect & 2) != 0;
        sameaim = (expect & 4) != 0;
        sameline = (expect & 8) != 0;
        if (cover) {
            result = result + "只约异性";
        }
        if (signed) {
            result = result + " 只约同性";
        }
        if (sameaim) {
            result = result + " 差点相近";
        }
        if (sameline) {
            result = result + " 年龄相近";
        }
        if (result.equals("")) {
            result = "都无所谓";
        }
        Log.i("TT", "id==>" + expect + "==" + result);
        return result.trim();
    }

    // 球局开始时的初始化控件和信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before bindViews looks up views, and bindViews
        // must finish before onResume starts the first load whose result bindGame writes into
        // those fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yq_xiangqing);
        saveResultDateTime();
        formatDateTime();
        bindViews();
        setTitleViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows freshly fetched game
        // data.
        loadGameDetail();
    }

    /**
     * 通过Intent中的信息，初始化活动的球局ID
     */
    private void saveResultDateTime() {
        // Stays null if the intent lacks game_id; it is handed unchanged to the fetch thread.
        gameId = getIntent().getStringExtra("game_id");
    }

    /**
     * 调用TOP栏声明方法
     */
    private void formatDateTime() {
        this.setTitleText("球局详情");
        this.setLeftButton("返回", new FinishActivityClickListener(this));
    }

    /**
     * 在真正加载数据之前，获取控件索引
     */
    private void bindViews() {
        // 发起人与参与人的头像们
        ownerIcon = (ImageView) findViewById(R.id.icon0);
        firstParticipantIcon = (ImageView) findViewById(R.id.icon1);
        secondParticipantIcon = (ImageView) findViewById(R.id.icon2);
        thirdParticipantIcon = (ImageView) findViewById(R.id.icon3);
        // Captured before any load so that resetParticipantIcons can later restore the layout's
        // original images.
        emptyParticipantIcons[0] = firstParticipantIcon.getDrawable();
        emptyParticipantIcons[1] = secondParticipantIcon.getDrawable();
        emptyParticipantIcons[2] = thirdParticipantIcon.getDrawable();

        // 球局的各种属性
        timeText = (TextView) findViewById(R.id.time);
        placeButton = (Button) findViewById(R.id.place);
        priceText = (TextView) findViewById(R.id.price);
        payText = (TextView) findViewById(R.id.pay);
        gambleLayout = (LinearLayout) findViewById(R.id.gambleLinearLayout);
        gambleText = (TextView) findViewById(R.id.gamble);
        carLayout = (LinearLayout) findViewById(R.id.carLinearLayout);
        carText = (TextView) findViewById(R.id.car);
        expectText = (TextView) findViewById(R.id.expect);
        memoText = (TextView) findViewById(R.id.memo);
        actionButton2 = (Button) findViewById(R.id.game);

        // 球局发起人的信息
        ownerProfile = (FrameLayout) findViewById(R.id.owner_profile);
        ownerAvatar = (ImageView) findViewById(R.id.owner_icon);
        ownerNick = (TextView) findViewById(R.id.owner_nick);
        chatButton = (ImageView) findViewById(R.id.chatButton);

        // 线性布局：参与者们
        allowedParticipantsContainer = (LinearLayout) findViewById(R.id.allow_participants_linearlayout_container);
        pendingListHeader = (TextView) findViewById(R.id.pending_list_header);
        pendingParticipantsContainer = (LinearLayout) findViewById(R.id.pending_participants_linearlayout_container);
        myPendingHeader = (TextView) findViewById(R.id.my_pending_header);
        myPendingContainer = (LinearLayout) findViewById(R.id.my_pending_linearlayout_container);
    }

    /**
     * TOP 栏控件初始化
     */
    private void setTitleViews() {
        // Passes the ids of the shared title bar views to addPreDrawListeners.
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button});
    }

    /**
     * 处理加载线程结果的handler
     */
    Handler handler = new SiteBaseInfoHandler(this);

    /**
     * 显示等待框并开启线程加载球局详情
     */
    final void loadGameDetail() {
        // The wait dialog is shown before the thread starts, so it is visible for the whole fetch.
        FetchDatingGameThread fetchDatingGameThread = new FetchDatingGameThread(this, gameId);
        showWaitDialog(R.string.common_waiting_please, fetchDatingGameThread);
        fetchDatingGameThread.start();
    }

    public String formatCar(DatingGame game) {
        String result;
        // Codes 0–2 map to labels; any other code yields an empty string.
        switch (Integer.parseInt(game.getCar())) {
            case 0:
                result = "用车";
                break;
            case 1:
                result = "不用";
                break;
            case 2:
                result = "随意";
                break;
            default:
                result = "";
        }
        return result;
    }
}
