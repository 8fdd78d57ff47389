/*
 * Shows the push messages of one session as a bottom-anchored list, with a bottom menu of up to
 * three buttons built from server data, and tracks which messages the user has read. Startup and
 * each pull-to-refresh run one chain of requests: markSessionRead, then loadModuleIcon, then
 * loadMessages, then loadMessageMenuData, and finally onMessagesLoaded fills the list, while
 * markBatchRead runs next to the menu step. Reads from whole-session, batch and single-message
 * marks all add into mReadCount. On leaving, a refresh event is posted over EventBus only if the
 * session had unread messages on entry and something was marked read here. Item taps, link taps
 * and menu buttons open other screens, web pages, an image viewer or a PDF viewer, and mark the
 * tapped message read when it was unread.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.act.AdviceRetrocationHistoryAct;
import com.weldetra.zhuyibang.zenlezo.act.AdviceRetrocationTypeAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceSignStationSetTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.dorteNo.act.DorteNoAct;
import com.weldetra.zhuyibang.dorteNo.utils.MeetingLiveUtil;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomPopup;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.studyscore.act.JudgeScoreAddAct;
import com.weldetra.zhuyibang.studyscore.act.StudentAppealDetailAct;
import com.weldetra.zhuyibang.studyscore.act.StudentScoreAct;
import com.weldetra.zhuyibang.studyscore.act.StudentSynthesizeScoreAct;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageModulesMenuRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.adapter.MessagePushApplicationGroupRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageMenuChangeEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageModeJudgeBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageModuleIconBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageModuleMenuBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushTextButtonBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUnreadCountEventBean;
import com.weldetra.zhuyibang.tabMessage.frag.EmotionManageFragment;
import com.weldetra.zhuyibang.taskManage.act.TaskDetailAct;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import attendance.repository.AttendanceRepository;
import app.message.repository.MessageRepealRepository;
import app.message.repository.TabMessageRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * @Description: 消息推送通知(专业)
 * </p>
 */
public class MessagePushApplicationGroupListAct extends BaseAppAct {
    /*底部菜单栏*/
    @BindView(R.id.iv_message_menu_one)
    ImageView mIvMessageMenuOne;
    @BindView(R.id.line_message_menu_one)
    View mlineMessageMenuOne;
    @BindView(R.id.iv_message_menu_two)
    ImageView mIvMessageMenuTwo;
    @BindView(R.id.line_message_menu_two)
    View mlineMessageMenuTwo;
    @BindView(R.id.iv_message_menu_three)
    ImageView mIvMessageMenuThree;
    @BindView(R.id.line_message_menu_three)
    View mlineMessageMenuThree;
    @BindView(R.id.tv_message_menu_title_one)
    TextView mTvMessageMenuTitleOne;
    @BindView(R.id.tv_message_menu_title_two)
    TextView mTvMessageMenuTitleTwo;
    @BindView(R.id.tv_message_menu_title_three)
    TextView mTvMessageMenuTitleThree;
    @BindView(R.id.rl_btn_message_menu_one)
    RelativeLayout mRlBtnMessageMenuOne;
    @BindView(R.id.rl_btn_message_menu_two)
    RelativeLayout mRlBtnMessageMenuTwo;
    @BindView(R.id.rl_btn_message_menu_three)
    RelativeLayout mRlBtnMessageMenuThree;
    @BindView(R.id.ll_message_menu_view)
    LinearLayout mLlMessageMenuView;

    /**
     * Page number sent as "page" with each list request. It starts at 1 and onMessagesLoaded
     * raises it after each successful load, so the first load asks for page 1 and the next for
     * page 2.
     */
    private int mPage = 1;
    private LinearLayoutManager mLayoutManager;
    private MessagePushApplicationGroupRlvAdapter mAdapter;
    /*消息内容列表*/
    @BindView(R.id.sfl_message_push)
    SmartRefreshLayout mSflMessagePush;
    @BindView(R.id.rlv_push_message)
    RecyclerView mRlvPushMessage;
    /**
     * Backing list shared with the adapter. Because the layout is reversed, index 0 is drawn at
     * the bottom, so each later page appended here shows above the earlier ones.
     */
    private List<MessagePushApplicationBean> mMessages = new ArrayList<>();
    /**
     * Guards loadMessages so only one list request is in flight; finishRefresh clears it on both
     * success and error.
     */
    private boolean mIsLoading = false;
    /**
     * True until the first successful load, which is the only one that scrolls to the newest
     * message.
     */
    private boolean mIsFirstIn = true;

    /*表情*/
    @BindView(R.id.fl_chart_input_view)
    FrameLayout mFlEmogeLayout;
    /**
     * Emoji input fragment hosted in mFlEmogeLayout; setMenuVisibility shows either it or the menu
     * bar, never both.
     */
    private EmotionManageFragment mEmotionFragment;
    @BindView(R.id.iv_btn_message_keyboard)
    ImageView mIvBtnMessageKeyboard;

    /*底部菜单按钮数据*/
    private List<MessageModuleMenuBean.ButtonBean> mMenuOneButtons = new ArrayList<>();
    /**
     * The Two, Three and Four lists hold the second-level buttons of menu slots 0, 1 and 2, in
     * that order. The list above holds the level-1 buttons, and showMenuPopup looks one up by slot
     * index.
     */
    private List<MessageModuleMenuBean.ButtonBean> mMenuTwoButtons = new ArrayList<>();
    private List<MessageModuleMenuBean.ButtonBean> mMenuThreeButtons = new ArrayList<>();
    private List<MessageModuleMenuBean.ButtonBean> mMenuFourButtons = new ArrayList<>();

