/*
 * Shows a pull-to-refresh list of push messages filtered by one message type. onCreate binds
 * views, reads the type from the intent, attaches an adapter over the messages list and starts an
 * automatic refresh; each refresh runs loadMessages, which refills that same list from ChatApi and
 * notifies the adapter. The pending request is disposed in onDestroy.
 */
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
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.IntentKeys;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.adapter.MessagePushRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.http.api.message.request.ChatApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息推送列表界面
 */

public class MessagePushListAct extends BaseAppAct {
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
     * Defaults to 0 when the extra is missing and is sent as msgType with every request.
     */
    private int msgType;
    /**
     * The adapter holds this same instance, so loads clear and refill it rather than assigning a
     * new list.
     */
    private List<MessagePushApplicationBean> messages = new ArrayList<>();
    private MessagePushRlvAdapter adapter;
    /**
     * Kept so onDestroy can dispose the most recent request.
     */
    private Disposable messagesDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_message_push_list);
        ButterKnife.bind(this);
        // Runs before setupRefresh so msgType is set before any request is built.
        readIntent();
        showTitle();
        setupRecyclerView();
        setupRefresh();
    }

    private void showTitle() {
        mTvTitleBar.setText(R.string.string_study_place);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRlvPushMessage.setLayoutManager(layoutManager);
        // The first call creates and attaches the adapter; later calls only notify it of changes.
        if (adapter == null) {
            adapter = new MessagePushRlvAdapter<MessagePushApplicationBean>(messages, this, LinearLayoutManager.VERTICAL);
            mRlvPushMessage.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                MessagePushApplicationBean item = messages.get(position);
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupRefresh() {
        if (mSflMessagePush != null) {
            // onCreate never calls loadMessages directly; loading happens through the refresh
            // listener set below.
            mSflMessagePush.autoRefresh();
        }
        //设置是否开启上拉加载功能
        mSflMessagePush.setEnableLoadMore(false);
        mSflMessagePush.setOnRefreshListener(refreshLayout -> {
            loadMessages();
        });
    }

    private void loadMessages() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + AppState.loginType);
        params.put("msgType", "" + msgType);
        // Both the success and error callbacks end the refresh animation first, whatever the
        // outcome.
        messagesDisposable = ChatApi.getPushMessageList(params).subscribe(result -> {
            finishRefresh();
            if (result != null) {
                // A code of 0 means success; any other code shows the server message and leaves
                // the current list as it was.
                if (result.code == 0){//请求成功
                    messages.clear();//先清空数据
                    // result.data is cast to a bean list; a null list still gets the padding rows
                    // below.
                    List<MessagePushApplicationBean> responces = (List<MessagePushApplicationBean>) result.data;
                    if(responces != null){
                        messages.addAll( responces );//设置数据
                    }

                    //追加4条空数据
                    for(int i=0; i<4; i++){
                        // Four blank beans follow the server items on every successful load, e.g.
                        // 10 returned items become 14 rows, and a null list gives 4 rows.
                        MessagePushApplicationBean bean = new MessagePushApplicationBean();
                        messages.add(bean);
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
            finishRefresh();
            e.printStackTrace();
            CustomToast.create(this, "请求失败", Toast.LENGTH_SHORT, 0, 0).show();
        });
    }

    private void finishRefresh() {
        if (mSflMessagePush != null) {
            mSflMessagePush.finishRefresh();
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            msgType = intent.getIntExtra(IntentKeys.MESSAGE_TYPE, 0);
        }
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
        // Disposing keeps a late response from updating the list or showing a toast after the
        // screen is gone.
        if (messagesDisposable != null) {
            messagesDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        // The right text button is also routed here but falls to default, so only the left button
        // acts, closing the screen.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
