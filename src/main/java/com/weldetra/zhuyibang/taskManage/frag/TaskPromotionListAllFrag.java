/*
 * Shows a paged list of promotion tasks filtered by completion status and an optional search text.
 * The first load starts once the fragment is both visible and has its view. setUserVisibleHint and
 * initData can each start it, gated by firstLoad, userVisible and viewCreated. Pull-to-refresh
 * restarts from page 1, and load-more advances pageNum. Every request goes through requestList,
 * which hands the shared taskList to PromotionTaskRepository, and most callbacks end in
 * finishLoading, which clears the loading flag and stops the refresh layout's animations. A
 * TaskFragRefreshEventBean replaces the search text and reloads when its fragment type matches
 * this fragment's status type.
 */
package com.weldetra.zhuyibang.taskManage.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.weldetra.zhuyibang.taskManage.bean.TaskFragRefreshEventBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskListBean;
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
 * Description : 全部推广任务
 */
public class TaskPromotionListAllFrag extends LoadingFragment {
    private View contentView;
    Unbinder unbinder;
    @BindView(R.id.rlv_task_list)
    RecyclerView mRlvTaskList;
    @BindView(R.id.sfl_task_list)
    SmartRefreshLayout mSflTaskList;

    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    private TaskListRlvAdapter adapter;
    /**
     * Status filter read from the arguments; it is sent as isComplete and compared with each
     * event's fragment type.
     */
    private int taskStatusType;
    private LinearLayoutManager layoutManager;
    /**
     * True until the first automatic load has started, so becoming visible again does not reload.
     */
    private boolean firstLoad = true;
    /**
     * Shared with the adapter and passed to every request; its size after a reply decides whether
     * the empty view shows.
     */
    private List<TaskListBean> taskList = new ArrayList<>();
    /**
     * Set while a request started by loadData is outstanding; cleared in onRequestDone.
     */
    private boolean loading = false;
    /**
     * 1-based page index; load-more raises it before requesting, and an error or an empty page
     * lowers it again.
     */
    private int pageNum = 1;
    private String searchWords = "";
    private boolean userVisible;
    /**
     * True between createView and onDestroyView, so setUserVisibleHint never loads before the
     * views are bound.
     */
    private boolean viewCreated = false;

    private void finishRefreshing() {
        if (mSflTaskList != null) {
            mSflTaskList.finishLoadMore();
        }
    }

