/*
 * Runs the chat panel of a live replay: a reversed comment list, a pinned top message with an
 * optional exam card, and an input panel for posting comments. Loading starts only once the view
 * is set up and the fragment is visible. The pinned message is fetched first, then comments are
 * paged backwards by a comment-id cursor on each pull-to-refresh. New comments arrive from a
 * non-exported broadcast and from an EventBus MessageChatBean event. Both insert at index 0 of the
 * shared comments list, which the reversed layout draws at the bottom. Requests, the receiver, the
 * handler, the bindings and the EventBus registration are all released in onDestroyView.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserInfoDetailBean;
import com.weldetra.zhuyibang.liveplay.adapter.LivePlayerMessageChatRlvAdapter;
import com.weldetra.zhuyibang.liveplay.bean.LiveHideSoftEventBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveNoticeMessageBean;
import com.weldetra.zhuyibang.liveplay.bean.LiveTopMessageBean;
import com.weldetra.zhuyibang.liveplay.widget.FlyHeartView;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCommentsBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.emoge.KeyboardHeightWatcher;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.RecyclerViewAnimUtil;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dorteno.repository.DorteNoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps comments, cursor and adapter in fields across view recreation, because createView reuses
 * the same root view.
 */
public class LiveInteractRePlayFrag extends LoadingFragment {

    private View rootView;
    private LivePlayerMessageChatRlvAdapter adapter;
    /**
     * Only carries message 34, which resets the like-tap counter; it is nulled in onDestroyView,
     * so later taps skip scheduling the reset.
     */
    private WeakHandler handler;
    @BindView(R.id.tv_btn_livepalyer_send_message)
    TextView mTvBtnLivepalyerSendMessage;
    @BindView(R.id.tv_live_top_message_title)
    TextView mtVLiveTopMessageTitle;
    @BindView(R.id.ll_liveplayer_send_view)
    LinearLayout mLlLiveplayerSendView;
    @BindView(R.id.rlv_liveplayer_message_container)
    RecyclerView mRlvLiveplayerMessageContainer;
    @BindView(R.id.sfl_liveplayer_message_container)
    SmartRefreshLayout mSflLiveplayerMessageContainer;
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    /**
     * Set while a comment request is in flight so that pull-to-refresh cannot start a second,
     * overlapping page request.
     */
    private boolean loading = false;
    /**
     * Makes loadTopMessage run once, from whichever of initData or setUserVisibleHint first sees
     * the fragment both visible and with its view created.
     */
    private boolean needLoad = true;
    private int liveId;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cursor sent as commentId; it is 0 for the first page and afterwards holds whatever id the
     * repository reports through lastId.
     */
    private int lastCommentId = 0;
    private boolean firstLoad = true;
    /**
     * Shared by reference with the adapter and the repository; index 0 is the newest comment, and
     * older pages are appended at the end.
     */
    private List<MeetingLiveCommentsBean> comments = new ArrayList<>();
    /**
     * Once set by a no-data callback, further refreshes only show a toast and never reach the
     * network.
     */
    private boolean noMoreData = false;
    private MessageReceiver messageReceiver;
    @BindView(R.id.fl_liveplay_input_view)
    FrameLayout mFlLiveplayInputView;
    private LiveplayerImputManageFragment inputFragment;

    @BindView(R.id.ll_live_top_message)
    LinearLayout mLlLiveTopMessage;


    @BindView(R.id.ll_live_top_message_eaxm)
    LinearLayout mLlLiveTopMessageExam;
    @BindView(R.id.tv_live_top_message_exam_title)
    TextView mTvLiveTopMessageExamTiitle;
    @BindView(R.id.tv_live_top_message_exam_time)
    TextView mTvLiveTopMessageExamTime;
    /**
     * Id of the exam in the pinned message; clicks on the exam card do nothing while it is 0.
     */
    private int examId;

    @BindView(R.id.flowLikeView_liveplayer_agree)
    FlyHeartView mflowLikeView_liveplayer_agree;


