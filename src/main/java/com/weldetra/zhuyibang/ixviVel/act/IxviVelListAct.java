/*
 * Shows a paged list of tasks (taskType 2, ten per page) in a pull-to-refresh RecyclerView and
 * starts IxviVelDetailAct for a tapped row. onCreate binds views, builds the adapter over
 * ixviVelList, wires the refresh listeners, and then starts the first load. Pull-down goes through
 * refresh() and pull-up goes straight to loadData(); both pass pageNum and the shared ixviVelList
 * to IxviVelRepository. Every callback ends in updateList(), which picks the empty view or the
 * list, stops both spinners, clears isLoading and redraws.
 */
package com.weldetra.zhuyibang.ixviVel.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.adapter.IxviVelListAdapter;
import com.weldetra.zhuyibang.ixviVel.bean.IxviVelListBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ixvivel.repository.IxviVelRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IxviVelListAct extends BaseAppAct {

    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.rlv_meeting_centre)
    RecyclerView mRlvDorteNo;
    @BindView(R.id.sfl_meeting_centre)
    SmartRefreshLayout mSflDorteNo;
    @BindView(R.id.empt_layout_meet)
    EmptyLayout mEmptyLayout;
    private LinearLayoutManager layoutManager;
    private IxviVelListAdapter adapter;
    /**
     * The same instance goes to the adapter and to every repository call, so reassigning it would
     * leave the adapter showing a stale list.
     */
    private List<IxviVelListBean> ixviVelList = new ArrayList<>();
    /**
     * This is a 1-based page index. Load-more increments it before loading, and netError and
     * netNoDate step it back, so that page is asked for again next time. For example, on page 2
     * load-more sets 3, and a netError brings it back to 2.
     */
    private int pageNum = 1;
    /**
     * Only refresh() sets this and resetLoadState() clears it; the load-more path neither checks
     * nor sets it.
     */
    private boolean isLoading = false;

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, IxviVelListAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_meeting_centre);
        ButterKnife.bind(this);

        showDefaultPopup();
        initTitle();
        initRecyclerView();
        setupRefreshListeners();
        // refresh() runs last so the adapter and listeners already exist when the first result
        // arrives.
        refresh();
    }

    private void finishRefreshing() {
        if (mSflDorteNo != null) {
            mSflDorteNo.finishLoadMore();
        }
    }

    /**
     * This stops only the pull-down spinner; finishRefreshing() handles the load-more one.
     */
    private void resetLoadState() {
        isLoading = false;
        dismissLoadingDialog();
        if (mSflDorteNo != null) {
            mSflDorteNo.finishRefresh();
        }
    }

    /**
     * While a refresh is already in flight, a second call does not reload; it clears the flag,
     * dialog and spinner, so the next call will load from page 1.
     */
    private void refresh() {
        if (isLoading) {
            resetLoadState();
            return;
        }

        pageNum = 1;
        isLoading = true;
        if (mSflDorteNo != null) {
            // This re-enables load-more after netNextNoDate has marked the end of the list.
            mSflDorteNo.setNoMoreData(false);
        }
        loadData();
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        // Only the left title button has a case, so a click routed here from the right title
        // button does nothing.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
        }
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
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void loadData() {
        // The loading dialog shows for every page, load-more included, and each callback's
        // updateList() hides it.
        showLoadingDialog(false, "");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pageSize", "10");
        paramMap.put("pageNum", "" + pageNum);
        paramMap.put("taskType", "2");
        // ixviVelList is handed to the repository. The callbacks below never change it; they only
        // redraw from it.
        IxviVelRepository.getTaskList(paramMap, ixviVelList, pageNum, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                updateList();
            }

            @Override
            public void netError(Throwable throwable, String response, int errorCode) {
                pageNum--;
                updateList();
            }

            // The footer switches to no-more-data. Unlike netNoDate, this path keeps pageNum as it
            // is.
            @Override
            public void netNextNoDate() {
                if (mSflDorteNo != null) {
                    mSflDorteNo.finishLoadMoreWithNoMoreData();
                }
                updateList();
            }

            @Override
            public void netNoDate() {
                // This is the same rollback as netError; updateList() then shows the empty message
                // if the list holds nothing.
                pageNum--;
                updateList();
            }
        });
    }

    private void hideEmptyView() {
        mEmptyLayout.hide();
    }

    private void setupRefreshListeners() {
        // Pull-up advances pageNum and calls loadData() directly, bypassing refresh()'s isLoading
        // check.
        mSflDorteNo.setEnableLoadMore(true);
        mSflDorteNo.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        mSflDorteNo.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadData();
        });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRlvDorteNo.setLayoutManager(layoutManager);
        // The adapter is built once and wraps ixviVelList itself. Later changes to that list show
        // after notifyDataSetChanged().
        if (adapter == null) {
            adapter = new IxviVelListAdapter(ixviVelList, this);
            adapter.setOnItemClickListener(new DelegateRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position, Object item) {
                    // position indexes ixviVelList directly, which holds because it is the
                    // adapter's backing list. Null entries open nothing.
                    IxviVelListBean taskInfo = ixviVelList.get(position);
                    if (taskInfo != null) {
                        int taskId = taskInfo.getId();
                        Bundle bundle = new Bundle();
                        // The task id travels to IxviVelDetailAct under this key.
                        bundle.putInt("promotion_task_id", taskId);
                        IxviVelDetailAct.start(IxviVelListAct.this, bundle);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position, Object item) {
                    return false;
                }
            });
            mRlvDorteNo.setAdapter(adapter);
        }
    }

    private void initTitle() {
        mTvTitleBar.setText(R.string.string_mine_code);
    }

    /**
     * Example: an empty first page leaves size 0, so the empty message shows and both spinners
     * stop.
     */
    private void updateList() {
        // 更新列表
        if (ixviVelList.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyMessage();
        }
        finishRefreshAndLoad();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void showEmptyMessage() {
        String msg = "暂无专属二维码";
        mEmptyLayout.showEmpty(R.mipmap.icon_developing_occupation, msg);
    }

    /**
     * Both spinners are stopped because either gesture may have started the load.
     */
    private void finishRefreshAndLoad() {
        resetLoadState();
        finishRefreshing();
    }

}
