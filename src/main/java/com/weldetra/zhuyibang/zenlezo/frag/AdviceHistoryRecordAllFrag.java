/*
 * Shows one page of the user's feedback history in a pull-to-refresh list. The page loads lazily,
 * the first time it is both visible and has its view. loadHistory sends a request built from
 * feedBackType, and its callbacks either replace historyList through setHistoryList or show the
 * empty-state panel. In each of those paths finishLoading clears the busy flag and stops the
 * spinner and refresh header. The root view is inflated once and reused, while view bindings,
 * EventBus registration and pending requests belong to each view and are released in
 * onDestroyView. An AdviceHistoryTypeEventBean whose page type matches feedBackType triggers a
 * refresh.
 */
package com.weldetra.zhuyibang.zenlezo.frag;

import android.os.Bundle;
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
import com.weldetra.zhuyibang.zenlezo.act.AdviceFeedBackHistoryDetailAct;
import com.weldetra.zhuyibang.zenlezo.adapter.AdviceHistoryRecordAllRlvAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceBackHistoryBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceHistoryTypeEventBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zenlezo.repository.ZenleZoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 建议反馈
 */

public class AdviceHistoryRecordAllFrag extends LoadingFragment {
    Unbinder unbinder;
    @BindView(R.id.rlv_advice_sub_moduls)
    RecyclerView mRlvAdviceSubModuls;
    @BindView(R.id.srf_advice_sub_moduls)
    SmartRefreshLayout mSrfAdviceSubModuls;
    private AdviceHistoryRecordAllRlvAdapter adapter;
    @BindView(R.id.iv_search_no_data)
    ImageView mIvSearchNoData;
    @BindView(R.id.tv_search_no_data)
    TextView mTvSearchNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    private boolean needLoad = true;//是否需要懒加载
    /**
     * Last value given to setUserVisibleHint; initData reads it to decide whether to load at once.
     */
    private boolean userVisible = false;
    /**
     * Set in createView and never cleared afterwards; setUserVisibleHint only loads once this is
     * true.
     */
    private boolean viewCreated = false;

    /**
     * Backing list for the adapter and for item clicks; its contents are replaced, never the list
     * object itself.
     */
    private List<AdviceBackHistoryBean> historyList = new ArrayList<>();
    /**
     * Stays 0 when the arguments lack the key; 0 also means no type parameter is sent.
     */
    private int feedBackType;
    private View rootView;

    /**
     * Holds in-flight request subscriptions so onDestroyView can cancel them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A null bundle leaves the fragment without arguments, so feedBackType stays 0.
     */
    public static AdviceHistoryRecordAllFrag newInstance(Bundle b) {
        AdviceHistoryRecordAllFrag frag = new AdviceHistoryRecordAllFrag();
        if (b != null) {
            frag.setArguments(b);
        }
        return frag;
    }

    /**
     * Busy flag against overlapping requests; reset by finishLoading and onDestroyView.
     */
    private boolean loading = false;