    private boolean userVisible;
    private boolean viewCreated = false;
    /**
     * Counts like taps made in quick succession; message 34 puts it back to 0 one second after the
     * last tap.
     */
    private int clickCount;

    private void initMessageList() {
        if (handler == null) {
            handler = new WeakHandler(this);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        // With reverse layout and stack-from-end, position 0 is drawn at the bottom, so scrolling
        // to position 0 shows the newest comment.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        mRlvLiveplayerMessageContainer.setLayoutManager(layoutManager);
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(mRlvLiveplayerMessageContainer);
        // Built only once, because the adapter wraps the comments list, which outlives the view.
        if (adapter == null) {
            adapter = new LivePlayerMessageChatRlvAdapter<>(comments, getActivity(), 2);
            mRlvLiveplayerMessageContainer.setAdapter(adapter);
            adapter.setMessageListener(SilentChatListener.INSTANCE);
        }
        mRlvLiveplayerMessageContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Logutils.i(LiveInteractRePlayFrag.class.getSimpleName(), "==onLayoutChange===bottom==" + bottom + "===oldBottom=" + oldBottom);
                // The list's bottom edge moves up when the input panel or keyboard opens;
                // re-scrolling then keeps the newest comment in sight.
                if (bottom < oldBottom) {
                    scrollToBottom();
                }

            }
        });

        mRlvLiveplayerMessageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on the first touch but returns false, so the list still
                // receives the gesture and scrolls.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideInput();
                }
                return false;
            }
        });
    }

    private void initRefresh() {
        // Only pull-down is used: in the reversed list it reveals older comments at the top, which
        // loadComments fetches.
        mSflLiveplayerMessageContainer.setEnableLoadMore(false);
        mSflLiveplayerMessageContainer.setOnRefreshListener((refreshLayout) -> {
            loadComments();
        });
    }

    public static LiveInteractRePlayFrag newInstance(Bundle bundle) {
        LiveInteractRePlayFrag frag = new LiveInteractRePlayFrag();
        if (bundle != null) {
            frag.setArguments(bundle);
        }
        return frag;
    }

    /**
     * Order matters: views and the input fragment must exist before loading, because the load
     * callbacks notify the adapter and toggle views.
     */
    @Override
    protected void initData() {
        initMessageList();
        initRefresh();
        setupInputFragment();
        registerMessageReceiver();
        // Covers the case where setUserVisibleHint fired before the view existed and so skipped
        // loading.
        if (userVisible && needLoad){
            needLoad = false;
            loadTopMessage();
        }

    }

    /**
     * Acts only on seqNo 2; any other message leaves the pinned area untouched. The panel shows
     * when cancelled is 1 or showExam is true, so the initial fetch, which passes true, always
     * shows it, while a broadcast with cancelled 0 hides it.
     */
    private void showTopMessage(int seqNo, String content, List<LiveNoticeMessageBean> list, int cancelled, boolean showExam) {
        if (seqNo == 2) {
            SpannableString spannableString = SpanStringUtils
                    .buildColoredEmojiSpannable(1, getActivity(),
                            mtVLiveTopMessageTitle,
                            content, "【置顶】：", "#000000", true);
            mtVLiveTopMessageTitle.setText(spannableString);
            if (cancelled == 1 || showExam) {
                mLlLiveTopMessage.setVisibility(View.VISIBLE);
                // The exam card uses only the first attachment; an empty list or a null first
                // element hides the card and leaves examId unchanged.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    LiveNoticeMessageBean liveNoticeMessageBean = list.get(0);
                    examId = liveNoticeMessageBean.getId();
                    String title = liveNoticeMessageBean.getTitle();
                    String startTime = liveNoticeMessageBean.getStartTime();
                    String endTime = liveNoticeMessageBean.getEndTime();
                    mTvLiveTopMessageExamTiitle.setText(title);
                    mTvLiveTopMessageExamTime.setText(startTime + " - " + endTime);
                    mLlLiveTopMessageExam.setVisibility(View.VISIBLE);
                } else {
                    mLlLiveTopMessageExam.setVisibility(View.GONE);
                }

            } else {
                mLlLiveTopMessage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The 50 ms delay lets a pending insert or layout pass finish first, so the scroll lands on
     * the real position 0.
     */
    private void scrollToBottom() {
        mRlvLiveplayerMessageContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlvLiveplayerMessageContainer.scrollToPosition(0);
            }
        }, 50);
    }

    private void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter("com.weldetra.zhuyibang.content.live");
        // Registered as not exported, so only broadcasts from inside the app with this action are
        // delivered.
        ContextCompat.registerReceiver(getActivity(), messageReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterMessageReceiver() {
        if (messageReceiver != null) {
            getActivity().unregisterReceiver(messageReceiver);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached; on recreation it is detached from its old parent first,
        // because a view with a parent cannot be added again.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_live_interact_re_play, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Bindings and EventBus registration are redone on each view creation and undone in
        // onDestroyView, keeping the two paired.
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            // A cancelled request never calls back, so its in-flight flag is cleared here.
            disposables.clear();
            // A cancelled request never calls back, so without this reset every later refresh
            // would be rejected as already loading.
            loading = false;
        }
        if (handler != null) {
            // Drops a pending counter reset before the handler reference is cleared.
            handler.removeMessages(34);
            handler = null;
        }
        unregisterMessageReceiver();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs for every broadcast: it first updates the pinned message, then adds a comment only when
     * the sender differs from AppState.loginType, type is 1, seqNo is not 2, and the text is not
     * the join notice.
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getStringExtra("message");
            MessageChatBean bean = GsonUtil.parseJsonToBean(json, MessageChatBean.class);
            if (bean != null) {
                int sendUserId = bean.getSendUserId();
                int seqNo = bean.getSeqNo();
                int type = bean.getType();
                String msgContent = bean.getContent();
                List<LiveNoticeMessageBean> attachMsg = bean.getAttachMsg();
                int cancelled = bean.getCancelled();
                showTopMessage(seqNo, msgContent, attachMsg, cancelled, false);
                if (AppState.loginType != sendUserId && type == 1 && seqNo != 2) {
                    String senderUser = bean.getSendUserName();
                    if (!TextUtils.equals("进入直播间", msgContent)) {
                        MeetingLiveCommentsBean comment = new MeetingLiveCommentsBean();
                        comment.setName(senderUser);
                        comment.setContent(msgContent);
                        // Inserted at 0 so it appears at the bottom, next to the other new
                        // comments.
                        comments.add(0, comment);
                        if (adapter != null) {
                            adapter.notifyItemInserted(0);
                        }
                        scrollToBottom();
                    }
                }
            }
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // liveId stays 0 when the argument is absent, and that 0 is sent in every request.
            liveId = bundle.getInt("intent_data_meet_live_id");
        }
        Logutils.i(LiveInteractRePlayFrag.class.getSimpleName(), "===getIntentData==mLiveID==" + liveId);
    }

    private void loadComments() {
        // A refresh gesture during a request only stops its spinner; the running request will
        // deliver the page.
        if (loading) {
            if (mSflLiveplayerMessageContainer != null) {
                mSflLiveplayerMessageContainer.finishRefresh();
            }
            return;
        }
        if (noMoreData) {
            CustomToast.makeFromResource(R.string.string_no_more_data).show();
            finishRefresh();
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("liveId", "" + liveId);
        // Asks for the 10 comments that follow the cursor; lastId moves the cursor so the next
        // refresh continues from there.
        params.put("commentId", "" + lastCommentId);
        params.put("num", "10");
        // The repository receives the comments list itself and adds the new page to it before
        // netSuccess runs.
        Disposable disposable = DorteNoRepository.loadLiveComments(params, comments, new INetResultLister() {
            @Override
            public void lastId(int id) {
                lastCommentId = id;
            }

            @Override
            public void netError(Throwable error, String message, int code) {
                finishRefresh();
            }

            @Override
            public void netNextNoDate() {
                finishRefresh();
                noMoreData = true;
            }

            @Override
            public void netNoDate() {
                finishRefresh();
                noMoreData = true;
            }

            @Override
            public void netSuccess(Result result) {
                finishRefresh();
                List<MeetingLiveCommentsBean> list = (List<MeetingLiveCommentsBean>) result.data;
                int size = 0;
                if (list != null) {
                    size = list.size();
                }
                if (adapter != null) {
                    // Notifies the tail range where the page was appended: with 20 comments before
                    // and a page of 10, the list holds 30 and items 20 to 29 are announced.
                    adapter.notifyItemRangeInserted(comments.size() - size, size);
                }
                // Only the first page scrolls to the newest comment; later pages keep the user's
                // scroll position while older items load above.
                if (firstLoad) {
                    scrollToBottom();
                    firstLoad = false;
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Shared end of every comment callback: it clears the in-flight flag, calls the base class's
     * cancelLoading and stops the spinner; the null check covers views cleared by unbind.
     */
    private void finishRefresh() {
        loading = false;
        cancelLoading();
        if (mSflLiveplayerMessageContainer != null) {
            mSflLiveplayerMessageContainer.finishRefresh();
        }
    }

    /**
     * The input frame and the send bar swap visibility, so exactly one of them is on screen.
     */
    private void setInputVisible(boolean visible) {
        if (visible) {
            mFlLiveplayInputView.setVisibility(View.VISIBLE);
            mLlLiveplayerSendView.setVisibility(View.GONE);
            if (inputFragment != null && inputFragment.emojiManager != null) {
                inputFragment.emojiManager.showSoftInput();
            }
        } else {
            mFlLiveplayInputView.setVisibility(View.GONE);
            mLlLiveplayerSendView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the user's own comment: it is shown at once, before the request is sent, with the
     * name from AppState.addressBookUser when that is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageChatBean messageChatBean) {//发表评论
        if (messageChatBean != null) {
            StringUtils.initUserIdValue();
            String content = messageChatBean.getContent();
            MeetingLiveCommentsBean comment = new MeetingLiveCommentsBean();
            comment.setContent(content);
            AddressBookUserInfoDetailBean addressBookUser = AppState.addressBookUser;
            if (addressBookUser != null) {
                comment.setName(addressBookUser.getName());
            }
            if (!TextUtils.equals("进入直播间", content)) {
                comments.add(0, comment);
                if (adapter != null) {
                    adapter.notifyItemInserted(0);
                }
                hideInput();
                sendComment(comment.getContent());
                scrollToBottom();
            }
        }
    }

    /**
     * The response is not inspected, so the comment already shown stays in the list whether the
     * post succeeds or fails.
     */
    private void sendComment(String comment) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", "" + liveId);
        params.put("msg", comment);
        DorteNoRepository.postForResult(params, new INetResultLister() {
            @Override
            public void netError(Throwable error, String message, int code) {

            }

            @Override
            public void netSuccess(Result result) {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({
            R.id.ll_live_top_message,
            R.id.tv_btn_livepalyer_send_message,
            R.id.iv_btn_liveplay_agree,
            R.id.sfl_liveplayer_message_container,
            R.id.ll_live_top_message_eaxm
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_livepalyer_send_message:
                setInputVisible(true);
                break;
            case R.id.iv_btn_liveplay_agree:
                mflowLikeView_liveplayer_agree.addHeart();
                countAgreeClick();
                break;

            // With no break, this case falls through, so tapping the exam card also hides the
            // input.
            case R.id.ll_live_top_message_eaxm:
                if (examId > 0) {
                    // The exam page address is the web base URL plus the exam route and examId,
                    // opened in the in-app web activity.
                    String testDetailUrl = UrlConfig.prodWebUrl + "ui-exam-study/#/TestDetail/" + examId;
                    Bundle bundle = new Bundle();
                    bundle.putInt("web_view_url_type", 1);
                    bundle.putString("web_View_Url", testDetailUrl);
                    StudyParkH5WebAct.start(getActivity(), bundle);
                }
            case R.id.ll_live_top_message:
            case R.id.sfl_liveplayer_message_container:
                hideInput();
                break;
            default:
                break;
        }
    }

    /**
     * May be called before the view exists; loading then waits for initData, which checks
     * userVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser && needLoad && viewCreated) {
            needLoad = false;
            Logutils.i(LiveInteractRePlayFrag.class.getSimpleName(), "===getIntentData==mLiveID===setUserVisibleHint==" + liveId);
            loadTopMessage();
        }
    }

    /**
     * 获取直播置顶消息，之后加载评论
     */
    private void loadTopMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", "" + liveId);
        // Comments load after this request either way, so the list fills even when the pinned
        // message fails to load.
        Disposable disposable = DorteNoRepository.fetchLiveTopMessage(params, new INetResultLister() {

            @Override
            public void netError(Throwable error, String message, int code) {
                loadComments();
            }

            @Override
            public void netSuccess(Result result) {
                LiveTopMessageBean data = (LiveTopMessageBean) result.data;
                int seqNo = data.getSeqNo();
                String content = data.getContent();
                List<LiveNoticeMessageBean> attachContentObj = data.getAttachContentObj();
                int cancelled = data.getCancelled();
                showTopMessage(seqNo, content, attachContentObj, cancelled, true);
                loadComments();
            }
        });
        disposables.add(disposable);
    }

    /**
     * When TwoClickTools.isOneseconds() returns true the count grows, otherwise it restarts at 1.
     * Each tap re-arms the one-second reset, so three taps in a row give 3, and the count returns
     * to 0 one second after the last tap.
     */
    private void countAgreeClick() {
        if (TwoClickTools.isOneseconds()) {
            clickCount += 1;
        } else {
            clickCount = 1;
        }
        if (handler != null) {
            handler.removeMessages(34);
            handler.sendEmptyMessageDelayed(34, 1000);
        }
    }

    /**
     * Adds the input fragment into the frame, then hides that frame; the keyboard watcher brings
     * back the send bar whenever the keyboard closes.
     */
    private void setupInputFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("emoge_input_type", 1);
        inputFragment = LiveplayerImputManageFragment.newInstance(bundle);
        // Hands the message list to the input fragment as its root view.
        inputFragment.setRootView(mRlvLiveplayerMessageContainer);
        ActivityUtils.addFragmentToActivity(getChildFragmentManager(),
                inputFragment, R.id.fl_liveplay_input_view);
        setInputVisible(false);
        KeyboardHeightWatcher.attach(getActivity(), new KeyboardHeightWatcher.OnKeyboardStateListener() {
            @Override
            public void onKeyboardHidden(int height) {
                setInputVisible(false);
            }

            @Override
            public void onKeyboardShown(int height) {

            }
        });
    }

    /**
     * Does nothing unless the emoji panel or the keyboard is showing, and is safe to call before
     * the input fragment is ready.
     */
    public void hideInput() {
        if (inputFragment != null && inputFragment.emojiManager != null) {
            if (inputFragment.emojiManager.isEmotionOrSoftInputShown()) {
                inputFragment.emojiManager.hideEmotionAndKeyboard();
            }
        }
    }

    /**
     * Lets other screens close this fragment's keyboard by posting a LiveHideSoftEventBean with
     * isHideSoft set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveHideSoftEventBean liveHideSoftEventBean) {
        if (liveHideSoftEventBean != null && liveHideSoftEventBean.isHideSoft) {
            Logutils.i(LiveInteractRePlayFrag.class.getSimpleName(), "====收起键盘");
            hideInput();
        }
    }

    /**
     * Holds the fragment weakly, so a pending delayed message cannot keep a destroyed fragment in
     * memory; if the fragment is gone, the message is ignored.
     */
    private static class WeakHandler extends Handler {
        WeakReference<LiveInteractRePlayFrag> fragRef;

        WeakHandler(LiveInteractRePlayFrag liveInteractRePlayFrag) {
            fragRef = new WeakReference<>(liveInteractRePlayFrag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveInteractRePlayFrag liveInteractRePlayFrag = fragRef.get();
            switch (msg.what) {
                case 34:
                    if (liveInteractRePlayFrag != null) {
                        liveInteractRePlayFrag.clickCount = 0;
                    }
                    break;
            }

        }
    }
}
