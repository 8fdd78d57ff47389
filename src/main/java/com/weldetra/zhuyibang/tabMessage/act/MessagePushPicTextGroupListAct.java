package com.weldetra.zhuyibang.tabMessage.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.config.IntentKeys;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.adapter.MessagePushPicTextGroupRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageUnreadCountEventBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.http.api.message.request.ChatApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息推送列表界面(图文详情的分组)
 */

public class MessagePushPicTextGroupListAct extends BaseAppAct {
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rlv_push_message)
    RecyclerView mRlvPushMessage;
    @BindView(R.id.sfl_message_push)
    SmartRefreshLayout mSflMessagePush;

    /**
     * Read from the intent, 0 when absent, and sent as the sessionId request parameter.
     */
    private int sessionId;//会话
    private int unreadCount;
    private List<MessagePushApplicationBean> messages = new ArrayList<>();
    private MessagePushPicTextGroupRlvAdapter adapter;
    /**
     * Starts at 1 and increases after each successful response, so every refresh asks for the next
     * page.
     */
    private int page = 1;
    /**
     * True while a request is outstanding; cleared in onRequestFinished.
     */
    private boolean loading = false;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_push_list);
        ButterKnife.bind(this);
        readIntent();
        showTitle();
        setupRecyclerView();
        setupRefresh();
    }

    private void showTitle() {
        mTvTitleBar.setText(R.string.string_study_place);
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRlvPushMessage.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new MessagePushPicTextGroupRlvAdapter<MessagePushApplicationBean>(messages, this, LinearLayoutManager.VERTICAL);
            mRlvPushMessage.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                MessagePushApplicationBean item = messages.get(position);
            });
            // Re-applies the reverse-layout rule whenever a row is bound, keeping the layout
            // consistent with the current list size.
            adapter.setItemMarker(new MessagePushPicTextGroupRlvAdapter.ItemMarker(){
                @Override
                public void itemMarkerForHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
                    if(holder == null) return;
                    if(layoutManager == null) return;
                    boolean reverseLayout = true;
                    reverseLayout = layoutManager.getReverseLayout();
                    // More than 3 items reverse the layout and 3 or fewer keep it normal; for
                    // example, 4 items are reversed and 3 are not.
                    if( messages != null && messages.size() > 3)
                    {
                        if(layoutManager != null && !reverseLayout) {
                            layoutManager.setReverseLayout(true);
                        }
                    }else{
                        if(layoutManager != null && reverseLayout ) {
                            layoutManager.setReverseLayout(false);
                        }
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupRefresh() {
        // The first page loads directly on create, without the pull animation.
        loadMessages();
        mSflMessagePush.setEnableLoadMore(false);
        mSflMessagePush.setOnRefreshListener(refreshLayout -> {
            loadMessages();
        });
    }

    private void loadMessages() {
        // A pull arriving while a request is outstanding ends the refresh indicator and sends
        // nothing new.
        if(loading){
            if(mSflMessagePush != null) mSflMessagePush.finishRefresh();
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", "" + sessionId);
        params.put("page", "" + page);
        // Each page asks for 10 messages.
        params.put("limit", "" + 10);

        ChatApi.getPushMessageList(params).subscribe(result -> {
            // Called first in every outcome, so loading is reset and the indicator stops on
            // success, error code, null result and failure.
            onRequestFinished();
            if (result != null) {
                if (result.code == 0){//请求成功
                    List<MessagePushApplicationBean> responces = (List<MessagePushApplicationBean>) result.data;
                    // page advances even when data is null, so the next pull skips to the
                    // following page.
                    page++;
                    if(responces != null){
                        // Pages are appended and never cleared, so the list grows with each
                        // successful refresh.
                        messages.addAll( responces );//设置数据
                    }
                    List<MessagePushApplicationBean> addData = new ArrayList<>();

                    messages.addAll(0, addData );

                    boolean reverseLayout = true;
                    if(layoutManager != null){
                        reverseLayout = layoutManager.getReverseLayout();
                    }

                    // Uses the same more-than-3 rule as the ItemMarker, here applied straight
                    // after new data arrives.
                    if( messages != null && messages.size() > 3)
                    {
                        if(layoutManager != null && !reverseLayout) layoutManager.setReverseLayout(true);
                    }else{
                        if(layoutManager != null && reverseLayout) layoutManager.setReverseLayout(false);
                    }

                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    CustomToast.create(this, result.getMessage(), Toast.LENGTH_SHORT, 0, 0).show();
                }
            } else {
                CustomToast.create(this, "请求异常", Toast.LENGTH_SHORT, 0, 0).show();
            }
        }, e -> {
            onRequestFinished();
            e.printStackTrace();
            CustomToast.create(this, "请求失败", Toast.LENGTH_SHORT, 0, 0).show();
        });
    }

    private void onRequestFinished(){
        loading = false;
        if(mSflMessagePush != null) mSflMessagePush.finishRefresh();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            int msgType = intent.getIntExtra(IntentKeys.MESSAGE_TYPE, 0);
            sessionId = intent.getIntExtra(IntentKeys.SESSION_ID, 0);
            unreadCount = intent.getIntExtra(IntentKeys.UNREAD_COUNT, 0);
        }
        Logutils.i("MessagePushPicTextGroupListAct", "==mMessagePushGroupSessionId==" + sessionId + "===mMessageUnReadCount==" + unreadCount);
    }

    /**
     * Posts a refresh event only when the screen was opened with unread messages, then closes.
     */
    private void exitWithUnreadUpdate(){
        if(unreadCount > 0){
            MessageUnreadCountEventBean eventBean = new MessageUnreadCountEventBean();
            eventBean.setRefresh(true);
            EventBus.getDefault().post(eventBean);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                exitWithUnreadUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same exit path as the title back button, so the unread refresh is
        // posted either way; finish is done inside exitWithUnreadUpdate.
        exitWithUnreadUpdate();
    }

}