    private void loadHistory() {
        // The indicator is shown before the busy check, so the early return below relies on
        // finishLoading to hide it and stop the refresh header.
        showLoading(false, "");

        if (loading) {
            finishLoading();
            return;
        }
        StringUtils.initUserIdValue();
        loading = true;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", "" + AppState.loginType);
        // Example: feedBackType 3 adds type=3; with 0 the map only holds userId.
        if (feedBackType != 0) {
            paramsMap.put("type", "" + feedBackType);
        }
        Disposable disposable = ZenleZoRepository.getFeedBackHistoryList(paramsMap, new INetResultLister() {
            @Override
            public void netNoDate() {
                finishLoading();
                // An empty result shows the empty-state panel but leaves the previous list
                // contents in the adapter.
                mRlNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void netSuccess(Result result) {
                finishLoading();
                List<AdviceBackHistoryBean> adviceBackHistoryBeanList = (List<AdviceBackHistoryBean>) result.data;
                // setHistoryList calls addAll on this list, which throws if it is null.
                setHistoryList(adviceBackHistoryBeanList);
            }

            @Override
            public void netError(Throwable t, String errorCode, int actionTaskId) {
                finishLoading();
                // Failures are shown the same way as an empty result.
                mRlNoData.setVisibility(View.VISIBLE);
            }
        });
        // Registered so onDestroyView can cancel the request along with its callbacks.
        disposables.add(disposable);
    }

    /**
     * Called from every callback and from the busy early return; the null check covers a refresh
     * layout already cleared by unbind.
     */
    private void finishLoading() {
        loading = false;
        cancelLoading();
        if (mSrfAdviceSubModuls != null) {
            mSrfAdviceSubModuls.finishRefresh();
        }
    }

    /**
     * Runs in onCreate, before any view exists, so feedBackType is fixed before the first load.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            feedBackType = args.getInt("advice_feed_back_type", 0);
        }
    }

    /**
     * Only pull-to-refresh is enabled; each pull, or autoRefresh from onEvent, reruns loadHistory
     * and replaces the whole list.
     */
    private void setupRefresh() {
        mSrfAdviceSubModuls.setEnableLoadMore(false);
        mSrfAdviceSubModuls.setOnRefreshListener(refreshLayout -> {
            loadHistory();
        });
    }

    /**
     * Because rootView, and so this RecyclerView, is reused, the adapter set on the first pass
     * stays attached and later passes only notify it.
     */
    private void setupRecyclerView() {
        mTvSearchNoData.setText(R.string.string_no_history);
        mIvSearchNoData.setImageResource(R.mipmap.pic_no_message);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRlvAdviceSubModuls.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new AdviceHistoryRecordAllRlvAdapter(historyList, getActivity(), 1);
            mRlvAdviceSubModuls.setAdapter(adapter);
            // position indexes historyList directly; the tapped entry's id is passed to the detail
            // screen under advice_feed_back_history_id.
            adapter.setOnItemClickListener(position -> {
                AdviceBackHistoryBean historyBean = historyList.get(position);
                if (historyBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("advice_feed_back_history_id", historyBean.getId());
                    AdviceFeedBackHistoryDetailAct.start(getActivity(), bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills the list in place and toggles the empty panel: 0 items shows it, 1 or more hides it.
     */
    private void setHistoryList(List<AdviceBackHistoryBean> beans) {
        historyList.clear();
        historyList.addAll(beans);
        if (historyList.size() > 0) {
            mRlNoData.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Setup runs for each view; the immediate load happens only if the page was already reported
     * visible, and clearing needLoad stops setUserVisibleHint from loading a second time.
     */
    @Override
    protected void initData() {
        setupRecyclerView();
        setupRefresh();
        if(userVisible) {
            needLoad = false;
            loadHistory();
        }
    }

    /**
     * rootView is inflated only on the first call and detached from any old parent, since a View
     * can have only one parent. Binding and EventBus registration happen on every call and are
     * undone in onDestroyView, keeping them paired.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null){
            rootView  = LayoutInflater.from(context).inflate(R.layout.frag_advice_modules_common, container, false);
        }
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        viewCreated =true;
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * clear cancels pending requests before the bound views are nulled, yet keeps the composite
     * usable for later loads; loading is reset so the next view can load.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.clear();
        }
        loading = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * Only a matching page type refreshes, e.g. pageType 2 reaches the page whose feedBackType is
     * 2; autoRefresh then fires the listener that calls loadHistory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdviceHistoryTypeEventBean adviceEventBean) {
        if (adviceEventBean != null) {
            int pageType = adviceEventBean.getPageType();
            String keySearchWords = adviceEventBean.getAdviceSearchWords();
            if (pageType == feedBackType) {
                if (mSrfAdviceSubModuls != null){
                    mSrfAdviceSubModuls.autoRefresh();
                }
            }
        }
    }
    /**
     * Lazy-load entry: loads the first time the page becomes visible after its view exists;
     * needLoad makes this a one-time load, so later visits keep the existing list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser && needLoad && viewCreated) {
            needLoad = false;
            loadHistory();
        }
    }
}