    /**
     * When pullRefresh is true no loading dialog was shown, so there is none to cancel; the
     * refresh header is finished either way.
     */
    private void onRequestDone(boolean pullRefresh) {
        this.loading = false;
        if (!pullRefresh) {
            cancelLoading();
        }
        if (mSflTaskList != null) {
            mSflTaskList.finishRefresh();
        }

    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            taskStatusType = args.getInt("advice_feed_back_type", 0);
        }
        Logutils.i("TaskPromotionListAllFrag", "=====mTaskStatsuType=====" + taskStatusType);
    }


    /**
     * When pullRefresh is false the blocking loading dialog is shown first. If a request is
     * already marked in flight, the call only closes that dialog and clears the flag instead of
     * sending a second request.
     */
    private void loadData(boolean pullRefresh) {
        if (!pullRefresh) {
            showLoading(false, "");
        }

        if (loading) {
            onRequestDone(pullRefresh);
            return;
        }
        // A fresh load always restarts at page 1 and re-enables load-more, which an earlier last
        // page may have switched off.
        this.pageNum = 1;
        loading = true;
        if (mSflTaskList != null) {
            mSflTaskList.setNoMoreData(false);
        }
        requestList(pullRefresh);
    }

    /**
     * Builds the form parameters with a fixed page size of 10; for example, page 2 with no search
     * text sends pageSize=10, pageNum=2, an empty searchText and isComplete set to the status
     * type.
     */
    private void requestList(boolean pullRefresh) {
        Map<String, String> postNetMap = new HashMap<>();
        postNetMap.put("pageSize", "10");
        postNetMap.put("pageNum", "" + pageNum);
        postNetMap.put("searchText", searchWords);
        postNetMap.put("isComplete", "" + taskStatusType);
        // The empty-state text is chosen before the reply arrives, so it matches whether this
        // request is a search.
        if (TextUtils.isEmpty(searchWords)) {
            mTvSearchNoData.setText(R.string.string_no_task);
        } else {
            mTvSearchNoData.setText(R.string.string_no_search_result);
        }
        PromotionTaskRepository.getTaskList(postNetMap, taskList, pageNum, new INetResultLister() {
            @Override
            public void netError(Throwable exe, String message, int type) {
                finishLoading(pullRefresh);
                // Undoes the load-more increment, so the next load-more asks for the same page
                // again.
                pageNum--;
                if (mRlNoData != null) {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void netNoDate() {
                // An empty reply also steps back: if load-more moved from page 2 to 3 and page 3
                // is empty, pageNum returns to 2.
                pageNum--;
                onDataLoaded(pullRefresh);
            }

            @Override
            public void netNextNoDate() {
                onDataLoaded(pullRefresh);
                if (mSflTaskList != null) {
                    // Last page reached: the footer stops offering load-more until loadData calls
                    // setNoMoreData(false).
                    mSflTaskList.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void netSuccess(Result result) {
                onDataLoaded(pullRefresh);
            }

        });
    }

    private void initRefreshLayout() {
        mSflTaskList.setEnableLoadMore(true);
        // Pull-to-refresh passes false, so it also shows the loading dialog.
        mSflTaskList.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
        mSflTaskList.setOnLoadMoreListener(refreshLayout -> {
            // Load-more bypasses loadData and its loading check, and requests the next page
            // directly.
            pageNum++;
            requestList(false);
        });
    }


    private void initRecyclerView() {
        mTvSearchNoData.setText(R.string.string_no_task);
        layoutManager = new LinearLayoutManager(getActivity());
        mRlvTaskList.setLayoutManager(layoutManager);
        // The adapter survives view recreation; it is built once over taskList and afterwards only
        // refreshed.
        if (adapter == null) {
            adapter = new TaskListRlvAdapter(taskList, getActivity(), 1);
            mRlvTaskList.setAdapter(adapter);
            adapter.setItemClickListener(position -> {
                // The click position indexes taskList directly, because the adapter was built on
                // that same list.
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

    public static TaskPromotionListAllFrag newInstance(Bundle bundle) {
        TaskPromotionListAllFrag fragment = new TaskPromotionListAllFrag();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void onDataLoaded(boolean pullRefresh) {
        finishLoading(pullRefresh);
        if (mRlNoData != null) {
            if (taskList.size() > 0) {
                mRlNoData.setVisibility(View.GONE);
            } else {
                mRlNoData.setVisibility(View.VISIBLE);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void finishLoading(boolean pullRefresh) {
        onRequestDone(pullRefresh);
        finishRefreshing();
    }

    @Override
    protected void initData() {
        initRecyclerView();
        initRefreshLayout();
        // Handles the case where the fragment became visible before its view existed, when
        // setUserVisibleHint could not load yet.
        if (userVisible) {
            firstLoad = false;
            loadData(false);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. It is detached from any previous
        // parent before it is returned, because Android refuses to add a view that already has a
        // parent.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.frag_task_promotion_list, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        unbinder = ButterKnife.bind(this, contentView);
        // Registered here and unregistered in onDestroyView, so events arrive only while the views
        // are bound.
        EventBus.getDefault().register(this);
        viewCreated = true;
        Logutils.i("TaskPromotionListAllFrag", "==initView==");
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskFragRefreshEventBean eventBusBean) {
        if (eventBusBean != null) {
            int fragmentType = eventBusBean.getFragmentType();
            // The search text is stored even when the type does not match, so it applies to this
            // fragment's next request.
            searchWords = eventBusBean.getSearchWords();
            Logutils.i("TaskPromotionListAllFrag", "====onEvent===mAdviceSearchWords==" + searchWords + "===mTaskStatsuType====" + taskStatusType);
            if (fragmentType == taskStatusType) {
                // Passes true, so the reload runs without the loading dialog.
                loadData(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logutils.d("TaskPromotionListAllFrag", "===setUserVisibleHint==" + isVisibleToUser + "===mTaskStatsuType====" + taskStatusType);
        userVisible = isVisibleToUser;
        // Loads only the first time the fragment is both visible and has a bound view.
        if (userVisible && firstLoad && viewCreated) {
            firstLoad = false;
            loadData(false);
        }
    }
}
