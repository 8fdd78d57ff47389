/*
 * Shows the workspace tab, a pull-to-refresh list built from a greeting head, module groups and
 * root items, plus a scan button. Each load fetches the head first and only then the module list,
 * while the root items are fetched in parallel. The rootLoaded and modulesLoaded flags let
 * whichever of those two answers arrives second stop the refresh spinner. setModuleList and
 * setRootItems both rebuild the shared items list from headAndModules, rootItems and footerItems,
 * then notify the adapter. Tapping a module maps its appcode to a native screen or an H5 page;
 * before an H5 page opens, the server's H5 version is compared with the stored one and the cache
 * is cleared when the server's is newer.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.act.AdviceRetrocationTypeAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceCardTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.act.AttendanceSignStationSetTencentSdkAct;
import com.weldetra.zhuyibang.attendancecard.bean.AttendnaceSignStationBean;
import com.weldetra.zhuyibang.knowledgebase.act.KnowledgeBaseAct;
import com.weldetra.zhuyibang.dorteNo.act.MeetingLiveAct;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.act.ScanCodeV2Act;
import com.weldetra.zhuyibang.rootcommon.adapter.WorkSpaceAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.AppCheckUpdateBean;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.repository.AppVersionUpdateRepository;
import com.weldetra.zhuyibang.rootcommon.utils.AnimationUtil;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FloatWindowViewShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.tabMessage.bean.ChangeTenanetRefreshEventBean;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebTestAct;
import com.weldetra.zhuyibang.workspace.bean.TabWorkSpaceHeadBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceBranchsSalutationBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModuleRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModulesBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceRootBean;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import attendance.repository.AttendanceRepository;
import app.repository.WorkSpaceRepository;
import app.repository.account.MineRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:工作空间页面V3
 */