    /*未读消息数*/
    private int mUnreadCount;
    /**
     * Number of messages marked read during this visit: +1 per single mark, +count per batch,
     * +mUnreadCount for a whole-session mark. finishWithUnreadUpdate only checks whether it is
     * above zero.
     */
    private int mReadCount = 0;
    /**
     * True while a single-message read request is pending. markDetailRead drops any further tap
     * until it clears.
     */
    private boolean mIsMarkingRead = false;
    /**
     * Never reassigned in this class, so onMessagesLoaded always passes -1 to the adapter.
     */
    private int mSelectedPosition = -1;
    /**
     * One-shot flag that stops the layout listener from scrolling once, when the menu bar first
     * appears and shrinks the list.
     */
    private boolean mSkipScrollToLatest = false;

    /*会话信息*/
    private int mSessionId;
    private int mSessionType;
    private String mSessionTitle;
    private int mOwnId;
    /**
     * Makes applyMenuBeans change menu visibility only on its first call.
     */
    private boolean mIsFirstMenuApply = true;

    /**
     * Reused for every image link: it is cleared and refilled with the single tapped URL before
     * the viewer opens.
     */
    private List<ImagePath> mImagePaths = new ArrayList<>();
    /**
     * True until a whole-session read mark succeeds; after that, refreshes go straight to the icon
     * and list requests.
     */
    private boolean mNeedMarkAllRead = true;
    /**
     * Most recently built second-level menu popup; tapping a popup item dismisses it.
     */
    private CustomPopup mPopup;
    /**
     * Holds the batch-read subscriptions so onDestroy can dispose of them.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Set only when the menu request succeeds, so a failed menu fetch is tried again on the next
     * refresh.
     */
    private boolean mMenuLoaded = false;
    /**
     * Id of the first item of the last loaded page, passed to the list request alongside the page
     * number.
     */
    private int mLastId = 0;
    /**
     * Not assigned in this class, so it stays 0 and only reaches the log line in scrollToLatest.
     */
    private int mScrollPosition;
    /**
     * Cached module avatar URL. Once it is non-empty, loadModuleIcon skips its request.
     */
    private String mModuleIcon;

    /*标题栏*/
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;

