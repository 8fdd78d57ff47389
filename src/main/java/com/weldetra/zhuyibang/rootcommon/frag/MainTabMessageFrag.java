/*
 * Shows the message tab's session list. loadSessions asks the repository for the chat rooms and
 * refills the sessions list that the adapter draws. showSessions then stops the refresh, toggles
 * the empty view and posts the summed unread count on EventBus. Taps open a chat or notice screen;
 * long presses confirm, delete and reload. EventBus events for unread counts and tenant changes
 * trigger reloads, and work status events either open the detail screen or store and show the new
 * status. initView needs rootView from createView, and its EventBus registration is undone in
 * onDestroyView.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookDepartmentAct;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.adapter.MainTabMessageRlvAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.MessageUnReadCountEventBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.tabMessage.act.MessagePushApplicationGroupListAct;
import com.weldetra.zhuyibang.tabMessage.act.MessageWorkStatusDetailAct;
import com.weldetra.zhuyibang.tabMessage.act.UserChatListAct;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUnreadCountEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUpdateUnreadCountEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageWorkStatusEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.OrgTenanetEventBean;
import com.weldetra.zhuyibang.tabMessage.bean.TabMessageGroupBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.message.repository.TabMessageRepository;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息 tab: the user's sessions (app notices and one-to-one chats) with their unread counts, the
 * work-status label that opens MainActivity's status drawer, and the contact search.
 */
public class MainTabMessageFrag extends BaseWorkFrag {
    /** Session type of a one-to-one chat room (the type AdressBookUserInfoAct creates). */
    private static final int SESSION_TYPE_CHAT = 2;

