/*
 * Builds the workspace tab, which has a greeting header, a pageable banner of app modules fetched
 * from the server, and a WebView that shows the workspace H5 page. loadData sets up the banner,
 * pull-to-refresh and WebView, then calls loadModules. Its success callback splits the module list
 * into banner pages of 16 and reloads the WebView, so one refresh updates both. Module taps and
 * the edit buttons go through onModuleClicked and openWebPage, which start native activities or H5
 * activities chosen by a numeric url type. The H5 page reports its content height through a
 * JavaScript interface, and the WebView is resized to that height inside a NestedScrollView; the
 * scroll position decides which of the two greeting views is shown.
 */
package com.weldetra.zhuyibang.rootcommon.frag;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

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
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.TwoClickTools;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.adapter.ModuleBannerAdapter;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.utils.BuiredPointStatisUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FloatWindowViewShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.WebViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomPopup;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.LollipopFixedWebView;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebTestAct;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModuleRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModulesBean;
import com.weldetra.zhuyibang.workspace.interfaceImpl.JsInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import attendance.repository.AttendanceRepository;
import app.repository.WorkSpaceRepository;
import app.permission.request.PermissionRequest2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 应用
 */
public class MainTabWorkSpaceV2Frag extends BaseWorkFrag {
    /**
     * Inflated only once and then reused, so createView hands back the same view tree when the
     * fragment's view is recreated.
     */
    private View rootView;
    Unbinder unbinder;

    @BindView(R.id.iv_btn_title_bar_right_add)
    ImageView mIvBtnTitleBarRightAdd;
    @BindView(R.id.web_view_work_space)
    LollipopFixedWebView webViewWorkSpace;
    @BindView(R.id.srf_main_tab_work_space)
    SmartRefreshLayout mSrfMainTabWorkSpace;
    @BindView(R.id.work_space_banner_module)
    Banner mWorkSpaceBannerModule;
    @BindView(R.id.et_work_space_search)
    EditText mEtWorkSpaceSearch;
    @BindView(R.id.scroll_view_work_space)
    NestedScrollView mScrollViewWorkSpace;
    @BindView(R.id.tv_tab_work_sapce_name)
    TextView mTvTabWorkSapceName;
    @BindView(R.id.tv_tab_work_sapce_name_title)
    TextView mTvTabWorkSapceNameTiitle;
    @BindView(R.id.tv_tab_work_space_time)
    TextView mTvTabWorkSpaceTime;
    @BindView(R.id.rl_work_space_head)
    LinearLayout mRlWorkSpaceHead;