    /**
     * Slot buttons open the sub-menu of their own slot: slot one passes mMenuTwoButtons with index
     * 0, slot two passes mMenuThreeButtons with index 1, slot three passes mMenuFourButtons with
     * index 2. The title-bar right text and keyboard ids are bound here but fall through to
     * default and do nothing.
     */
    @OnClick({R.id.rl_btn_message_menu_one, R.id.rl_btn_message_menu_three, R.id.rl_btn_message_menu_two, R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right,R.id.iv_btn_message_keyboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_message_menu_one:
                showMenuPopup(mRlBtnMessageMenuOne, mMenuTwoButtons, 0);
                break;
            case R.id.rl_btn_message_menu_three:
                showMenuPopup(mRlBtnMessageMenuThree, mMenuFourButtons, 2);
                break;
            case R.id.rl_btn_message_menu_two:
                showMenuPopup(mRlBtnMessageMenuTwo, mMenuThreeButtons, 1);
                break;
            case R.id.iv_btn_title_bar_left:
                // The back arrow takes the same exit path as the system back key, so the unread
                // event is posted either way.
                finishWithUnreadUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * super is not called here; finishWithUnreadUpdate ends the screen itself with finish().
     */
    @Override
    public void onBackPressed() {
        finishWithUnreadUpdate();
    }

    /**
     * The order matters. Views must be bound before anything touches them. Extras must be read
     * before the title and list use the session title and id. The adapter must exist before
     * initRefreshLayout starts the request chain, whose icon callback calls mAdapter.setAvatarUrl.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_push_list);
        ButterKnife.bind(this);
        // Registered for the MessageMenuChangeEventBean and MessageChatBean handlers below;
        // onDestroy unregisters it.
        EventBus.getDefault().register(MessagePushApplicationGroupListAct.this);
        readIntentExtras();
        initTitleBar();
        initMessageList();
        initRefreshLayout();
        showDefaultPopup();
    }


    /**
     * Missing extras leave the ints at 0 and the title null. A session id of 0 makes
     * loadMessageMenuData skip the menu request.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            mSessionId = intent.getIntExtra("message_push_group_session_id", 0);
            mUnreadCount = intent.getIntExtra("message_unread_counts", 0);
            mSessionTitle = intent.getStringExtra("message_push_group_session_title");
            mSessionType = intent.getIntExtra("message_push_group_session_type", 0);
            mOwnId = intent.getIntExtra("message_push_group_ownid", 0);
        }
        Logutils.i("MessagePushApplicationGroupListAct", "==mMessagePushGroupSessionId==" + mSessionId + "===mMessageUnReadCount==" + mUnreadCount + "===mMessageTitle==" + mSessionTitle + "==mMessageType=" + mSessionType + "===mMessageOwnid==" + mOwnId);
    }


    /**
     * A null or empty title falls back to the tab's string resource. The emoji fragment is then
     * created, because its root view is the refresh layout.
     */
    private void initTitleBar() {
        if (!TextUtils.isEmpty(mSessionTitle)) {
            mTvTitleBar.setText(mSessionTitle);
        } else {
            mTvTitleBar.setText(R.string.string_tab_message);
        }
        initEmotionFragment();
    }


    /**
     * 初始化表情布局
     */
    private void initEmotionFragment() {
        // Input type 1 is handed to the fragment. It is given the refresh layout as its root view
        // and placed into fl_chart_input_view, the area that setMenuVisibility toggles against the
        // menu bar.
        Bundle bundle = new Bundle();
        bundle.putInt("emoge_input_type", 1);
        mEmotionFragment = EmotionManageFragment.newInstance(bundle);
        //设置root视图
        mEmotionFragment.setRootView(mSflMessagePush);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mEmotionFragment, R.id.fl_chart_input_view);
    }


    /**
     * 消息列表
     */
    private void initMessageList() {
        // With stackFromEnd and reverseLayout both set, adapter position 0 sits at the bottom, so
        // scrollToPosition(0) shows the newest message.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setStackFromEnd(true);
        mLayoutManager.setReverseLayout(true);
        mRlvPushMessage.setLayoutManager(mLayoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvPushMessage);
        // The adapter and its three listeners are created only once. Reply taps always open a URL.
        // Button taps go to onMessageItemClick only for a non-null bean. Content taps with empty
        // content show a "link not supported" toast instead of opening anything.
        if (mAdapter == null) {
            mAdapter = new MessagePushApplicationGroupRlvAdapter(mMessages, this, 1, mSessionTitle);
            mRlvPushMessage.setAdapter(mAdapter);
            /*回复点击事件*/
            mAdapter.setReplyClickListener((replyContent, replyType, messageDetailId, markRead, position) -> openUrlItem(replyContent,  messageDetailId, markRead,position));
            /*消息点击事件*/
            mAdapter.setButtonClickListener((bean, messageDetailId, markRead, position) -> {
                if (bean != null) {
                    onMessageItemClick(bean, messageDetailId, markRead,position);
                }
            });
            /*链接点击事件*/
            mAdapter.setContentClickListener((content, type, markRead, messageDetailId, position) -> {
                if (TextUtils.isEmpty(content)) {
                    CustomToast.create(MessagePushApplicationGroupListAct.this, getString(R.string.string_not_support_out_link), Toast.LENGTH_SHORT, 0, 0).show();
                } else {
                    handleLinkClick(content, type, markRead, messageDetailId, position);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // Scrolls to the newest message whenever the list's bottom edge moves up, for example from
        // 1800 to 1650 when the input area or menu bar appears. A growing list does not scroll.
        mRlvPushMessage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, final int bottom, int oldLeft, int oldTop, int oldRight, final int oldBottom) {


                Logutils.i("MessagePushApplicationGroupListAct", "==onLayoutChange===bottom==" + bottom + "===oldBottom=" + oldBottom);

                if (bottom < oldBottom) {
                    //列表高度变小时滚动到最新消息
                    if (mSkipScrollToLatest) {
                        // Consuming the flag here means exactly one shrink is skipped, the one
                        // caused by the menu bar first appearing.
                        mSkipScrollToLatest = false;
                    } else {
                        scrollToLatest(0);
                    }
                }
            }
        });
    }

    /**
     * 消息列表点击事件
     *
     * @param bean
     */
    private void onMessageItemClick(MessagePushTextButtonBean bean, int messageDetailId, int markRead, int position) {
        // Type 1 buttons are turned into a mode and detail type by
        // StringUtils.judgeNotifyMessageModel. Mode 1 opens tasks, mode 2 opens advice history,
        // mode 3 opens a live meeting by liveId, and mode 4 opens a score page chosen by
        // scoreType. Every other button type opens its URL through openUrlItem, which also marks
        // the message read.
        int type = bean.getType();
        if (type == 1) {
            // A null result opens nothing, and the message is not marked read.
            MessageModeJudgeBean messageModeJudgeBean = StringUtils.judgeNotifyMessageModel(bean);
            if (messageModeJudgeBean != null) {
                int modeType = messageModeJudgeBean.getModeType();
                int detailType = messageModeJudgeBean.getDetailType();
                Bundle bundle = new Bundle();
                // Detail type 2 opens one task detail, with the whole judge bean passed as
                // parameters. Every other detail type opens the task list with an empty bundle.
                if (modeType == 1) {
                    if (detailType == 1) {
                        TaskListAct.start(MessagePushApplicationGroupListAct.this, bundle);
                    } else if (detailType == 2) {
                        bundle.putInt("promotion_task_detail_type", 1);
                        bundle.putSerializable("promotion_task_detail_params", messageModeJudgeBean);
                        TaskDetailAct.start(MessagePushApplicationGroupListAct.this, bundle);
                    } else {
                        TaskListAct.start(MessagePushApplicationGroupListAct.this, bundle);
                    }
                } else if (modeType == 2) {
                    AdviceRetrocationHistoryAct.start(MessagePushApplicationGroupListAct.this);
                } else if (modeType == 3) {
                    // Without a parameter map nothing opens, but the read mark below still runs.
                    Map<String, String> maparams = messageModeJudgeBean.getMaparams();
                    if (maparams != null) {
                        String liveId = maparams.get("liveId");
                        MeetingLiveUtil.getInstance().getMeetLiveDetail(liveId, MessagePushApplicationGroupListAct.this, false);
                    }
                } else if (modeType == 4) {
                    Map<String, String> maparams = messageModeJudgeBean.getMaparams();
                    if (maparams != null) {
                        String projectId = maparams.get("projectId");
                        String userId = maparams.get("userId");
                        String scoreType = maparams.get("scoreType");
                        // Each score type carries its own extras. For example, "3" opens the
                        // student score page with the project and user ids, and "4" opens the
                        // appeal detail with only the project id. An unknown value opens nothing
                        // but still marks the message read.
                        if (TextUtils.equals("1", scoreType)) {
                            // Score type "1" builds a relative H5 path with projectId and userId
                            // in the query, and openWebPage passes it through
                            // StringUtils.checkUrlstr before loading.
                            openWebPage("ui-work-hub/h5-index.html#/qrCode?projectId=" + projectId + "&userId=" + userId);
                        } else if (TextUtils.equals("2", scoreType)) {
                            bundle.putString("intent_data_score_project_id", projectId);
                            bundle.putString("intent_data_score_user_id", userId);
                            JudgeScoreAddAct.start(MessagePushApplicationGroupListAct.this, bundle);
                        } else if (TextUtils.equals("3", scoreType)) {
                            bundle.putString("intent_data_score_project_id", projectId);
                            bundle.putString("intent_data_score_user_id", userId);
                            StudentScoreAct.launch(MessagePushApplicationGroupListAct.this, bundle);
                        } else if (TextUtils.equals("4", scoreType)) {
                            bundle.putString("intent_data_score_project_id", projectId);
                            StudentAppealDetailAct.start(MessagePushApplicationGroupListAct.this, bundle);
                        } else if (TextUtils.equals("5", scoreType)) {
                            bundle.putString("intent_data_score_project_id", projectId);
                            bundle.putString("intent_data_score_user_id", userId);
                            StudentSynthesizeScoreAct.launch(MessagePushApplicationGroupListAct.this, bundle);

                        }
                    }
                }
                // markRead 0 means unread. Only then is a read request sent, with isLinkClick
                // false.
                if (markRead == 0) {
                    markDetailRead(messageDetailId, false, position);
                }
            }
        } else if (type == 2) {
            // Type 2 and every other non-1 type take the same path and open the button's URL.
            openUrlItem(bean.getUrl(), messageDetailId, markRead, position);
        } else {
            openUrlItem(bean.getUrl(), messageDetailId, markRead, position);
        }
    }


    /**
     * Requests one page of 10 messages for this session. Besides the params, it sends the session
     * id and mLastId to the repository.
     */
    private void loadMessages() {
        // If a load is already in flight, a repeated refresh ends at once instead of sending a
        // second request; mIsLoading stays set until that load ends.
        if (mIsLoading) {
            mSflMessagePush.finishRefresh();
            return;
        }
        mIsLoading = true;
        showLoadingDialog(false, "");
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", mSessionId + "");
        params.put("type", mSessionType + "");
        params.put("page", mPage + "");
        params.put("limit", "10");
        // On success the refresh state is cleared first. The page then goes through the menu step
        // before reaching the list, and the batch read mark starts at the same time.
        TabMessageRepository.getPushApplications(params, mSessionId, mLastId, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                finishRefresh();
                //这里按正常逻辑会收到一批 MessagePushApplicationBean
                List<MessagePushApplicationBean> messages = (List<MessagePushApplicationBean>) result.data;
                /*
                 * 获取消息菜单，调用  onMessagesLoaded 更新adapter
                 */
                loadMessageMenuData(messages);

                /*对消息进行批量已读标记*/
                markBatchRead(messages);
            }

            // On error only the loading state is reset; mPage is not advanced, so the next refresh
            // asks for the same page.
            @Override
            public void netError(Throwable t, String error, int code) {

                finishRefresh();
            }
        });
    }