    @BindView(R.id.iv_title_bar_left_point)
    ImageView mIvTitleBarLeftPoint;
    @BindView(R.id.tv_title_bar_left_message_status)
    AppCompatTextView mTvTitleBarLeftMessageStatus;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right_search)
    ImageView mIvBtnTitleBarRightSearch;
    @BindView(R.id.iv_btn_title_bar_right_add)
    ImageView mIvBtnTitleBarRightAdd;
    @BindView(R.id.rl_message_head)
    RelativeLayout mRlMessageHead;
    @BindView(R.id.rl_message_head_view)
    RelativeLayout mRlMessageHeadView;
    @BindView(R.id.rlv_main_tab_message)
    RecyclerView mRlvMainTabMessage;
    @BindView(R.id.srf_main_tab_message)
    SmartRefreshLayout mSrfMainTabMessage;
    @BindView(R.id.ll_messge_root_view)
    LinearLayout mLlMessageRootView;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.ll_btn_status_view)
    LinearLayout mll_btn_status_view;

    /**
     * Kept across view recreation, so createView inflates only once and later returns the same
     * tree, which initView binds again.
     */
    private View rootView;
    private Unbinder unbinder;
    /**
     * Holds every request started here, so onDestroyView can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Click positions reported by the adapter are looked up in this list; it is only cleared and
     * refilled, never reassigned.
     */
    private final List<TabMessageGroupBean> sessions = new ArrayList<>();
    private MainTabMessageRlvAdapter<TabMessageGroupBean> adapter;

    public static MainTabMessageFrag newInstance(Bundle args) {
        MainTabMessageFrag instance = new MainTabMessageFrag();
        if (args != null) {
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_main_tab_message, container, false);
        }
        return rootView;
    }

    @Override
    public void initView() {
        // Binding must come before the lines below, which use the bound views; the registration
        // pairs with the unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        mTvTitleBar.setText(R.string.string_tab_message);
        // Only pull-to-refresh is used, and a pull reloads the whole list.
        mSrfMainTabMessage.setEnableLoadMore(false);
        mSrfMainTabMessage.setOnRefreshListener(refreshLayout -> loadSessions());
        mRlvMainTabMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MainTabMessageRlvAdapter<>(sessions, getActivity(), 0);
        adapter.setListener(new MainTabMessageRlvAdapter.MessageItemListener() {
            @Override
            public void onItemClick(int position) {
                openSession(sessions.get(position));
            }

            @Override
            public void onItemLongClick(int position) {
                confirmDeleteSession(sessions.get(position));
            }
        });
        mRlvMainTabMessage.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // With nothing saved the stored status reads 0, and showWorkStatus also shows entry 0 for
        // out-of-range values.
        showWorkStatus(SpfHelp.getIntFormSpf("file_user_info", "key_user_work_status", 0));
        loadSessions();
    }

    @OnClick({R.id.iv_btn_title_bar_right_search, R.id.iv_btn_title_bar_right_add, R.id.ll_btn_status_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_right_search:
                Bundle bundle = new Bundle();
                bundle.putInt("address_book_frag_type", 1);
                AddressBookDepartmentAct.start(getActivity(), bundle);
                break;
            case R.id.ll_btn_status_view:
                // The drawer belongs to MainActivity; hosted in any other activity, tapping the
                // status does nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).openDrawer();
                }
                break;
            // The add button is listed in @OnClick but falls through to here, so tapping it has no
            // effect in this method.
            default:
                break;
        }
    }

    /** Fetches the sessions, shows them and hands their unread total to the tab badge. */
    private void loadSessions() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + AppState.loginType);
        disposables.add(TabMessageRepository.getChatRoomList(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                List<TabMessageGroupBean> list = (List<TabMessageGroupBean>) result.data;
                sessions.clear();
                // A null data field empties the list, which then shows the no-data view and posts
                // an unread total of 0.
                if (list != null) {
                    sessions.addAll(list);
                }
                showSessions();
            }

            @Override
            public void netError(Throwable throwable, String msg, int status) {
                // On failure the old list stays, but the spinner still stops and the current total
                // is posted again.
                showSessions();
            }
        }));
    }

    private void showSessions() {
        // Callbacks can arrive after unbind, when ButterKnife has set the bound views to null;
        // then nothing is updated.
        if (mSrfMainTabMessage == null) {
            return;
        }
        mSrfMainTabMessage.finishRefresh();
        adapter.notifyDataSetChanged();
        mRlNoData.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
        mTvSearchNoData.setText(R.string.string_no_data);
        // Null items and counts of 0 or less are skipped: sessions with 3, 0 and 2 unread give 5.
        int unread = 0;
        for (TabMessageGroupBean bean : sessions) {
            if (bean != null && bean.getUnreadCount() > 0) {
                unread += bean.getUnreadCount();
            }
        }
        MessageUnReadCountEventBean event = new MessageUnReadCountEventBean();
        event.setMessageUnreadCount(unread);
        // Posted after every load, whether it succeeded or failed, so listeners get the total of
        // the list now shown.
        EventBus.getDefault().post(event);
    }

    /** Chat rooms open the chat screen, every other session its app's notice feed. */
    private void openSession(TabMessageGroupBean bean) {
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // These keys are the same strings as IntentKeys' session id, unread count, title and chat
        // type.
        bundle.putInt("message_push_group_session_id", bean.getSessionId());
        bundle.putInt("message_unread_counts", bean.getUnreadCount());
        bundle.putString("message_push_group_session_title", bean.getTitle());
        bundle.putInt("message_push_group_session_type", bean.getType());
        bundle.putInt("message_push_group_ownid", bean.getOwnid());
        // Type 2 goes to the chat screen; any other type, including 0 or unknown values, opens the
        // notice feed.
        if (bean.getType() == SESSION_TYPE_CHAT) {
            UserChatListAct.start(getActivity(), bundle);
        } else {
            MessagePushApplicationGroupListAct.launch(getActivity(), bundle);
        }
    }

    private void confirmDeleteSession(TabMessageGroupBean bean) {
        if (bean == null) {
            return;
        }
        // Nothing is deleted until onConfirm, which uses the bean that was long-pressed even if
        // the list reloads in the meantime.
        DialogShowUtils.showAlertDialog(getActivity(), getString(R.string.string_delete), bean.getTitle(),
                0.4f, 66, View.VISIBLE, new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        deleteSession(bean);
                    }
                });
    }

    private void deleteSession(TabMessageGroupBean bean) {
        Map<String, String> params = new HashMap<>();
        // Both ids are turned into strings because the params map only holds strings.
        params.put("sessionId", "" + bean.getSessionId());
        params.put("userId", "" + AppState.loginType);
        disposables.add(TabMessageRepository.deleteChatRoom(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // The list is fetched again rather than having the row removed locally, so rows
                // and counts come from the server.
                loadSessions();
            }

            @Override
            public void netError(Throwable throwable, String msg, int status) {
            }
        }));
    }

    private void showWorkStatus(int workStatus) {
        String[] names = getResources().getStringArray(R.array.array_message_work_status);
        // Codes outside the array, such as -1 or one past the last index, show entry 0.
        if (workStatus < 0 || workStatus >= names.length) {
            workStatus = 0;
        }
        mTvTitleBarLeftMessageStatus.setText(names[workStatus]);
    }

    /**
     * A status picked in the drawer (refresh false) goes to the detail screen, which submits it;
     * the submitted status (refresh true) is stored and shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWorkStatusEventBean event) {
        // Refresh true carries a submitted status, so it is saved under the same key loadData
        // reads, and then shown.
        if (event.isRefresh()) {
            SpfHelp.putInt2Spf("file_user_info", "key_user_work_status", event.getWorkStatus());
            showWorkStatus(event.getWorkStatus());
        } else {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).closeDrawer();
            }
            // The picked status travels as the message_work_status extra; nothing is stored here
            // until an event with refresh true arrives.
            Intent intent = new Intent(getActivity(), MessageWorkStatusDetailAct.class);
            intent.putExtra("message_work_status", event.getWorkStatus());
            startActivity(intent);
        }
    }

    /**
     * This handler and the two below it only reload the list; their event payloads are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUnreadCountEventBean event) {
        loadSessions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUpdateUnreadCountEventBean event) {
        loadSessions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrgTenanetEventBean event) {
        loadSessions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, a later initView would register the same subscriber twice, which EventBus
        // rejects with an exception.
        EventBus.getDefault().unregister(this);
        // clear rather than dispose leaves the container able to take new requests if the view is
        // created again.
        disposables.clear();
        // unbinder is still null if initView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
