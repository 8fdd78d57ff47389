/*
 * Builds the workspace tab: a pull-to-refresh list whose first row is a greeting header and whose
 * second row holds module tiles fetched from the server, each tile opening a web page or a native
 * screen. Loading starts from initData when the fragment is already visible, or from
 * setUserVisibleHint(true) while needLoad is set. With AppState.loadingMode 1 the header data is
 * fetched first and then chains into loadModules; any other mode fetches modules only. Every load
 * rebuilds rootBeans, the list the adapter draws, in place and then notifies the adapter. Requests
 * go into a CompositeDisposable that onDestroyView clears.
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
import com.weldetra.zhuyibang.dorteNo.act.DorteNoAct;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.adapter.MainTabWorkSpaceRlvAdapter;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.widget.CustomPopup;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebTestAct;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceBiSsdeprealBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModuleRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModulesBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceRootBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import attendance.repository.AttendanceRepository;
import app.repository.WorkSpaceRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainTabWorkSpaceFrag extends LoadingFragment {

    /**
     * Set on every createView and released in onDestroyView, which nulls the bound view fields
     * below.
     */
    Unbinder unbinder;
    @BindView(R.id.et_work_space_search)
    EditText mEtWorkSpaceSearch;
    @BindView(R.id.rl_work_space_head)
    LinearLayout mRlWorkSpaceHead;
    @BindView(R.id.rlv_main_tab_work_space)
    RecyclerView mRlvMainTabWorkSpace;
    @BindView(R.id.srf_main_tab_work_space)
    SmartRefreshLayout mSrfMainTabWorkSpace;
    @BindView(R.id.iv_btn_title_bar_right_add)
    ImageView mIvBtnTitleBarRightAdd;
    private CustomPopup popup;
    private MainTabWorkSpaceRlvAdapter adapter;
    private View rootView;
    private boolean userVisible;//当前fragment是否可见
    /**
     * Lets setUserVisibleHint trigger a load only the first time the fragment becomes visible;
     * initData also clears it when it loads.
     */
    private boolean needLoad = true;
    /**
     * Header data shown in the first row; resetList falls back to an empty bean when it is null so
     * the header row always exists.
     */
    private WorkSpaceBiSsdeprealBean biBean;
    /**
     * One list instance shared by the module row and its single module-root entry, so clearing or
     * filling it changes both.
     */
    private List<WorkSpaceModulesBean> modulesList = new ArrayList<>();
    /**
     * Backing list handed to the adapter; it is mutated in place and never replaced, so the
     * adapter keeps seeing the current rows.
     */
    private List<WorkSpaceRootBean> rootBeans = new ArrayList<>();
    /**
     * Set by loadBiData and cleared only through resetRefresh, which runs at the end of the
     * chained module load or in onDestroyView.
     */
    private boolean loading = false;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Built by updateDateInfo and copied into the header bean by addBiItem.
     */
    private String dateText;
    private String nameText;

    /**
     * Runs after the view is bound: the list and refresh layout are set up first, because the load
     * callbacks notify the adapter and finish the refresh layout.
     */
    @Override
    protected void initData() {
        initRecycler();
        initRefresh();
        if (userVisible) {
            needLoad = false;
            if (AppState.loadingMode == 1) {
                loadBiData();
            } else {
                loadModules();
            }
        }
    }

    /**
     * Appends the module row (item type 2) after the header row that resetList has just added. A
     * null list adds nothing, and because the caller cleared modulesList first, an empty module
     * row is still shown.
     */
    private void addModules(List<WorkSpaceModulesBean> list) {
        if (list != null) {
            modulesList.addAll(list);
        }
        WorkSpaceRootBean rootBean = new WorkSpaceRootBean();
        rootBean.setWorkSpaceModulesBeans(modulesList);
        List<WorkSpaceModuleRootBean> moduleRootBeans = new ArrayList<>();
        WorkSpaceModuleRootBean moduleRootBean = new WorkSpaceModuleRootBean();
        WorkSpaceModuleRootBean moduleRootBean1 = new WorkSpaceModuleRootBean();
        moduleRootBean.setWorkSpaceModulesBeans(modulesList);
        moduleRootBeans.add(moduleRootBean);
        rootBean.setWorkSpaceModuleRootBeans(moduleRootBeans);


        // Item type 2 marks the module row; addBiItem uses 1 for the header row.
        rootBean.setItemType(2);
        rootBeans.add(rootBean);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the add menu and shows it as a drop-down under the title-bar add button, shifted
     * left by the popup's width minus the button's width. For example, a 300px popup under a 48px
     * button gets an x offset of -252.
     */
    private void showAddPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_tab_message_add, null);
        final int endWidth = mIvBtnTitleBarRightAdd.getWidth();
        initPopupClicks(popupView);
        CustomPopup.PopupBuilder builder = new CustomPopup.PopupBuilder(getActivity());
        builder.setView(popupView);
        // popupWindow的宽和高
        builder.size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.enableShadow(false);
        builder.enableBackgroundDark(true);
        popup = builder.create();
        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown; getWidth
        // on the content would still be 0 at this point.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupView.measure(width, height);
        int lMeasuredWidth = popupView.getMeasuredWidth() - endWidth;
        Logutils.i("MainTabWorkSpaceFrag", "==lMeasuredWidth=" + lMeasuredWidth + "===width==" + endWidth);
        popup.showAsDropDown(mIvBtnTitleBarRightAdd, -lMeasuredWidth, 0);
    }

    /**
     * Opens a module URL in the in-app web screen. A value containing "http" is used as is, any
     * other value is appended to UrlConfig.prodWebUrl, e.g. "/report" becomes prodWebUrl +
     * "/report". An empty value only shows a toast and launches nothing.
     */
    private void openWebPage(String string, int webType) {

        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(string)) {
            CustomToast.create(getActivity(), "无法打开", Toast.LENGTH_SHORT, 0, 0).show();
        } else {
            String url = UrlConfig.prodWebUrl + string;
            String urlAddress = string.contains("http") ? string : url;

            bundle.putInt("web_view_url_type", webType);
            bundle.putString("web_View_Url", urlAddress);
            // Web type 12 goes to the test web screen; every other type goes to the regular one.
            if (webType == 12)
                StudyParkH5WebTestAct.start(getActivity(), bundle);
            else
                StudyParkH5WebAct.start(getActivity(), bundle);
        }
    }

    /**
     * Routes a tapped tile by its appcode to a web type for openWebPage or to a native screen, and
     * most branches also send a click statistics event. A null bean is ignored; an empty appcode
     * shows a toast.
     */
    private void handleModuleClick(WorkSpaceModulesBean moduleBean) {
        if (moduleBean != null) {
            String appcode = moduleBean.getAppcode();
            String url = moduleBean.getUrl();
            if (!TextUtils.isEmpty(appcode)) {
                switch (appcode) {
                    case "ui-exam-study"://学习花园
                        openWebPage(url, 1);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("LearningGardenClick", "ui-exam-study", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-report-h5"://报表中心
                        openWebPage(url, 2);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ReportCenterClick", "ui-report-h5", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-cms-h5"://人人皆有心
                        openWebPage(url, 4);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("AllHaveOneHeartClick", "ui-cms-h5", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-app-customer"://客户管理
                        openWebPage(url, 5);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("CustomerManagementClick", "ui-app-customer", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-hr-h5"://hr中心
                        openWebPage(url, 7);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("HRCenterClick", "ui-hr-h5", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-app-help"://建议反馈
                        AdviceRetrocationTypeAct.start(getActivity());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("SuggestionFeedbackClick", "ui-app-help", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-app-task"://推广任务
                        TaskListAct.start(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("PromotionTaskClick", "ui-app-task", "MainTabWorkSpaceFrag");
                        break;
                    // Fetches the sign station from the server before deciding which attendance
                    // screen to open, so no screen opens until that request returns.
                    case "ui-app-loaction"://位置
                        loadLocation();
                        break;
                    case "ui-starcorner-h5"://明星角
                        openWebPage(url, 10);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("StarCornerClick", "ui-starcorner-h5", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-h5-todo"://待办中心
                        openWebPage(url, 11);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("TodoCenterClick", "ui-h5-todo", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-h5-test":
                        openWebPage(url, 12);
                        break;
                    case "ui-app-meeting"://会议中心
                        DorteNoAct.start(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("MeetingCenterClick", "ui-app-meeting", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-app-kb":
                        KnowledgeBaseAct.launch(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("KnowledgeClick", "ui-app-kb", "MainTabWorkSpaceFrag");
                        break;
                    case "ui-italent-h5":
                        openWebPage(url, 14);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ItalentClick", "ui-italent-h5", "MainTabWorkSpaceFrag");
                        break;
                    // Any unlisted appcode is opened as a web page with type 13 and sends no
                    // statistics event.
                    default:
                        openWebPage(url, 13);
                        break;
                }
            } else {
                CustomToast.create(getActivity(), "无法打开", Toast.LENGTH_SHORT, 0, 0).show();
            }
        }
    }

    /**
     * With no station, or one without an address, opens the station setup screen with jump type 1,
     * passing the possibly null bean. Otherwise opens the attendance card screen with the station.
     */
    private void jumpToSignStation(AttendnaceSignStationBean signStationBean) {
        Bundle bundle = new Bundle();
        if (signStationBean == null || TextUtils.isEmpty(signStationBean.getAddress())) {
            bundle.putInt("intent_data_sign_station_jump_type", 1);
            bundle.putSerializable("intent_data_sign_station_data", signStationBean);
            AttendanceSignStationSetTencentSdkAct.start(getActivity(), bundle);
        } else {
            bundle.putSerializable("intent_data_sign_station_data", signStationBean);
            AttendanceCardTencentSdkAct.start(getActivity(), bundle);
        }

    }

    /**
     * Fetches the header data and, on success or failure, always continues to loadModules. That
     * chain ends in resetList, which finishes the refresh and clears loading.
     */
    private void loadBiData() {

        // 上一次请求未结束时不重复请求
        if (loading) {
            // Stops the spinner of this refresh; resetRefresh also clears loading.
            resetRefresh();
            return;
        }

        loading = true;
        Disposable disposable = WorkSpaceRepository.getBiManageData(new INetResultLister() {
            @Override
            public void netError(Throwable e, String showMsg, int lastId) {
                // On failure or a null result the header still gets a bean whose deadline is the
                // current time formatted by DateUtils.getFormatMin.
                biBean = new WorkSpaceBiSsdeprealBean();
                String currDate = DateUtils.getFormatMin(Calendar.getInstance().getTime());
                biBean.setDeadline(currDate);

                loadModules();
            }

            @Override
            public void netSuccess(Result result) {
                biBean = (WorkSpaceBiSsdeprealBean) result.data;
                if (biBean == null) {
                    biBean = new WorkSpaceBiSsdeprealBean();
                    String currDate = DateUtils.getFormatMin(Calendar.getInstance().getTime());
                    biBean.setDeadline(currDate);
                }
                loadModules();
            }
        });
        this.disposable.add(disposable);
    }

    /**
     * Requests the modules of type "2". Both outcomes first rebuild the header row through
     * resetList, so a failed request leaves a list with only the header.
     */
    private void loadModules() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        Disposable disposable = WorkSpaceRepository.getWorkSpaceModules(params, new INetResultLister() {
            @Override
            public void netError(Throwable e, String showMsg, int lastId) {
                resetList();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void netSuccess(Result result) {
                resetList();
                // Clears the shared module list before addModules fills it, so a refresh replaces
                // the tiles instead of appending to them.
                modulesList.clear();

                List<WorkSpaceModulesBean> modulesBeans = (List<WorkSpaceModulesBean>) result.data;
                addModules(modulesBeans);
            }
        });
        this.disposable.add(disposable);
    }

    /**
     * Appends the header row (item type 1), stamping the bean with the current greeting and date
     * text. It does not notify the adapter; callers do that afterwards.
     */
    private void addBiItem(WorkSpaceBiSsdeprealBean biSsdeprealBean) {
        updateDateInfo();

        WorkSpaceRootBean rootBean = new WorkSpaceRootBean();
        biSsdeprealBean.setNameViewShow(nameText);
        biSsdeprealBean.setTimeViewShow(dateText);
        rootBean.setWorkSpaceBiSsdeprealBean(biSsdeprealBean);
        rootBean.setItemType(1);
        rootBeans.add(rootBean);
    }

    /**
     * Shows a blocking loading indicator and hides it on both outcomes before navigating. On error
     * the user stays on this screen.
     */
    private void loadLocation() {
        showLoading(false, "");
        AttendanceRepository.getSignStations(new INetResultLister() {
            @Override
            public void netError(Throwable e, String showMsg, int lastId) {
                cancelLoading();
            }

            @Override
            public void netSuccess(Result result) {
                cancelLoading();
                AttendnaceSignStationBean signStationBean = (AttendnaceSignStationBean) result.data;
                jumpToSignStation(signStationBean);
            }
        });
    }

    /**
     * Finds the popup's buttons; only the scan button gets a listener, and it just dismisses the
     * popup.
     */
    private void initPopupClicks(View view) {
        LinearLayout ll_btn_message_scan = (LinearLayout) view.findViewById(R.id.ll_btn_message_scan);
        LinearLayout ll_btn_message_group = (LinearLayout) view.findViewById(R.id.ll_btn_message_group);
        LinearLayout ll_btn_message_phone_meeting = (LinearLayout) view.findViewById(R.id.ll_btn_message_phone_meeting);
        LinearLayout ll_btn_message_add_friend = (LinearLayout) view.findViewById(R.id.ll_btn_message_add_friend);
        LinearLayout ll_btn_message_exchange_card = (LinearLayout) view.findViewById(R.id.ll_btn_message_exchange_card);
        ll_btn_message_scan.setOnClickListener(v -> {
            if (popup != null)
                popup.dismiss();
        });
    }

    /**
     * Load-more is off; a pull runs the same load path as the first load and chooses it by
     * AppState.loadingMode the same way.
     */
    private void initRefresh() {
        mSrfMainTabWorkSpace.setPrimaryColorsId(R.color.color_blue_select, R.color.color_white);
        mSrfMainTabWorkSpace.setEnableLoadMore(false);
        mSrfMainTabWorkSpace.setOnRefreshListener(refreshLayout -> {
            if (AppState.loadingMode == 1) {
                loadBiData();
            } else {
                loadModules();
            }
        });
    }

    /**
     * Resets rows to a fresh empty header so the list has content before any request returns. The
     * adapter is created once and reused, and because createView reuses rootView, the same
     * RecyclerView still holds it after the view is recreated.
     */
    private void initRecycler() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRlvMainTabWorkSpace.setLayoutManager(layoutManager);


        rootBeans.clear();
        WorkSpaceBiSsdeprealBean biSsdeprealBean = new WorkSpaceBiSsdeprealBean();
        biBean = biSsdeprealBean;
        addBiItem(biSsdeprealBean);

        if (adapter == null) {
            adapter = new MainTabWorkSpaceRlvAdapter(rootBeans, getActivity(), 1);
            mRlvMainTabWorkSpace.setAdapter(adapter);
            // A tap reaches handleModuleClick only when TwoClickTools.isOneseconds() returns
            // false.
            adapter.setListener(moduleBean -> {
                if (!TwoClickTools.isOneseconds())
                    handleModuleClick(moduleBean);
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the header texts from the current time. Calendar.MONTH is zero-based, hence the +1,
     * so March 5 gives "今天是3月5日，" followed by the week string. The name text is a period string
     * from DateUtils plus the user name stored in preferences.
     */
    private void updateDateInfo() {
        Calendar mCal = Calendar.getInstance();
        int month = (mCal.get(Calendar.MONTH) + 1);
        int day = mCal.get(Calendar.DAY_OF_MONTH);
        String fWeek = DateUtils.getWeekString(mCal.get(Calendar.DAY_OF_WEEK));
        String periodicSting = DateUtils.getDatePeriedStr(new Date());
        dateText = "今天是" + month + "月" + day + "日，" + fWeek;

        nameText = periodicSting + SpfHelp.getStringFormSpf("file_user_info", "key_user_info_name");
    }

    /**
     * Finishes any running refresh and restarts the row list with just the header row, reusing the
     * current biBean.
     */
    private void resetList() {
        resetRefresh();
        rootBeans.clear();
        if (biBean == null)
            biBean = new WorkSpaceBiSsdeprealBean();
        addBiItem(biBean);
    }

    /**
     * The root view is inflated once and kept. It is detached from its previous parent because a
     * view that still has a parent cannot be added to the new container.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_mian_tab_work_space, container, false);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Public and null-checked because load callbacks can arrive after onDestroyView has unbound
     * the refresh layout.
     */
    public void resetRefresh() {
        loading = false;
        if (mSrfMainTabWorkSpace != null)
            mSrfMainTabWorkSpace.finishRefresh();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending BI and module requests are cancelled with the view; clear keeps the container
        // usable, and loading is reset, for the loads after the view is recreated.
        if (disposable != null)
            disposable.clear();
        loading = false;
        // Unbinding nulls the bound view fields, which is why resetRefresh checks
        // mSrfMainTabWorkSpace for null.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Stores visibility for initData and, on the first visible call, starts the load. This can run
     * before the view exists; the callbacks null-check the adapter and the refresh layout.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (needLoad) {
                needLoad = false;
                if (AppState.loadingMode == 1) {
                    loadBiData();
                } else {
                    loadModules();
                }
            }
        }
    }

    /**
     * Bound to the add button through the view binding's debouncing click listener.
     */
    @OnClick(R.id.iv_btn_title_bar_right_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_right_add:
                showAddPopup();
                break;
        }
    }
}