public class MainTabWorkSpaceV3Frag extends BaseWorkFrag {
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Inflated once by createView and reused afterwards, so a recreated view keeps the same
     * hierarchy.
     */
    private View rootView;
    @BindView(R.id.iv_btn_title_bar_right_add)
    ImageView mIvBtnTitleBarRightAdd;
    @BindView(R.id.rl_work_space_head)
    LinearLayout mRlWorkSpaceHead;
    @BindView(R.id.et_work_space_search)
    EditText mEtWorkSpaceSearch;
    @BindView(R.id.tv_tab_work_sapce_name_title)
    TextView mTvTabWorkSapceNameTiitle;
    @BindView(R.id.rlv_main_tab_work_space)
    RecyclerView mRlvMainTabWorkSpace;
    @BindView(R.id.iv_name_title)
    ImageView miv_name_title;
    @BindView(R.id.srf_main_tab_work_space)
    SmartRefreshLayout mSrfMainTabWorkSpace;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.iv_work_space_bg)
    ImageView miv_work_space_bg;
    /**
     * Head data from the last getTabHead answer, or a fallback holding the default salutation on
     * error; setModuleList adds it as the type 1 item when it is non-null.
     */
    private TabWorkSpaceHeadBean headBean;
    private WorkSpaceAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so every rebuild clears and refills this
     * same instance and then calls notifyDataSetChanged instead of replacing it.
     */
    private List<WorkSpaceRootBean> items = new ArrayList<>();
    /**
     * True from the start of a head request until finishRefresh runs; while it is set,
     * loadHeadInfo only stops the spinner and sends no second head request.
     */
    private boolean headLoading = false;
    /**
     * Collects the head, module and root requests so onDestroyView can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Root items from the last root load, or null after a failed one; setModuleList appends them
     * after the modules.
     */
    private List<WorkSpaceRootBean> rootItems;
    private String workAppUrl = UrlConfig.prodWebUrl + "ui-work-hub/h5-index.html#/workApp";
    /**
     * Relative address opened with type 15 by the BI manage button; like every other address, it
     * goes through StringUtils.checkUrlstr in openH5Page.
     */
    private String workEditeUrl = "ui-work-hub/h5-index.html#/workEdite";
    /**
     * Keeps the last module list that arrived, so a failed module request rebuilds the list with
     * it; it starts empty.
     */
    private List<WorkSpaceModuleRootBean> moduleList = new ArrayList<>();
    /**
     * The head item followed by one type 2 item per module; setModuleList rebuilds it and
     * setRootItems reuses it, so a root reload keeps the top of the list.
     */
    private List<WorkSpaceRootBean> headAndModules = new ArrayList<>();
    /**
     * Holds one type 4 placeholder when the last root load gave no items, otherwise stays empty.
     */
    private List<WorkSpaceRootBean> footerItems = new ArrayList<>();

    /**
     * Attaches the bundle only when one is given and leaves the arguments unset for null.
     */
    public static MainTabWorkSpaceV3Frag newInstance(Bundle args) {
        MainTabWorkSpaceV3Frag fragment = new MainTabWorkSpaceV3Frag();
        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    /**
     * 加载首页列表数据
     */
    private void loadWorkSpaceRoots() {
        // Whichever of this answer and the module answer arrives second stops the spinner. If the
        // modules are already in, this answer ends the refresh and clears their flag; otherwise it
        // leaves rootLoaded set for the module callback to find. Example: roots answer first, so
        // rootLoaded becomes true; when the modules answer, their callback sees the flag, calls
        // finishRefresh and resets it.
        Disposable observe = WorkSpaceRepository.getWorkSpaceRootModules(new INetResultLister() {
            @Override
            public void netSuccess(Result data) {
                if (modulesLoaded) {
                    finishRefresh();
                    modulesLoaded = false;
                }

                rootLoaded = true;

                List<WorkSpaceRootBean> datas = (List<WorkSpaceRootBean>) data.data;
                setRootItems(datas);
            }

            @Override
            public void netError(Throwable e, String msg, int code) {

                if (modulesLoaded) {
                    finishRefresh();
                    modulesLoaded = false;
                }

                rootLoaded = true;
                // A failed root load still counts toward ending the refresh and is shown as an
                // empty root section, which setRootItems fills with a placeholder.
                setRootItems(null);
            }
        });

        disposables.add(observe);
    }

    /**
     * Set when the BI manage page is opened, so that the next onResume reloads the root items
     * once.
     */
    private boolean needReload = false;
    /**
     * modulesLoaded and rootLoaded record which of the two parallel answers came first; each is
     * reset by the callback that consumes it and again at the start of loadHeadInfo.
     */
    private boolean modulesLoaded = false;
    private boolean rootLoaded = false;

    /**
     * Requests the modules with type 2. It is only called after the head request answers, so
     * headBean is already set when setModuleList builds the head item.
     */
    private void loadModuleList() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        Disposable observe = WorkSpaceRepository.getModuleRoots(params, new INetResultLister() {
            @Override
            public void netSuccess(Result data) {
                if (rootLoaded) {
                    finishRefresh();
                    rootLoaded = false;
                }

                modulesLoaded = true;
                // The answer replaces the kept list even when it is null; setModuleList treats
                // null as no modules.
                moduleList = (List<WorkSpaceModuleRootBean>) data.data;
                setModuleList(moduleList);
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
                if (rootLoaded) {
                    finishRefresh();
                    rootLoaded = false;
                }

                modulesLoaded = true;
                // On error the previously kept modules are reused, so the list keeps its last
                // module groups.
                setModuleList(moduleList);
            }
        });

        disposables.add(observe);
    }

    /**
     * 打开签到中心
     */
    private void openSignStation() {
        // The loading dialog is closed on both outcomes; on error no page opens.
        showLoading(false, "");
        AttendanceRepository.getSignStations(new INetResultLister() {
            @Override
            public void netSuccess(Result data) {
                cancelLoading();
                AttendnaceSignStationBean mSignStationData = (AttendnaceSignStationBean) data.data;
                openSignStationPage(mSignStationData);
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
                cancelLoading();
            }
        });
    }

    /**
     * Raised by onEvent for a non-null tenant change event and read in onResume.
     */
    private boolean tenantChanged = false;

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here drops, without a reload, any event received while the fragment is
        // in front; only an event that arrives while the fragment is paused survives to the next
        // onResume.
        tenantChanged = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only the root items, leaving the head and modules untouched, and clears the flag
        // so later resumes do not repeat the reload.
        if (needReload) {
            loadWorkSpaceRoots();
            needReload = false;
        }

        // A tenant change reloads the head, modules and roots, just as a pull refresh does; the
        // flag is cleared in onPause, not here.
        if (tenantChanged) {
            loadHeadInfo();
            loadWorkSpaceRoots();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view keeps its list and adapter state when the fragment's view is
        // recreated; the view is inflated against container but not attached to it.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_mian_tab_work_space_v3, container, false);
        }
        return rootView;
    }

    @Override
    protected void loadData() {
        // The head and root requests start together; the module request waits for the head, as
        // described in loadHeadInfo.
        loadHeadInfo();
        loadWorkSpaceRoots();
    }

    @Override
    public void initView() {
        // Binding must come first because every init step below uses the bound views;
        // initRecyclerView must also run before initScrollListener, which reads layoutManager.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so each created view registers
        // exactly once.
        EventBus.getDefault().register(this);
        initStatusBar();
        initRecyclerView();
        initScrollListener();
        initRefresh();

        FloatWindowViewShowUtils.getInstance().showGuideSlide(getActivity());
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        mSrfMainTabWorkSpace.setPrimaryColorsId(R.color.color_blue_select, R.color.color_white);
        // Only pull-down refresh is used; the list has no paging.
        mSrfMainTabWorkSpace.setEnableLoadMore(false);
        // A pull runs the same loads as loadData; the spinner stops through finishRefresh once
        // both the modules and the roots have answered.
        mSrfMainTabWorkSpace.setOnRefreshListener(refreshlayout -> {
            loadHeadInfo();
            loadWorkSpaceRoots();
        });
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        updateGreeting();
        mTvTabWorkSapceNameTiitle.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getActivity());
        mRlvMainTabWorkSpace.setLayoutManager(layoutManager);

        adapter = new WorkSpaceAdapter(items, getActivity());
        // Module taps are passed on only when TwoClickTools.isOneseconds() returns false; the
        // poster taps below have no such check.
        adapter.setModuleItemClickListener(bean -> {
            if (!TwoClickTools.isOneseconds()) {
                onModuleClicked(bean);
            }
        });
        adapter.setBiManageClickListener(() ->
        {
            // 打开url
            openUrl(workEditeUrl, 15);
            // The flag is set at once, before the version check opens the page, so coming back to
            // this tab reloads the root items.
            needReload = true;
        });

        adapter.setPosterClickListener(bean -> {
            String url = bean.getJumpUrl();
            // A poster without a jump address does nothing, rather than showing the cannot-open
            // toast that openUrl would show.
            if (!TextUtils.isEmpty(url)) {
                openUrl(url, 15);
            }
        });

        adapter.setHotNewsClickListener(bean -> {
            if (!TwoClickTools.isOneseconds()) {
                // Hot news links open as type 1 and go through openUrl, so an empty link shows the
                // toast.
                openUrl(bean.getLink(), 1);
            }
        });
        mRlvMainTabWorkSpace.setAdapter(adapter);
    }

    /**
     * 初始化列表 滑动监听
     */
    private void initScrollListener() {
        mRlvMainTabWorkSpace.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The position is read on every state change, but it is only acted on once
                // scrolling has stopped, so the header changes once per gesture rather than on
                // every frame.
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Position 0 is the first list item, which is the head item when headBean is
                    // set; at the top, the background image shows behind a transparent bar.
                    if (firstItemPosition == 0) {
                        Logutils.i("MainTabWorkSpaceV3Frag", "==onScrollStateChanged====显示==");
                        mRlWorkSpaceHead.setBackgroundResource(R.color.transparent);
                        AnimationUtil.setShowView(miv_work_space_bg);
                    } else {
                        Logutils.i("MainTabWorkSpaceV3Frag", "==onScrollStateChanged====隐藏==" + firstItemPosition);
                        AnimationUtil.setHideView(miv_work_space_bg);
                        // In night mode the bar keeps its current background instead of taking the
                        // title image.
                        if (!NigthModeUtils.isAppNightMode(getActivity()))
                            mRlWorkSpaceHead.setBackgroundResource(R.mipmap.ic_work_space_title_bg);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // Padding the header by the status bar height keeps its content clear of the status bar;
        // the background starts transparent to match the list resting at its top.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        mRlWorkSpaceHead.setPadding(0, statusBarHeight, 0, 0);
        mRlWorkSpaceHead.setBackgroundResource(R.color.transparent);
    }

    /**
     * 更新问候语
     */
    private void updateGreeting() {
        // The period index picks both the greeting text and the icon: 0 or 1 gives morning, 2
        // afternoon and 3 night, while any other index leaves the previous icon in place. The name
        // comes from the stored user info, so the text is the period greeting followed directly by
        // the user's name.
        int datePeried = DateUtils.getDatePeried(new Date());
        String datePeriedStr = DateUtils.getDatePeriedStr(datePeried);
        String userName = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_name");
        String name = datePeriedStr + userName;
        mTvTabWorkSapceNameTiitle.setText(name);
        if (datePeried == 0 ||
                datePeried == 1) {
            miv_name_title.setImageResource(R.mipmap.icon_morning);
        } else if (datePeried == 2) {
            miv_name_title.setImageResource(R.mipmap.icon_afternoon);
        } else if (datePeried == 3) {
            miv_name_title.setImageResource(R.mipmap.icon_night);
        }
    }

    private void setRootItems(List<WorkSpaceRootBean> rootItems) {
        // Rebuilds the list as head and modules, then the new roots, then the footer, leaving
        // headAndModules intact so the top part is not refetched.
        items.clear();

        if (headAndModules != null && headAndModules.size() > 0)
            items.addAll(headAndModules);

        if (this.rootItems != null && this.rootItems.size() > 0)
            items.removeAll(this.rootItems);

        this.rootItems = rootItems;
        // A null or empty answer adds no roots and produces the placeholder below instead.
        if (rootItems != null && rootItems.size() > 0) {
            // 去掉末尾的空数据项
            if (items.size() > 0 && items.get(items.size() - 1).getItemType() == 4) {
                items.remove(items.size() - 1);
            }

            items.addAll(rootItems);
        }

        footerItems.clear();
        // Example: a head, 3 modules and 5 roots give 9 items and no footer; the same head and
        // modules with no roots give 1 + 3 + 1 = 5 items, the last one a placeholder.
        if (rootItems == null || rootItems.size() == 0) {
            WorkSpaceRootBean bean = new WorkSpaceRootBean();
            bean.setItemType(4);
            footerItems.add(bean);
        }

        items.addAll(footerItems);

        // adapter is only assigned in initRecyclerView, so it is null only before that has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setModuleList(List<WorkSpaceModuleRootBean> list) {
        // Rebuilds the top part from headBean and the module list, then appends the kept roots and
        // footer again, so a module answer never drops root content.
        items.clear();
        headAndModules.clear();
        // Both head callbacks set headBean before calling loadModuleList, so the head item is
        // present after any head answer.
        if (headBean != null) {
            WorkSpaceRootBean bean = new WorkSpaceRootBean();
            bean.setItemType(1);
            bean.setTabWorkSpaceHeadBean(headBean);
            headAndModules.add(bean);
        }

        // Each module group becomes one type 2 item, in the order the list gives.
        if (list != null && list.size() > 0) {
            for (WorkSpaceModuleRootBean moduleRootBean : list) {
                WorkSpaceRootBean bean = new WorkSpaceRootBean();
                bean.setItemType(2);
                bean.setWorkSpaceModuleRootBean(moduleRootBean);
                headAndModules.add(bean);
            }
        }

        items.addAll(headAndModules);

        if (rootItems != null && rootItems.size() > 0)
            items.addAll(rootItems);

        if (footerItems != null && footerItems.size() > 0)
            items.addAll(footerItems);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开h5页面
     */
    private void openUrl(String url, int type) {
        // An empty address stops here with the cannot-open toast, before any loading dialog is
        // shown.
        if (TextUtils.isEmpty(url)) {
            // 不可打开
            CustomToast.create(getActivity(), getString(R.string.string_cannot_open), Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }

        checkUpdateAndOpen(url, type);
    }

    /**
     * 模块点击事件处理
     */
    private void onModuleClicked(WorkSpaceModulesBean bean) {
        // A null bean is ignored, and a bean without an appcode shows the cannot-open toast. Each
        // known appcode opens either a native screen or an H5 page with its own type number, and
        // most of them also send a click statistic.
        if (bean != null) {
            String appcode = bean.getAppcode();
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(appcode)) {
                // An unknown appcode falls through to the default branch, which opens the module's
                // URL as type 13 and reports the appcode itself.
                switch (appcode) {
                    case "ui-app-kb"://知识库
                        KnowledgeBaseAct.launch(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("KnowledgeClick", "ui-app-kb", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-cms-h5":
                        openUrl(url, 4);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("AllHaveOneHeartClick", "ui-cms-h5", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-hr-h5"://员工中心
                        openUrl(url, 7);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("HRCenterClick", "ui-hr-h5", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-exam-study"://学习园地
                        openUrl(url, 1);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("LearningGardenClick", "ui-exam-study", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-report-h5"://报表中心
                        openUrl(url, 2);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ReportCenterClick", "ui-report-h5", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-starcorner-h5":
                        openUrl(url, 10);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("StarCornerClick", "ui-starcorner-h5", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-h5-todo"://待办中心
                        openUrl(url, 11);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("TodoCenterClick", "ui-h5-todo", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-app-task"://任务推广
                        TaskListAct.start(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("PromotionTaskClick", "ui-app-task", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-app-help"://意见建议
                        AdviceRetrocationTypeAct.start(getActivity());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("SuggestionFeedbackClick", "ui-app-help", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-italent-h5":
                        openUrl(url, 14);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ItalentClick", "ui-italent-h5", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-app-loaction"://签到中心
                        // The sign-in centre fetches the station first and sends no click
                        // statistic.
                        openSignStation();
                        break;
                    case "ui-app-meeting":
                        MeetingLiveAct.start(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("MeetingCenterClick", "ui-app-meeting", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-h5-test": // 测试地址
                        // The test address opens as type 12, which openH5Page routes to the test
                        // web screen; no statistic is sent.
                        openUrl(url, 12);
                        break;
                    case "api-com-sso-cloudpense":
                        openUrl(url, 16);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ItalentClick", "api-com-sso-cloudpense", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-crm-member-h5":
                        openUrl(url, 17);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ItalentClick", "ui-crm-member-h5", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-crm-meeting-h5":
                        openUrl(url, 18);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ItalentClick", "ui-crm-meeting-h5", "MainTabWorkSpaceV3Frag");
                        break;
                    case "myMeeting":
                        openUrl(url, 19);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ItalentClick", "myMeeting", "MainTabWorkSpaceV3Frag");
                        break;
                    case "ui-crm-h5":
                        openUrl(url, 5);
                        // The statistic uses the ui-app-customer label, not this case's appcode.
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("CustomerManagementClick", "ui-app-customer", "MainTabWorkSpaceV3Frag");
                        break;
                    default:
                        openUrl(url, 13);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ItalentClick", appcode, "MainTabWorkSpaceV3Frag");
                        break;
                }
            } else {
                CustomToast.makeText(getString(R.string.string_cannot_open)).show();
            }
        }
    }

    /**
     * 打开签到页面
     */
    private void openSignStationPage(AttendnaceSignStationBean mSignStationData) {
        // With no station data or no address, the user is sent to station setup with jump type 1;
        // otherwise they go straight to the sign-in card screen. Both paths carry the station
        // data.
        Bundle bundle = new Bundle();

        if (mSignStationData == null || TextUtils.isEmpty(mSignStationData.getAddress())) {
            // 设置签到站点
            bundle.putInt("intent_data_sign_station_jump_type", 1);
            bundle.putSerializable("intent_data_sign_station_data", mSignStationData);
            AttendanceSignStationSetTencentSdkAct.start(getActivity(), bundle);
        } else {
            // 签到站点 存在
            bundle.putSerializable("intent_data_sign_station_data", mSignStationData);
            AttendanceCardTencentSdkAct.start(getActivity(), bundle);
        }
    }

    private void downloadH5Cache(int lH5VersionNumber, String url, int type) {
        // Clears the cache, then on success stores the new H5 version and opens the page. On
        // failure it still opens the page but keeps the old stored version, so the next open
        // compares against that version again.
        MineRepository.clearCache()
                .subscribe(result -> {
                    cancelLoading();
                    // Only a positive version is stored.
                    if (lH5VersionNumber > 0)
                        SpfHelp.putInt2Spf("file_install_app", "key_h5_cache_version", lH5VersionNumber);
                    openH5Page(url, type);
                }, error -> {
                    cancelLoading();
                    openH5Page(url, type);
                    error.printStackTrace();
                });
    }

    private void checkH5Version(AppCheckUpdateBean mAppCheckUpdateBean, String url, int type) {
        // Compares the server's H5 version with the stored one. Example: stored 3 and server 5
        // clears the cache, stores 5 and opens the page; stored 5 and server 5 opens it directly.
        int lH5CacheVersion = SpfHelp.getIntFormSpf("file_install_app", "key_h5_cache_version");
        int lH5VersionNumber = mAppCheckUpdateBean.getH5VersionNumber();
        Logutils.i("MainTabWorkSpaceV3Frag", "==H5CacheVersion=" + lH5CacheVersion + "==lH5VersionNumber==" + lH5VersionNumber);
        if (lH5VersionNumber > lH5CacheVersion) {
            downloadH5Cache(lH5VersionNumber, url, type);
        } else {
            cancelLoading();
            openH5Page(url, type);
        }
    }

    /**
     * 加载头部信息
     */
    private void loadHeadInfo() {
        // The greeting is recomputed on every load, even when the request is skipped, so the
        // time-of-day text follows the clock.
        updateGreeting();
        // A second load while the head request is pending only stops the spinner; finishRefresh
        // clears headLoading, so the next load sends a new request.
        if (headLoading) {
            finishRefresh();
            return;
        }

        headLoading = true;
        // Clearing both flags starts a fresh round, so a rootLoaded left true by a roots-only
        // reload in onResume cannot end this refresh before its modules arrive.
        rootLoaded = false;
        modulesLoaded = false;
        Disposable observe = WorkSpaceRepository.getTabHead(new INetResultLister() {
            @Override
            public void netSuccess(Result data) {
                headBean = (TabWorkSpaceHeadBean) data.data;
                // 获取首页 模块 数据
                loadModuleList();
            }

            @Override
            public void netError(Throwable e, String msg, int code) {

                // On error a fallback head with the default salutation is built, so the head item
                // still appears and the module request still runs.
                headBean = new TabWorkSpaceHeadBean();
                WorkSpaceBranchsSalutationBean headSalutationBean = new WorkSpaceBranchsSalutationBean();
                headSalutationBean.setSalutation(getString(R.string.string_work_space_default_alert));
                headBean.setSalutationRand(headSalutationBean);

                // 获取首页 模块 数据
                loadModuleList();
            }
        });

        disposables.add(observe);
    }

    public void openH5Page(String url, int type) {
        Bundle bundle = new Bundle();
        // The address passes through StringUtils.checkUrlstr before it is handed to the web screen
        // along with its type.
        String checkedUrl = StringUtils.checkUrlstr(url);
        bundle.putInt("web_view_url_type", type);
        bundle.putString("web_View_Url", checkedUrl);
        // Only type 12 uses the test web screen.
        if (type == 12)
            StudyParkH5WebTestAct.start(getActivity(), bundle);
        else
            StudyParkH5WebAct.start(getActivity(), bundle);
    }

    @OnClick({R.id.iv_btn_title_bar_right_add})
    public void onViewClicked(View view) {
        // Only the add button is bound here; it opens the scan screen.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_right_add:
                ScanCodeV2Act.start(getActivity(), new Bundle());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeTenanetRefreshEventBean bean) {
        // A null event is ignored.
        if (bean != null)
            tenantChanged = true;
    }

    /**
     * Clearing cancels the pending head, module and root requests so their callbacks do not touch
     * views unbound just below.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
        }
        // A cleared head request never answers, so the next load must not wait for it.
        headLoading = false;
        if (unbinder != null)
            unbinder.unbind();
        // Pairs with the registration in initView; unregistering here lets a recreated view
        // register again, which EventBus would reject for a subscriber that is already registered.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 检查新版本并打开H5页面
     *
     * @param url  H5地址
     * @param type H5类型
     */
    public void checkUpdateAndOpen(String url, int type) {
        // The loading dialog is closed by whichever path ends the check: the version check on
        // success, or the direct open on error or no data.
        showLoading(false, "");
        Map<String, String> map = new HashMap<>();
        map.put("system", "android");
        AppVersionUpdateRepository.checkUpdate(map, new INetResultLister() {
            @Override
            public void netSuccess(Result data) {
                // A successful answer goes to checkH5Version, which decides whether the cache is
                // cleared before the page opens.
                AppCheckUpdateBean bean = (AppCheckUpdateBean) data.data;
                checkH5Version(bean, url, type);
            }

            @Override
            public void netError(Throwable e, String msg, int code) {
                // Without version information the page opens with the existing cache.
                cancelLoading();
                openH5Page(url, type);
            }

            @Override
            public void netNoDate() {
                cancelLoading();
                openH5Page(url, type);
            }
        });
    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        // Clearing headLoading lifts the guard in loadHeadInfo, so the next pull refresh sends a
        // new head request.
        headLoading = false;
        // The null check covers calls made after ButterKnife has unbound the views in
        // onDestroyView.
        if (mSrfMainTabWorkSpace != null)
            mSrfMainTabWorkSpace.finishRefresh();
    }
}