    private CustomPopup popupWindow;
    /**
     * Flat module list from the last successful request; showModulePages slices it into banner
     * pages.
     */
    private List<WorkSpaceModulesBean> modules = new ArrayList<>();
    private ModuleBannerAdapter bannerAdapter;
    private String todayText;
    private String greetingName;
    /**
     * Set while a module request is in flight; loadModules uses it to avoid sending a second
     * request.
     */
    private boolean refreshing = false;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The same list instance is handed to ModuleBannerAdapter, so refilling it and calling
     * notifyDataSetChanged updates the banner without creating a new adapter.
     */
    private List<WorkSpaceModuleRootBean> modulePages = new ArrayList<>();
    private PermissionRequest2 jsBridge;
    /**
     * Absolute URL of the workspace H5 page; it is also passed to JsInterface.
     */
    private String workAppUrl = UrlConfig.prodWebUrl + "ui-work-hub/h5-index.html#/workApp";
    /**
     * Relative path that is handed to StringUtils.checkUrlstr in openWebPage before use.
     */
    private String workEditUrl = "ui-work-hub/h5-index.html#/workEdite";
    /**
     * Set when the edit page is opened, so onResume reloads the workspace page once when the user
     * returns.
     */
    private boolean needsReload = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_mian_tab_work_space_v2, container, false);
        }
        return rootView;
    }

    @Override
    protected void loadData() {
        Logutils.i("MainTabWorkSpaceV2Frag", "=DemoFrag===initData=3==");
        initBanner();
        initRefresh();
        FloatWindowViewShowUtils.getInstance().showGuideSlide(getActivity());
        initWebView();
        loadModules();
    }

    @Override
    public void initView() {
        // Binds the annotated view fields to rootView; unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        Logutils.i("MainTabWorkSpaceV2Frag", "=DemoFrag==initView===3==");
    }

    private void initRefresh() {
        // Load-more is turned off because the module list is fetched in one piece. A pull simply
        // calls loadModules, which also calls stopRefreshing to end the spinner.
        mSrfMainTabWorkSpace.setPrimaryColorsId(R.color.color_blue_select, R.color.color_white);
        mSrfMainTabWorkSpace.setEnableLoadMore(false);
        mSrfMainTabWorkSpace.setOnRefreshListener(refreshLayout -> {
            loadModules();
        });
    }

    private void initBanner() {
        updateHeaderText();
        // Wraps the shared modulePages list, which is still empty at this point, so the banner
        // starts with no pages until the first response arrives.
        bannerAdapter = new ModuleBannerAdapter(modulePages, getActivity());
        mWorkSpaceBannerModule.setAdapter(bannerAdapter);
        mWorkSpaceBannerModule.setIndicator(new CircleIndicator(getActivity()));
        bannerAdapter.setListener(bean -> {
            // Taps for which TwoClickTools.isOneseconds() returns true are dropped, so only the
            // other taps reach onModuleClicked.
            if (!TwoClickTools.isOneseconds()) {
                onModuleClicked(bean);
            }
        });
        mWorkSpaceBannerModule.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mWorkSpaceBannerModule.setCurrentItem(0);
    }

    private void initScrollListener() {
        // Keeps exactly one of the two greeting views visible: the one in the scrolling header
        // while it is on screen, and the title-bar copy once the header has scrolled away.
        mScrollViewWorkSpace.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logutils.i("MainTabWorkSpaceV2Frag", "===lNestedScrollingEnabled==onScrollChange==scrollY==" + scrollY + "=oldScrollY===" + oldScrollY);
                Rect mScrollBounds = new Rect();
                mTvTabWorkSapceName.getHitRect(mScrollBounds);
                // getLocalVisibleRect returns false when no part of the header greeting is
                // visible, which selects the else branch. The visibility checks before each
                // setVisibility skip calls that would change nothing.
                if (mTvTabWorkSapceName.getLocalVisibleRect(mScrollBounds)) {
                    if (mTvTabWorkSapceNameTiitle.getVisibility() == View.VISIBLE) {
                        mTvTabWorkSapceNameTiitle.setVisibility(View.GONE);
                    }
                    if (mTvTabWorkSapceName.getVisibility() == View.GONE) {
                        mTvTabWorkSapceName.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mTvTabWorkSapceNameTiitle.getVisibility() == View.GONE) {
                        mTvTabWorkSapceNameTiitle.setVisibility(View.VISIBLE);
                    }
                    if (mTvTabWorkSapceName.getVisibility() == View.VISIBLE) {
                        mTvTabWorkSapceName.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void updateHeaderText() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based. For example, in March it returns 2, so the header shows
        // 3月.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        int weekOfDay = now.get(Calendar.DAY_OF_WEEK);
        String dataWeek = DateUtils.getWeekString(weekOfDay);
        String datePeriedStr = DateUtils.getDatePeriedStr(new Date());
        // The user name is read from shared preferences each time, so it reflects whatever was
        // stored before this call. Both greeting views get the same text.
        String username = SpfHelp.getStringFormSpf("file_user_info", "key_user_info_name");
        todayText = "今天是" + month + "月" + day + "日，" + dataWeek;
        greetingName = datePeriedStr + username;
        mTvTabWorkSapceName.setText(greetingName);
        mTvTabWorkSapceNameTiitle.setText(greetingName);
        mTvTabWorkSpaceTime.setText(todayText);
    }

    private void initWebView() {
        // The permission bridge is handed to JsInterface below, so the H5 page's requests are
        // served by this fragment.
        jsBridge = new PermissionRequest2(this);
        WebSettings settings = webViewWorkSpace.getSettings();
        webViewWorkSpace.requestFocus();
        //设置支持js
        settings.setJavaScriptEnabled(true);
        // 加载的html页面宽随webview显示
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webViewWorkSpace.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewWorkSpace.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Callbacks that arrive while the host activity is finishing are ignored so that
                // no work is done on a closing screen.
                if(getActivity().isFinishing()){
                    return;
                }
                super.onPageFinished(view, url);
                // pageLoaded changes only from false to true, on the first finished load, and
                // later reloads leave it set.
                if (!pageLoaded) {
                    markPageLoaded();
                }
                Logutils.i("MainTabWorkSpaceV2Frag", "==onPageFinished==url===" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(getActivity().isFinishing()){
                    return;
                }
                super.onPageStarted(view, url, favicon);
                Logutils.i("MainTabWorkSpaceV2Frag", "==onPageStarted==url===" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request != null) {
                    // Only failures of the main document are reported; failed images, scripts or
                    // other sub-resources do not trigger showLoadError.
                    if (request.isForMainFrame()) {
                        showLoadError();
                    }
                }
            }

            // API 23 以下的错误回调，API 23 起由上面的方法处理
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                } else {
                    showLoadError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                Logutils.i("MainTabWorkSpaceV2Frag", "=onReceivedSslError==error==" + error);
                // After logging, any certificate error cancels the load instead of continuing.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (request != null) {
                    String url = request.getUrl().toString();
                    Logutils.i("MainTabWorkSpaceV2Frag", "==shouldInterceptRequest======" + url);
                    if (!TextUtils.isEmpty(url) && (url.contains("work-userList/select-data") || url.contains("api-exam-study/user/learning-condition"))) {
                        WebViewUtils.synchronousWebCookies(url);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logutils.i("MainTabWorkSpaceV2Frag", "==shouldOverrideUrlLoading==url===" + url);
                //判断打电话
                if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
                    // Opens the dialer with the tel: URI and consumes the navigation. If no
                    // activity can handle it, returning false lets the WebView deal with the URL.
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "about:blank")) {
                    if (!isWorkSpaceUrl(url)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            Logutils.i("MainTabWorkSpaceV2Frag", "==shouldOverrideUrlLoading==open failed===" + url);
                        }
                        return true;
                    }
                    // Workspace URLs go to loadUrlInBackground, and the false return below lets
                    // the WebView carry on with the navigation.
                    loadUrlInBackground(view, url);
                }
                return false;
            }
        });
        webViewWorkSpace.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logutils.i("MainTabWorkSpaceV2Frag", "===onReceivedTitle===title===" + title);
                if (!TextUtils.isEmpty(title)) {
                    // Error pages may still finish loading with a normal HTTP flow, so their
                    // titles are checked too: a title containing 404 or System Error, or equal to
                    // about:blank, is treated as a failed load.
                    if (title.contains("404") || title.contains("System Error") || TextUtils.equals(title, "about:blank")) {
                        showLoadError();
                    } else if (title.contains("http")) {

                    }
                }
            }

        });
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getActivity().getApplication().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 5.0之后Webview默认阻止了对不安全资源的访问，改为WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE，允许加载图片等被动混合内容。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The interface is registered before loadUrl so that the first page load can already see
        // the ZYB_TOKEN object; an interface added after a load only shows up on the next one.
        JsInterface jsInterface = new JsInterface((BaseAppAct) getActivity(), workAppUrl, jsBridge);
        webViewWorkSpace.addJavascriptInterface(jsInterface, "ZYB_TOKEN");
        webViewWorkSpace.loadUrl(workAppUrl);
        // The H5 page reports its content height through JsInterface, and the WebView is resized
        // to that height so that the outer NestedScrollView does the scrolling.
        jsInterface.setOnWebHeighListener(new JsInterface.WebHeightListener() {
            @Override
            public void onHeightMeasured(int height) {
                setWebViewHeight(height);
            }
        });
        initScrollListener();
        // Splits the screen width into fifths. On a 1080 px screen touchEdge is 216, so the middle
        // band is x between 432 and 648.
        int screenWidth = ScreenUtils.getDefaultWidth(getActivity());
        int touchEdge = screenWidth / 5;
        webViewWorkSpace.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Inside the middle band, every event except ACTION_UP stops the parent from
                // intercepting, so drags there go to the page. ACTION_UP and touches outside the
                // band let the scroll view intercept again. Returning false still lets the WebView
                // handle every event.
                if (event.getX() > touchEdge * 2 && event.getX() < screenWidth - touchEdge * 2) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {//响应Click
                        webViewWorkSpace.requestDisallowInterceptTouchEvent(false);
                    } else {//不响应Click
                        webViewWorkSpace.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    webViewWorkSpace.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * Only one request is in flight at a time. A refresh started while one is pending just ends
     * the spinner and clears the flag, and the pending response is still applied when it arrives.
     */
    private void loadModules() {
        if (refreshing) {
            stopRefreshing();
            return;
        }
        refreshing = true;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "2");
        // The disposable is kept so that onDestroyView can cancel a pending request before its
        // callback touches views that have been unbound.
        Disposable disposable = WorkSpaceRepository.getWorkSpaceModules(hashMap, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                stopRefreshing();
                // The old list is cleared only on success, so on a failed request the banner keeps
                // showing the previous modules.
                modules.clear();
                List<WorkSpaceModulesBean> newModules = (List<WorkSpaceModulesBean>) result.data;
                showModulePages(newModules);
            }


            @Override
            public void netError(Throwable t, String message, int type) {
                stopRefreshing();
            }
        });
        disposables.add(disposable);
    }

    /**
     * Rebuilds the banner pages from modules in slices of 16. With an empty or null response, no
     * pages are built and the banner is left empty.
     */
    private void showModulePages(List<WorkSpaceModulesBean> newModules) {
        if (newModules != null) {
            modules.addAll(newModules);
        }
        modulePages.clear();
        int modulesCount = modules.size();
        int department = modulesCount / 16;
        // Rounds up. For example, 35 modules give department 2 and remainder 3, so there are 3
        // pages; 32 modules give exactly 2 pages.
        int page = modulesCount % 16 == 0 ? department : department + 1;
        for (int i = 0; i < page; i++) {
            WorkSpaceModuleRootBean moduleRootBean = new WorkSpaceModuleRootBean();
            List<WorkSpaceModulesBean> modulesBeans = new ArrayList<>();
            // Full pages take 16 items each, and the last page takes the rest. With 35 modules the
            // slices are [0,16), [16,32) and [32,35).
            if (i != page - 1) {
                modulesBeans.addAll(modules.subList(i * 16, (i + 1) * 16));
            } else {
                modulesBeans.addAll(modules.subList(i * 16, modulesCount));
            }
            moduleRootBean.setWorkSpaceModulesBeans(modulesBeans);
            modulePages.add(moduleRootBean);
        }
        // Jumps back to the first page, since the old position may be past the new page count. The
        // WebView is then reloaded, so each successful refresh also refreshes the H5 content.
        mWorkSpaceBannerModule.setCurrentItem(0);
        if (bannerAdapter != null) {
            bannerAdapter.notifyDataSetChanged();
        }
        Logutils.i("MainTabWorkSpaceV2Frag", "===onPageFinished====reload==");
        webViewWorkSpace.reload();
    }

    private boolean isWorkSpaceUrl(String url) {
        // A URL counts as workspace only if both its host and its scheme match
        // UrlConfig.prodWebUrl, ignoring case. A URL without a host never matches.
        Uri base = Uri.parse(UrlConfig.prodWebUrl);
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    public void loadUrlInBackground(final WebView view, final String url) {
        new Thread(()->{
            view.loadUrl(url);
        });
    }

    public void stopRefreshing() {
        // The flag is cleared before the view check so that a later loadModules is not blocked
        // even after the views are gone. The null check covers the unbound state, because
        // ButterKnife's unbind sets bound fields to null.
        refreshing = false;
        if (mSrfMainTabWorkSpace != null) {
            mSrfMainTabWorkSpace.finishRefresh();
        }
    }

    private void openSignStationFromServer() {
        // Shows a loading indicator that both callbacks dismiss before doing anything else.
        showLoading(false, "");
        AttendanceRepository.getSignStations(new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                cancelLoading();
                AttendnaceSignStationBean bean = (AttendnaceSignStationBean) result.data;
                openSignStation(bean);
            }


            @Override
            public void netError(Throwable t, String message, int type) {
                cancelLoading();
            }
        });
    }

    private void openSignStation(AttendnaceSignStationBean bean) {
        // A null station, or one without an address, opens the station setup screen with jump type
        // 1. Any other station opens the attendance card screen. Both receive the same bean under
        // one key.
        Bundle bundle = new Bundle();
        if (bean == null || TextUtils.isEmpty(bean.getAddress())) {
            bundle.putInt("intent_data_sign_station_jump_type", 1);
            bundle.putSerializable("intent_data_sign_station_data", bean);
            AttendanceSignStationSetTencentSdkAct.start(getActivity(), bundle);
        } else {
            bundle.putSerializable("intent_data_sign_station_data", bean);
            AttendanceCardTencentSdkAct.start(getActivity(), bundle);
        }
    }

    private void bindMenuClicks(View addMenuView) {
        // The scan item only closes the popup. The ll_btn_message_group item opens
        // AdviceRetrocationTypeAct and sends a statistics event before closing it.
        LinearLayout btnScan = addMenuView.findViewById(R.id.ll_btn_message_scan);
        LinearLayout btnGroupChat = addMenuView.findViewById(R.id.ll_btn_message_group);
        btnScan.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        btnGroupChat.setOnClickListener(v -> {
            BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("SuggestionFeedbackClick", "ui-app-help", "MainTabWorkSpaceV2Frag");
            AdviceRetrocationTypeAct.start(getActivity());
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
        }
        refreshing = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logutils.i("MainTabWorkSpaceV2Frag", "=DemoFrag===onPause=3==");
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one, so onResume must call resumeTimers to restart them.
        if (this.webViewWorkSpace != null) {
            this.webViewWorkSpace.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logutils.i("MainTabWorkSpaceV2Frag", "=DemoFrag===onResume=3==");
        if (this.webViewWorkSpace != null) {
            this.webViewWorkSpace.resumeTimers();
        }
        // Reloads only once after a return from the edit page, then clears the flag.
        if (needsReload) {
            this.webViewWorkSpace.reload();
            needsReload = false;
        }
    }
    @OnClick({R.id.iv_btn_title_bar_right_add, R.id.iv_btn_bi_data_manage, R.id.tv_btn_bi_data_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_right_add:
                showAddMenu();
                break;
            case R.id.iv_btn_bi_data_manage:
            case R.id.tv_btn_bi_data_manage:
                // 打开H5页面进行编辑
                openWebPage(workEditUrl, 15);
                needsReload = true;
                break;
        }
    }

    private void showAddMenu() {
        // The popup is rebuilt on every tap, and the new instance replaces the one in popupWindow,
        // which the menu items dismiss.
        View addMenuView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_tab_message_add_new, null);
        int titleBarWidth = mIvBtnTitleBarRightAdd.getWidth();
        bindMenuClicks(addMenuView);
        CustomPopup.PopupBuilder builder = new CustomPopup.PopupBuilder(getActivity());
        builder.setView(addMenuView);
        builder.size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setFocusable(false);
        builder.setOutsideTouchable(false);
        popupWindow = builder.create();
        PopupWindow mPopupWindow = popupWindow.getPopupWindow();
        // The content has not been laid out yet, so it is measured with UNSPECIFIED specs; without
        // this, getMeasuredWidth would return 0 and the offset below would be wrong.
        mPopupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int offsetLayoutY = getResources().getDimensionPixelSize(R.dimen.dp_6);
        int offsetConnerX = mPopupWindow.getContentView().getMeasuredWidth();
        // Anchor width minus popup width. For example, 48 − 300 gives −252, which shifts the
        // drop-down left so that its right edge lines up with the button's right edge. The
        // negative dp_6 y offset lifts it slightly over the button.
        int xOffset = titleBarWidth - offsetConnerX;
        int yOffset = -offsetLayoutY;

        popupWindow.showAsDropDown(mIvBtnTitleBarRightAdd, xOffset, yOffset);
    }

    /**
     * Set once by markPageLoaded on the first onPageFinished, and never reset.
     */
    private boolean pageLoaded = false;

    public void markPageLoaded() {
        this.pageLoaded = true;
    }

    /**
     * An empty URL shows a "无法打开" toast and opens nothing. Otherwise the URL goes through
     * StringUtils.checkUrlstr and is passed on with its type under the web_view_url_type and
     * web_View_Url keys.
     */
    private void openWebPage(String url, int urlType) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(url)) {
            CustomToast.create(getActivity(), "无法打开", Toast.LENGTH_SHORT, 0, 0).show();
            return;
        }
        String checkedUrl = StringUtils.checkUrlstr(url);
        bundle.putInt("web_view_url_type", urlType);
        bundle.putString("web_View_Url", checkedUrl);
        // Type 12 is routed to StudyParkH5WebTestAct, and every other type goes to
        // StudyParkH5WebAct.
        if (urlType == 12) {
            StudyParkH5WebTestAct.start(getActivity(), bundle);
        } else {
            StudyParkH5WebAct.start(getActivity(), bundle);
        }
    }

    /**
     * A null bean is ignored without a message. A bean with an empty appcode shows the "无法打开"
     * toast. Otherwise the appcode picks either a native screen or an H5 url type for the bean's
     * own URL, and most branches also send a statistics event.
     */
    private void onModuleClicked(WorkSpaceModulesBean bean) {
        if (bean != null) {
            String appcode = bean.getAppcode();
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(appcode)) {
                switch (appcode) {
                    case "ui-exam-study"://学习乐园
                        openWebPage(url, 1);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("LearningGardenClick", "ui-exam-study", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-report-h5"://H5报表中心
                        openWebPage(url, 2);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ReportCenterClick", "ui-report-h5", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-cms-h5"://人人都有正能量
                        openWebPage(url, 4);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("AllHaveOneHeartClick", "ui-cms-h5", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-crm-h5"://客户管理
                        openWebPage(url, 5);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("CustomerManagementClick", "ui-app-customer", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-hr-h5"://HR中心
                        openWebPage(url, 7);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("HRCenterClick", "ui-hr-h5", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-app-help"://建议反馈
                        AdviceRetrocationTypeAct.start(getActivity());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("SuggestionFeedbackClick", "ui-app-help", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-app-task"://营销任务
                        TaskListAct.start(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("PromotionTaskClick", "ui-app-task", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-app-loaction":
                        openSignStationFromServer();
                        break;
                    case "ui-starcorner-h5":
                        openWebPage(url, 10);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("StarCornerClick", "ui-starcorner-h5", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-h5-todo":
                        openWebPage(url, 11);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("TodoCenterClick", "ui-h5-todo", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-h5-test":
                        openWebPage(url, 12);
                        break;
                    case "ui-app-meeting":
                        MeetingLiveAct.start(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("MeetingCenterClick", "ui-app-meeting", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-app-kb"://知识库
                        KnowledgeBaseAct.launch(getActivity(), new Bundle());
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("KnowledgeClick", "ui-app-kb", "MainTabWorkSpaceV2Frag");
                        break;
                    case "ui-italent-h5":
                        openWebPage(url, 14);
                        BuiredPointStatisUtils.sendBureidPointStatisticsBroadData("ItalentClick", "ui-italent-h5", "MainTabWorkSpaceV2Frag");
                        break;
                    // Unknown appcodes still open their URL as H5 type 13, with no statistics
                    // event.
                    default:
                        openWebPage(url, 13);
                        break;
                }
            } else {
                CustomToast.create(getActivity(), "无法打开", Toast.LENGTH_SHORT, 0, 0).show();
            }
        }
    }

    public void setWebViewHeight(int height) {
        // Posting to the view's queue makes the layout change run on the UI thread, whatever
        // thread the height listener is called on.
        webViewWorkSpace.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = webViewWorkSpace.getLayoutParams();
                params.height = height;
                webViewWorkSpace.setLayoutParams(params);
            }
        });
    }

    //网路出错，加载出错
    private void showLoadError() {
    }

}
