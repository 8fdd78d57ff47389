/*
 * Shows the paged list of replays (status 4) and opens the replay player for a tapped item.
 * loadData wires up the list and the pull-to-refresh and load-more handlers, then loadFirstPage
 * requests page 1; each load-more raises pageNum and requests the next page of ten. Every reply,
 * errors included, posts MeetingLiveCountsEventBean so the host redraws its tab counts, and then
 * ends the spinners. A MeetingActivityRefreshBean asking for a refresh that arrives after onPause
 * makes the next onResume reload from page 1.
 */
package com.weldetra.zhuyibang.dorteNo.frag;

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
import com.weldetra.zhuyibang.liveplay.act.LiveRePlayActV2;
import com.weldetra.zhuyibang.dorteNo.adapter.MeetingLivePreviewRlvAdapter;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCountsEventBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.BaseWorkFrag;
import com.weldetra.zhuyibang.rootcommon.utils.EventBusUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dorteno.repository.DorteNoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingLivePlayRebackFrag extends BaseWorkFrag {

    private View rootView;

    Unbinder unbinder;
    @BindView(R.id.rlv_meeting_centre)
    RecyclerView mRlvDorteNo;
    @BindView(R.id.sfl_meeting_centre)
    SmartRefreshLayout mSflDorteNo;
    @BindView(R.id.empt_layout_meet)
    EmptyLayout mEmptyLayout;
    private LinearLayoutManager layoutManager;

    private MeetingLivePreviewRlvAdapter adapter;
    /**
     * The adapter reads this list, and the same list object is passed to the repository with every
     * page request.
     */
    private List<MeetingLiveRecordBean> records = new ArrayList<>();

    /**
     * Page of the last request, starting at 1; load-more raises it before asking, and the error
     * and no-data callbacks lower it again.
     */
    private int pageNum = 1;
    /**
     * Set while a first-page request is pending; cleared by resetLoading after every reply and in
     * onDestroyView.
     */
    private boolean loading = false;
    private int pageType;
    private boolean resumeRefresh = false;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Posts the counts event that MeetingLiveLineFragV2 reloads its tab titles on, then clears
     * loading and stops both the refresh and load-more animations.
     */
    private void notifyCountsChanged() {
        MeetingLiveCountsEventBean eventBean = new MeetingLiveCountsEventBean();
        EventBus.getDefault().post(eventBean);
        resetLoading();
        finishRefresh();
    }

    /**
     * Ends only the load-more animation; the pull-to-refresh animation is ended in resetLoading.
     */
    private void finishRefresh() {
        if (mSflDorteNo != null) {
            mSflDorteNo.finishLoadMore();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = bundle.getInt("intent_data_meet_page_type", 0);
        }
    }

    private void resetLoading() {
        loading = false;
        cancelLoading();
        if (mSflDorteNo != null) {
            mSflDorteNo.finishRefresh();
        }
    }

    /**
     * If a first-page request is still pending, a new pull only ends the refresh animation and
     * sends nothing; otherwise paging restarts from page 1.
     */
    private void loadFirstPage() {
        if (loading) {
            resetLoading();
            return;
        }
        pageNum = 1;
        loading = true;
        requestPage();
    }

    /**
     * Asks for page pageNum with ten rows and status 4, adding a moduleName filter when pageType
     * is 2.
     */
    private void requestPage() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNum", pageNum + "");
        map.put("status", "4");
        if (pageType == 2) {
            map.put("moduleName", "学习园地");
        }
        Disposable disposable = DorteNoRepository.loadLiveRecordPage(map, records, pageNum, new INetResultLister() {
            @Override
            public void netNoDate() {
                // No rows: pageNum steps back and the empty view is shown. On the first page this
                // moves pageNum from 1 to 0, so the next load-more asks for page 1 again.
                pageNum--;
                refreshList();
                showNoReplay();
            }

            @Override
            public void netNextNoDate() {
                // No more pages: load-more switches to its no-more-data state, and the rows
                // already loaded stay shown.
                if (mSflDorteNo != null) {
                    mSflDorteNo.finishLoadMoreWithNoMoreData();
                }
                refreshList();
                hideEmptyLayout();
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
                notifyCountsChanged();
                // Undoing the increment makes a retry ask for the same page: a failed page 3
                // leaves pageNum at 2, and the next load-more requests page 3 again.
                pageNum--;
            }

            @Override
            public void netSuccess(Result result) {
                refreshList();
                hideEmptyLayout();
            }
        });
        disposables.add(disposable);
    }

    private void hideEmptyLayout() {
        mEmptyLayout.hide();
    }

    private void setupRefresh() {
        mSflDorteNo.setEnableLoadMore(true);
        mSflDorteNo.setOnRefreshListener(refreshLayout -> {
            loadFirstPage();
        });

        mSflDorteNo.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            requestPage();
        });
    }

    private void setupRecycler() {
        // The layout manager is set on every call, but the adapter is created and attached only
        // once; 3 is the mode passed to the list adapter.
        layoutManager = new LinearLayoutManager(getActivity());
        mRlvDorteNo.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new MeetingLivePreviewRlvAdapter(records, getActivity(), 3);
            adapter.setClickListener(new MeetingLivePreviewRlvAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only an item with at least one video URL opens the replay player, with its
                    // id, title, URL list and pageType in the bundle; an item without URLs shows a
                    // toast instead.
                    MeetingLiveRecordBean meetingLiveRecordBean = records.get(position);
                    if (meetingLiveRecordBean != null) {
                        ArrayList<String> urlList = meetingLiveRecordBean.getVideoUrlList();
                        int id = meetingLiveRecordBean.getId();
                        String title = meetingLiveRecordBean.getTitle();
                        if (urlList != null && urlList.size() > 0) {
                            EventBusUtils.getInstance().eventLive(id, 1);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("live_playback_url_list", urlList);
                            bundle.putInt("ali_video_page_type", 2);
                            bundle.putInt("intent_data_meet_live_id", id);
                            bundle.putInt("intent_data_meet_page_type", pageType);
                            bundle.putString("intent_data_meet_live_title", title);
                            LiveRePlayActV2.start(getActivity(), bundle);
                        } else {
                            CustomToast.makeFromResource(R.string.string_re_play_producing).show();
                        }
                    }

                }
            });
            mRlvDorteNo.setAdapter(adapter);
        }
    }

    public static MeetingLivePlayRebackFrag newInstance(Bundle bundle) {
        MeetingLivePlayRebackFrag meetingLiveFragment = new MeetingLivePlayRebackFrag();
        if (bundle != null) {
            meetingLiveFragment.setArguments(bundle);
        }
        return meetingLiveFragment;
    }

    private void refreshList() {
        // Posts the counts event before redrawing, so the host's tab counts follow every change to
        // the list.
        notifyCountsChanged();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showNoReplay() {
        mEmptyLayout.showEmpty(R.mipmap.icon_developing_occupation, getString(R.string.string_no_repaly));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_meeting_live_activity, container, false);
        }
        return rootView;
    }

    @Override
    protected void loadData() {
        Logutils.i("MeetingLivePlayRebackFrag", "==initData==");
        // The list and refresh handlers are wired before the first request, so its reply finds the
        // adapter in place.
        setupRecycler();
        setupViews();
        setupRefresh();
        loadFirstPage();
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        Logutils.i("MeetingLivePlayRebackFrag", "==initView==");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the requests drops pending page callbacks, which use the views that unbind is
        // about to clear. loading is reset so the next loadFirstPage is not taken for a duplicate.
        if (disposables != null) {
            disposables.clear();
        }
        loading = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingActivityRefreshBean bean) {
        if (bean != null) {
            resumeRefresh = bean.isResumRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here means only a refresh request that arrives after onPause triggers
        // the reload in onResume.
        resumeRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1; the flag stays set until the next onPause clears it.
        if (resumeRefresh) {
            loadFirstPage();
        }
    }

    // Nothing extra to set up here.
    private void setupViews() {}
}
