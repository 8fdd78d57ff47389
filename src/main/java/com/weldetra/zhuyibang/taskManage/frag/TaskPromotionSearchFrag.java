/*
 * Shows promotion tasks that match a search text, requested 10 at a time through
 * PromotionTaskRepository into the shared taskList. A TaskSearchFragRefreshEventBean sets the
 * search text, shows the loading dialog and starts a load from page 1. Pull-to-refresh also
 * restarts from page 1, and load-more requests the next page. The request callbacks have empty
 * bodies. stopLoading, which resets the loading flag, the dialog and the refresh header, runs when
 * loadData finds a request already marked in flight.
 */
package com.weldetra.zhuyibang.taskManage.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.taskManage.act.TaskDetailAct;
import com.weldetra.zhuyibang.taskManage.adapter.TaskListRlvAdapter;
import com.weldetra.zhuyibang.taskManage.bean.TaskListBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskSearchFragRefreshEventBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.promotion.task.PromotionTaskRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 推广任务 搜索fragment
 */
@Deprecated
public class TaskPromotionSearchFrag extends LoadingFragment {
    private View contentView;
    Unbinder unbinder;
    @BindView(R.id.rlv_task_list)
    RecyclerView mRlvTaskList;
    @BindView(R.id.sfl_task_list)
    SmartRefreshLayout mSflTaskList;
    private TaskListRlvAdapter adapter;
    /**
     * Read from the arguments but only logged in this class; requests here send no status filter.
     */
    private int taskStatusType;
    private LinearLayoutManager layoutManager;
    private List<TaskListBean> taskList = new ArrayList<>();
    /**
     * Set by loadData and cleared by stopLoading.
     */
    private boolean loading = false;
    private int pageNum = 1;
    private String searchWords = "";

    private void stopLoading() {
        this.loading = false;
        cancelLoading();
        if (mSflTaskList != null) {
            mSflTaskList.finishRefresh();
        }
    }
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            taskStatusType = args.getInt("advice_feed_back_type", 0);
        }
        Logutils.i("TaskPromotionSearchFrag", "=====mTaskStatsuType=====" + taskStatusType);
    }


    /**
     * A call made while loading is set ends the pending load state instead of sending another
     * request.
     */
    private void loadData() {
        if (loading) {
            stopLoading();
            return;
        }
        // Every new search restarts at page 1.
        this.pageNum = 1;
        loading = true;
        requestList();
    }

    private void requestList() {
        Map<String, String> postNetMap = new HashMap<>();
        // Same parameters as the status list except isComplete; for example, the first page sends
        // pageSize=10, pageNum=1 and the current searchText.
        postNetMap.put("pageSize", "10");
        postNetMap.put("pageNum", "" + pageNum);
        postNetMap.put("searchText", searchWords);
        PromotionTaskRepository.getTaskList(postNetMap, taskList, pageNum, new INetResultLister() {
            @Override
            public void netError(Throwable exe, String message, int type) {

            }

            @Override
            public void netSuccess(Result result) {
            }

        });
    }

    private void initRefreshLayout() {
        mSflTaskList.setEnableLoadMore(true);
        mSflTaskList.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
        mSflTaskList.setOnLoadMoreListener(refreshLayout -> {
            // Load-more skips loadData and its loading check.
            pageNum++;
            requestList();
        });
    }


    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRlvTaskList.setLayoutManager(layoutManager);
        // Built once over taskList, so the adapter keeps showing the same list across view
        // recreation.
        if (adapter == null) {
            adapter = new TaskListRlvAdapter(taskList, getActivity(), 1);
            mRlvTaskList.setAdapter(adapter);
            adapter.setItemClickListener(position -> {
                TaskListBean itemBean = taskList.get(position);
                if (itemBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promotion_task_id", itemBean.getId());
                    TaskDetailAct.start(getActivity(), bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is reused and detached from any old parent, because a view that still has a
        // parent cannot be added again.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.frag_task_promotion_list, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        unbinder = ButterKnife.bind(this, contentView);
        // Paired with the unregister call in onDestroyView, so events arrive only while the views
        // exist.
        EventBus.getDefault().register(this);
        Logutils.i("TaskPromotionSearchFrag", "==initView==");
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logutils.i("TaskPromotionSearchFrag", "===onCreate=====");
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSearchFragRefreshEventBean eventBusBean) {
        if (eventBusBean != null) {
            // Every event replaces the search text and shows the dialog before loading.
            searchWords = eventBusBean.getSearchWords();
            showLoading(false,"");
            loadData();
        }
    }
}