    /**
     * The list update always runs after the menu step, whether the menu request succeeds or fails,
     * so the bottom bar is laid out before the first page appears.
     */
    private void loadMessageMenuData(List<MessagePushApplicationBean> messages) {

        //菜单只加载一次，且仅在有 sessionId 时才发请求
        if (!mMenuLoaded && mSessionId > 0) {
            Logutils.i("MessagePushApplicationGroupListAct", "==getMessageMenuData==mIsFirstIn==" + mIsFirstIn);
            Map<String, String> paramsMenu = new HashMap<>();
            paramsMenu.put("comAppId", "" + mSessionId);
            TabMessageRepository.getModuleMenus(paramsMenu, new INetResultLister() {
                @Override
                public void netSuccess(Result result) {
                    //收到  MessageModuleMenuBean 提取字段填充按钮
                    List<MessageModuleMenuBean> menuBeans = (List<MessageModuleMenuBean>) result.data;
                    // Marked loaded before applying, so even an empty menu response is not
                    // requested again.
                    mMenuLoaded = true;
                    applyMenuBeans(menuBeans);
                    onMessagesLoaded(messages);
                }

                @Override
                public void netError(final Throwable t, String error, int code) {
                    //菜单加载失败，仍然展示消息列表
                    onMessagesLoaded(messages);
                }
            });
        } else {
            onMessagesLoaded(messages);
        }
    }


