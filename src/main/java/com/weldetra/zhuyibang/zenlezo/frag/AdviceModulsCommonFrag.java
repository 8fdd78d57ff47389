/*
 * Lets the user pick one of four sub-modules of a feedback root module and reports the choice
 * through EventBus. The root id comes from the fragment arguments and later from
 * AdviceSubModulsEventBean, which also supplies the root title and forces a refresh. Each refresh
 * rebuilds subBeans with titles chosen by the root id. Tapping an entry posts an
 * AdviceModulsEventBean carrying both ids and titles and closes the host activity. The root view
 * is reused across view recreations, while bindings and EventBus registration follow each view's
 * lifetime.
 */
package com.weldetra.zhuyibang.zenlezo.frag;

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
import com.weldetra.zhuyibang.zenlezo.adapter.AdviceModulsSubTypeSelectRlvAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceModulsEventBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceModulsSubBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceSubModulsEventBean;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdviceModulsCommonFrag extends LoadingFragment {
    Unbinder unbinder;
    @BindView(R.id.rlv_advice_sub_moduls)
    RecyclerView mRlvAdviceSubModuls;
    /**
     * Backing list for the adapter and item clicks; refilled in place by buildSubTypes.
     */
    private List<AdviceModulsSubBean> subBeans = new ArrayList<>();
    @BindView(R.id.srf_advice_sub_moduls)
    SmartRefreshLayout mSrfAdviceSubModuls;
    private AdviceModulsSubTypeSelectRlvAdapter adapter;
    /**
     * 0 when no argument is given, which selects the generic titles.
     */
    private int rootModulsId;
    private View rootView;
    /**
     * Only set by onEvent, so a choice made before any such event posts a null root title.
     */
    private String rootTitle;

    public AdviceModulsCommonFrag() {
    }


    /**
     * Setup runs for each view; the list itself is filled only through the refresh listener.
     */
    @Override
    protected void initData() {
        setupRecyclerView();
        setupRefresh();
    }

    /**
     * rootView is inflated once and detached from an old parent before being returned; each call
     * binds views and registers with EventBus, both undone in onDestroyView.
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
        Logutils.i("AdviceModulsCommonFrag", "==initView==");
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logutils.i("AdviceModulsCommonFrag", "===onCreate=====");
        readArguments();
    }

    /**
     * Runs in onCreate so the root id is known before the first refresh.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            rootModulsId = args.getInt("advice_modules_root_id", 0);
        }
        Logutils.i("AdviceModulsCommonFrag", "=====mRootModulsId=====" + rootModulsId);
    }

    /**
     * Always produces exactly four entries with ids 1 to 4. Root ids 1 and 2 have their own
     * titles, and any other id gives 其他数据 for every entry. Example: rootModulsId 2 with i 1 gives
     * id 2 titled 资料库.
     */
    private void buildSubTypes() {
        subBeans.clear();
        for (int i = 0; i < 4; i++) {
            AdviceModulsSubBean modulsSubBean = new AdviceModulsSubBean();
            modulsSubBean.setModulsSubId(i + 1);
            switch (i) {
                case 0:
                    switch (rootModulsId) {
                        case 1:
                            modulsSubBean.setModulsSubTitle("登录/注册");
                            break;
                        case 2:
                            modulsSubBean.setModulsSubTitle("添加试题");
                            break;
                        default:
                            modulsSubBean.setModulsSubTitle("其他数据");
                            break;
                    }
                    break;
                case 1:
                    switch (rootModulsId) {
                        case 1:
                            modulsSubBean.setModulsSubTitle("签到");
                            break;
                        case 2:
                            modulsSubBean.setModulsSubTitle("资料库");
                            break;
                        default:
                            modulsSubBean.setModulsSubTitle("其他数据");
                            break;
                    }
                    break;
                case 2:
                    switch (rootModulsId) {
                        case 1:
                            modulsSubBean.setModulsSubTitle("消息");
                            break;
                        case 2:
                            modulsSubBean.setModulsSubTitle("试卷");
                            break;
                        default:
                            modulsSubBean.setModulsSubTitle("其他数据");
                            break;
                    }
                    break;
                case 3:
                    switch (rootModulsId) {
                        case 1:
                            modulsSubBean.setModulsSubTitle("即时通讯");
                            break;
                        case 2:
                            modulsSubBean.setModulsSubTitle("课程列表");
                            break;
                        default:
                            modulsSubBean.setModulsSubTitle("其他数据");
                            break;
                    }
                    break;
            }
            subBeans.add(modulsSubBean);
        }
        // The list is built locally, so the refresh header is finished at once; the adapter is
        // notified only if setupRecyclerView has created it.
        mSrfAdviceSubModuls.finishRefresh();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests an automatic refresh, disables load-more, and makes every refresh rebuild the list
     * with buildSubTypes.
     */
    private void setupRefresh() {
        mSrfAdviceSubModuls.autoRefresh();
        mSrfAdviceSubModuls.setEnableLoadMore(false);
        mSrfAdviceSubModuls.setOnRefreshListener(refreshLayout -> {
            buildSubTypes();
        });
    }

    /**
     * The adapter is created once and stays attached to the reused RecyclerView; later calls only
     * notify it.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRlvAdviceSubModuls.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new AdviceModulsSubTypeSelectRlvAdapter(subBeans, getActivity(), 1);
            mRlvAdviceSubModuls.setAdapter(adapter);
            // Builds the result from the current root id and title plus the tapped entry, posts
            // it, then finishes the host activity.
            adapter.setOnItemClickListener(position -> {
                AdviceModulsSubBean subBean = subBeans.get(position);
                if (subBean != null) {
                    int modulsSubId = subBean.getModulsSubId();
                    String modulsTitle = subBean.getModulsSubTitle();
                    AdviceModulsEventBean modulsEventBean = new AdviceModulsEventBean();
                    modulsEventBean.setAdviceModulsId(rootModulsId);
                    modulsEventBean.setModulsRootTitle(rootTitle);
                    modulsEventBean.setAdviceModulsSubId(modulsSubId);
                    modulsEventBean.setModulsSubTitle(modulsTitle);
                    EventBus.getDefault().post(modulsEventBean);
                    getActivity().finish();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes the registration and binding done in createView so a recreated view can register and
     * bind again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Switches this page to another root module by storing its id and title; autoRefresh then
     * reruns buildSubTypes, e.g. id 1 turns the first entry into 登录/注册.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdviceSubModulsEventBean modulsEventBean) {
        if (modulsEventBean != null) {
            rootModulsId = modulsEventBean.getAdviceModulsId();
            rootTitle = modulsEventBean.getModulsRootTitle();
            if (mSrfAdviceSubModuls != null) {
                mSrfAdviceSubModuls.autoRefresh();
            }
        }
    }
}