    /**
     * Both outcomes continue to loadMessages, so a failed icon request never blocks the list. A
     * success with a null bean still passes the current, possibly null, mModuleIcon to the
     * adapter.
     */
    private void loadModuleIcon() {
        if (TextUtils.isEmpty(mModuleIcon)) {
            /*获取模块头像*/
            Map<String, String> paramsIcon = new HashMap<>();
            paramsIcon.put("sessionId", mSessionId + "");
            TabMessageRepository.getModuleIcons(paramsIcon, new INetResultLister() {
                @Override
                public void netSuccess(Result result) {
                    MessageModuleIconBean iconBean = (MessageModuleIconBean) result.data;
                    if (iconBean != null) {
                        mModuleIcon = iconBean.getModuleIcon();
                    }
                    mAdapter.setAvatarUrl(mModuleIcon);
                    /*获取消息列表*/
                    loadMessages();
                }

                @Override
                public void netError(Throwable t, String error, int code) {
                    /*获取消息列表*/
                    loadMessages();
                }
            });
        } else {
            /*获取消息列表*/
            loadMessages();
        }
    }

    /**
     * The page counter goes up even when the server returns a null list. The whole adapter is then
     * refreshed, and only the first load scrolls to the newest message.
     */
    private void onMessagesLoaded(List<MessagePushApplicationBean> messages) {
        mPage++;
        if (messages != null) {
            addMessages(messages);
        }
        if (mAdapter != null) {
            mAdapter.setReadMessageId(mSelectedPosition);
            mAdapter.notifyDataSetChanged();
        }
        if (mIsFirstIn) {
            scrollToLatest(mScrollPosition);
            mIsFirstIn = false;
        }
    }

    /**
     * A null or empty list, or a null first entry, hides both the menu bar and the emoji area, but
     * only on the first call. Otherwise the entry count decides the visible slots: 1 hides slots
     * two and three, 2 hides slot three, and 3 or more shows all three.
     */
    private void applyMenuBeans(List<MessageModuleMenuBean> menuBeans) {
        //判断是否可见模块，如果不可见，则隐藏按钮
        if (menuBeans == null || menuBeans.size() <= 0 || menuBeans.get(0) == null) {
            if (mIsFirstMenuApply) {
                mIsFirstMenuApply = false;
                setMenuVisibility(false, false);
            }
            return;
        }
        int menuBeanSize = menuBeans.size();

        switch (menuBeanSize) {
            case 1:
                //只有一个按钮则显示一个按钮
                mlineMessageMenuTwo.setVisibility(View.GONE);
                mRlBtnMessageMenuTwo.setVisibility(View.GONE);
                mlineMessageMenuThree.setVisibility(View.GONE);
                mRlBtnMessageMenuThree.setVisibility(View.GONE);
                break;
            case 2:
                //只有两个按钮则显示两个按钮
                mlineMessageMenuThree.setVisibility(View.GONE);
                mRlBtnMessageMenuThree.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // All four lists are cleared, so a later call rebuilds the menu from scratch instead of
        // appending duplicates.
        mMenuOneButtons.clear();
        mMenuTwoButtons.clear();
        mMenuThreeButtons.clear();
        mMenuFourButtons.clear();
        for (int i = 0; i < menuBeanSize; i++) {
            MessageModuleMenuBean menuBean = menuBeans.get(i);
            // A null entry is skipped and only adjusts slot visibility based on the total entry
            // count.
            if (menuBean == null) {
                switch (menuBeanSize) {
                    case 0:
                        mlineMessageMenuOne.setVisibility(View.GONE);
                        mlineMessageMenuOne.setVisibility(View.GONE);
                        break;
                    case 1://只有一个按钮则显示一个按钮
                        mlineMessageMenuTwo.setVisibility(View.GONE);
                        mRlBtnMessageMenuTwo.setVisibility(View.GONE);
                        break;
                    case 2:
                        //只有两个按钮则显示两个按钮
                        mlineMessageMenuThree.setVisibility(View.GONE);
                        mRlBtnMessageMenuThree.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                continue;
            }
            List<MessageModuleMenuBean.ButtonBean> buttons = menuBean.getButton();
            // A slot whose button list is null or empty keeps its layout but gets no title and no
            // sub-menu.
            if (buttons == null || buttons.size() <= 0) {
                continue;
            }
            int buttonsSize = buttons.size();
            // A slot with at most one button has no second-level menu, so its arrow icon is
            // hidden. For example, slot 1 with only its level-1 button hides mIvMessageMenuTwo.
            if (buttonsSize <= 1) {
                //该按钮下没有二级菜单，则直接隐藏
                switch (i) {
                    case 0:
                        mIvMessageMenuOne.setVisibility(View.GONE);
                        break;
                    case 1:
                        mIvMessageMenuTwo.setVisibility(View.GONE);
                        break;
                    case 2:
                        mIvMessageMenuThree.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
            for (MessageModuleMenuBean.ButtonBean button : buttons) {
                int level = button.getLevel();
                String name = button.getName();
                // A level-1 button names its slot and is appended to mMenuOneButtons; any other
                // level goes into that slot's sub-menu list. showMenuPopup looks mMenuOneButtons
                // up by slot index, which lines up only when each earlier slot contributes exactly
                // one level-1 button. Entries past index 2 still add level-1 buttons but set no
                // title and fill no sub-menu.
                if (level == 1) {
                    //添加底部一级目录
                    mMenuOneButtons.add(button);
                    switch (i) {
                        case 0:
                            mTvMessageMenuTitleOne.setText(name);
                            break;
                        case 1:
                            mTvMessageMenuTitleTwo.setText(name);
                            break;
                        case 2:
                            mTvMessageMenuTitleThree.setText(name);
                            break;
                        default:
                            break;
                    }
                } else {
                    //添加底部二级目录
                    switch (i) {
                        case 0:
                            mMenuTwoButtons.add(button);
                            break;
                        case 1:
                            mMenuThreeButtons.add(button);
                            break;
                        case 2:
                            mMenuFourButtons.add(button);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Showing the menu shrinks the list, so the skip flag is set first to keep the layout
        // listener from scrolling on that change.
        if (mIsFirstMenuApply) {
            mSkipScrollToLatest = true;
            mIsFirstMenuApply = false;
            setMenuVisibility(true, false);
        }
    }


    /**
     * 消息列表链接点击事件
     *
     * @param link
     * @param type
     * @param markRead
     * @param messageDetailId
     * @param position
     */
    private void handleLinkClick(String link, int type, int markRead, int messageDetailId, int position) {
        // Type 1 opens the image viewer on the single tapped URL, and type 2 opens the link as a
        // PDF. Any other type opens nothing, but the message is still marked read if it was
        // unread.
        if (type == 1) {
            mImagePaths.clear();
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, link);
            mImagePaths.add(imagePath);
            ImagePathAct.start(this, mImagePaths, 0);

        } else if (type == 2) {
            resolveAndOpenPdf(link);
        }
        if (markRead == 0) {
            markDetailRead(messageDetailId, true, position);
        }
    }


    /**
     * 滚动到最新的消息
     */
    private void scrollToLatest(int pScorllPosition) {
        // The argument is only logged; the scroll always targets adapter position 0, the newest
        // message at the bottom of the reversed list.
        Logutils.i("MessagePushApplicationGroupListAct", "==pScorllPosition==" + pScorllPosition);
        // The 30 ms delay lets the pending layout pass after a data change or resize finish before
        // scrolling.
        mRlvPushMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvPushMessage.scrollToPosition(0);
            }
        },30);
    }


    /////////////////////////////////////////////////////底部菜单只有一个按钮，直接打开逻辑以及多个按钮弹popupwindow逻辑///////////////////////////////////////////////////////////

    private void showMenuPopup(RelativeLayout popupView, List<MessageModuleMenuBean.ButtonBean> menuTwoButtons, int pButtonBeansPosition) {
        // A slot with second-level buttons shows them in a popup placed above the slot. Without
        // them, the slot's level-1 button is handled directly, as long as mMenuOneButtons has an
        // entry at that index.
        if (menuTwoButtons.size() > 0) {
            int width = popupView.getWidth();
            /*二级菜单popop*/
            final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_message_menu, null);
            initPopupMenuList(contentView, menuTwoButtons);
         /*创建 popupwindow 构建器*/
            CustomPopup.PopupBuilder builder = new CustomPopup.PopupBuilder(this);
            builder.setView(contentView);
            builder.size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int xoff = 0;
            builder.setFocusable(false);
            builder.setOutsideTouchable(false);
            mPopup = builder.create();
            PopupWindow popupWindow = mPopup.getPopupWindow();
            // The content is measured with unspecified specs to get its natural size before the
            // popup is shown, so the width and offsets can be computed.
            popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredWidth = popupWindow.getContentView().getMeasuredWidth();
            int popupWidth = popupWindow.getWidth();
            //内容不比按钮宽时，弹窗宽度与按钮一致
            if (measuredWidth <= width) {
                builder.size(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopup = builder.create();
            }
            int measuredHeight = popupWindow.getContentView().getMeasuredHeight();
            int height = popupView.getHeight();
            // showAsDropDown places the popup below the anchor, so a negative y offset lifts it
            // above the button with a 15 px gap. For example, content 400 and button 120 give
            // -535.
            int yoff = -(measuredHeight + height + 15);
            Logutils.i("MessagePushApplicationGroupListAct", "==lMeasuredHeight==" + measuredHeight + "==lHeight==" + height + "==lMeasuredWidth==" + measuredWidth + "==lWidth=" + width + "==lWidth2==" + popupWidth);
            // For the last slot, the popup is shifted left so it does not run past the right edge.
            // For example, content 500 and button 360 give x = -155. A positive result, such as
            // content 300 under a 360 button giving 45, is ignored and xoff stays 0.
            if (pButtonBeansPosition == (mMenuOneButtons.size() - 1)) {
                int x = -(measuredWidth - width + 15);
                if (x <= 0) {
                    xoff = x;
                }
            }
            mPopup.showAsDropDown(popupView, xoff, yoff, Gravity.START);
        } else {
            if (mMenuOneButtons.size() > pButtonBeansPosition) {
                handleMenuButton(mMenuOneButtons.get(pButtonBeansPosition));
            }
        }
    }


    /*创建popup中的列表*/
    private void initPopupMenuList(View contentView, List<MessageModuleMenuBean.ButtonBean> menuTwoButtons) {
        // Each popup row runs its button and then dismisses the popup it belongs to.
        RecyclerView recycler_view_message_menu = contentView.findViewById(R.id.rlv_message_menu);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_view_message_menu.setLayoutManager(linearLayoutManager);
        MessageModulesMenuRlvAdapter messageModulesMenuRlvAdapter = new MessageModulesMenuRlvAdapter(menuTwoButtons, this, 1);
        recycler_view_message_menu.setAdapter(messageModulesMenuRlvAdapter);
        messageModulesMenuRlvAdapter.setOnItemClickListener(position -> {
            handleMenuButton(menuTwoButtons.get(position));
            if (mPopup != null) {
                mPopup.dismiss();
            }
        });
    }

    /**
     * Every web link goes through StringUtils.checkUrlstr and opens in the H5 screen with URL type
     * 3.
     */
    private void openWebPage(String url) {
        String urlStr = StringUtils.checkUrlstr(url);
        Bundle bundle = new Bundle();
        bundle.putString("web_View_Url", urlStr);
        bundle.putInt("web_view_url_type", 3);
        StudyParkH5WebAct.start(this, bundle);
    }

    /**
     * 打开网页
     *
     * @param url
     */
    private void openUrlItem(String url, int messageDetailId, int markRead, int position) {
        // The page opens first; the read request is sent only for messages whose markRead is 0.
        openWebPage(url);
        if (markRead == 0) {
            markDetailRead(messageDetailId, false, position);
        }

    }

    /**
     * The PDF link is handed to the player screen with page type 1.
     */
    private void openPdfViewer(String url) {
        Bundle pdfViewBundle = new Bundle();
        pdfViewBundle.putString("study_park_pdf_url", url);
        pdfViewBundle.putInt("ali_video_page_type", 1);
        ALiYunAiVideoPlayAct.start(MessagePushApplicationGroupListAct.this, pdfViewBundle);
    }

    /**
     * The link is sent to AsyncRepository.fetchList, and the first returned string is opened. On
     * error, the original link opens instead. The loading dialog is dismissed on both paths.
     */
    private void resolveAndOpenPdf(String url) {
        showLoadingDialog(false, "");
        Map<String, String> maps = new HashMap<>();
        maps.put("urls", url);
        AsyncRepository.fetchList(maps, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                List<String> stringData = (List<String>) result.data;
                String stringContent = stringData.get(0);
                openPdfViewer(stringContent);
            }

            @Override
            public void netError(Throwable t, String error, int code) {
                dismissLoadingDialog();
                openPdfViewer(url);
            }
        });

    }


    ////////////////////////////////////////////////////////////已读逻辑处理////////////////////////////////////////////////////////////////////////////////////
    private void markDetailRead(int messageDetailId, boolean isLinkClick, int position) {
        // Only one single-message read request runs at a time; a tap while one is pending is
        // dropped and leaves that message unread. On success the item at position is set to read,
        // the adapter is told which detail id was selected, and mReadCount goes up by 1.
        if (mIsMarkingRead) {
            return;
        }
        mIsMarkingRead = true;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", mSessionId + "");
        params.put("detailId", messageDetailId + "");
        TabMessageRepository.getMessageList(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                mReadCount = mReadCount + 1;
                if (mAdapter != null) {
                    mMessages.get(position).setMarkRead(1);
                    mAdapter.setSelectedPosition(messageDetailId);
                    mAdapter.notifyDataSetChanged();
                }
                mIsMarkingRead = false;
            }

            @Override
            public void netError(Throwable t, String error, int code) {
                mIsMarkingRead = false;
            }
        });

    }

    /**
     * With a null bundle the intent has no extras, so readIntentExtras falls back to its defaults.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MessagePushApplicationGroupListAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The adapter's media player is stopped and released, the batch-read subscriptions are
        // disposed, and the EventBus registration from onCreate is removed.
        super.onDestroy();
        if (mAdapter != null) {
            MediaPlayer mediaPlayer = mAdapter.getMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        EventBus.getDefault().unregister(MessagePushApplicationGroupListAct.this);
    }

    private void openSignStation(AttendnaceSignStationBean attendnaceSignStationBean) {
        // With no station data or an empty address, the station set-up screen opens with jump type
        // 1; otherwise the attendance card screen opens with the station data.
        Bundle bundle = new Bundle();
        if (attendnaceSignStationBean == null || TextUtils.isEmpty(attendnaceSignStationBean.getAddress())) {
            bundle.putInt("intent_data_sign_station_jump_type", 1);
            bundle.putSerializable("intent_data_sign_station_data", attendnaceSignStationBean);
            AttendanceSignStationSetTencentSdkAct.start(MessagePushApplicationGroupListAct.this, bundle);
        } else {
            bundle.putSerializable("intent_data_sign_station_data", attendnaceSignStationBean);
            AttendanceCardTencentSdkAct.start(MessagePushApplicationGroupListAct.this, bundle);
        }

    }

    /*签到定位*/
    private void loadSignStationData() {
        // On error the dialog is closed and no screen opens.
        showLoadingDialog(false, "");
        AttendanceRepository.getSignStations(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                AttendnaceSignStationBean attendnaceSignStationBean = (AttendnaceSignStationBean) result.data;
                openSignStation(attendnaceSignStationBean);
            }

            @Override
            public void netError(Throwable t, String error, int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The menu bar and the emoji area are never both visible: (true, any) shows only the menu,
     * (false, true) only the emoji area, and (false, false) hides both.
     */
    private void setMenuVisibility(boolean showMenu, boolean showEmoji) {
        if (showMenu) {
            mFlEmogeLayout.setVisibility(View.GONE);
            mLlMessageMenuView.setVisibility(View.VISIBLE);
        } else {
            mLlMessageMenuView.setVisibility(View.GONE);
            if (showEmoji) {
                mFlEmogeLayout.setVisibility(View.VISIBLE);
            } else {
                mFlEmogeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Buttons with no URL are ignored. Type 1 opens the URL as a web page, and type 2 treats the
     * URL as a native route key. Unknown keys and other types do nothing.
     */
    private void handleMenuButton(MessageModuleMenuBean.ButtonBean button) {
        if (button == null) {
            return;
        }

        String buttonUrl = button.getUrl();
        int buttonType = button.getType();
        if (TextUtils.isEmpty(buttonUrl)) {
            return;
        }
        if (buttonType == 1) { //webview跳转
            openWebPage(buttonUrl);
        } else if (buttonType == 2) {//原生跳转
            switch(buttonUrl) {
                case "ui-app-task":
                    Bundle bundle = new Bundle();
                    TaskListAct.start(MessagePushApplicationGroupListAct.this, bundle);
                    break;
                case "ui-app-help":
                    AdviceRetrocationTypeAct.start(MessagePushApplicationGroupListAct.this);
                    break;
                case "ui-app-loaction":
                    loadSignStationData();
                    break;
                case "ui-app-meeting":
                    Bundle meetingBundle = new Bundle();
                    meetingBundle.putInt("intent_data_meet_fragment_type", 4);
                    DorteNoAct.start(MessagePushApplicationGroupListAct.this, meetingBundle);
                    break;
            }
        }
    }

    /**
     * The first element's id is recorded before the page is reversed in place and appended. For
     * example, a page a, b, c sets mLastId to a's id and is appended as c, b, a. The reversal
     * changes the caller's list, the same list loadMessages passes to markBatchRead.
     */
    private void addMessages(List<MessagePushApplicationBean> messages) {

        if(messages.size()>0) {
            //记录本页第一条数据的id，作为下次分页的Id
            mLastId = messages.get(0).getId();
        }
        Collections.reverse(messages);
        mMessages.addAll(messages);

    }

    /**
     * An empty or null page is skipped. Otherwise the page is sent to MessageRepealRepository, the
     * returned count is added to mReadCount, and the subscription is kept so onDestroy can dispose
     * of it.
     */
    private void markBatchRead(List<MessagePushApplicationBean> messages) {
        if (messages == null || messages.size() <= 0) {
            return;
        }
        Disposable disposable = MessageRepealRepository.repealMessages(mSessionId, messages, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                int count = (int) result.data;
                mReadCount = mReadCount + count;
            }

            @Override
            public void netError(Throwable t, String error, int code) {
            }
        });
        mDisposables.add(disposable);
    }
    /**
     * The event is posted only when both counts are positive. For example, 3 unread on entry with
     * nothing marked read here closes without posting.
     */
    private void finishWithUnreadUpdate() {
        if (mUnreadCount > 0 && mReadCount > 0) {
            MessageUnreadCountEventBean messageUnreadCountEventBean = new MessageUnreadCountEventBean();
            messageUnreadCountEventBean.setRefresh(true);
            EventBus.getDefault().post(messageUnreadCountEventBean);
        }
        finish();
    }

    /**
     * The first call marks the whole session read. Success adds the entry's unread count to
     * mReadCount and clears the flag. Failure keeps the flag, so the next refresh tries again.
     * Either way the chain goes on to the icon and the list.
     */
    private void markSessionRead() {
        if (!mNeedMarkAllRead) {
            /*获取专业图标，获取消息列表*/
            loadModuleIcon();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", mSessionId + "");
        TabMessageRepository.getMessageSettings(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                mReadCount = mReadCount + mUnreadCount;
                mNeedMarkAllRead = false;
                /*获取专业图标，获取消息列表*/
                loadModuleIcon();
            }

            @Override
            public void netError(Throwable t, String error, int code) {
                /*获取专业图标，获取消息列表*/
                loadModuleIcon();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        // The first load starts here, after the list and adapter exist. Load-more is off, so every
        // pull-to-refresh runs the whole chain again.
        markSessionRead();
        mSflMessagePush.setEnableLoadMore(false);
        mSflMessagePush.setOnRefreshListener(refreshLayout -> markSessionRead());
    }

    /**
     * Closes the dialog, clears the loading guard and ends the pull animation. The null check
     * covers a callback that arrives when the refresh layout is not bound.
     */
    private void finishRefresh() {
        dismissLoadingDialog();
        mIsLoading = false;
        if (mSflMessagePush != null) {
            mSflMessagePush.finishRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This event can only show the menu bar; an event with the flag off changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageMenuChangeEventBean messageMenuChangeEventBean) {
        if (messageMenuChangeEventBean != null) {
            Logutils.i("MessagePushApplicationGroupListAct", "=onEvent=====");
            if (messageMenuChangeEventBean.isMenuViewShow()) {
                setMenuVisibility(true, false);
            }
        }
    }

    /**
     * MessageChatBean events are received on the main thread and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean messageChatBean) {
    }

}
