/*
 * Sets up the app's main process. It checks the process name, stores itself and its context in
 * static fields, applies night mode, starts tracking activity visibility, runs slower setup in an
 * Rx chain on the schedulers from RxUtils.applyIoSchedulers, and opens the Realm database. The
 * chain creates storage folders, then sets up the API, HTTP and download clients, the image
 * loader, the crash handler and the WeChat registration, in that order. A failure in any step
 * stops the rest and is only printed. The lifecycle callbacks count started activities to detect
 * foreground and background moves; on a return to the foreground, stored preferences decide
 * whether StartAct opens to show a start image or the floating label is shown instead.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.net.DownloadClient;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.act.StartAct;
import com.weldetra.zhuyibang.rootcommon.bean.StartImageListBean;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityController;
import com.weldetra.zhuyibang.rootcommon.utils.FloatWindowViewShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.InitUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.widget.MyRefreshHeader;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.List;

/**
 * 自定义 Application 类
 */

public class EasApplication extends Application {
    /**
     * Set in onCreate only in the main process; in other processes, and before onCreate, it stays
     * null, and CrashHandler reads it when building a report.
     */
    public static Context appContext;
    public static String wxAppId="YOUR_WX_APP_ID";
    public static String dingAppKey="YOUR_DING_APP_KEY";
    /**
     * Starts false and becomes true each time the app goes to the background, so on the first
     * launch the start-image check is skipped and the floating label is shown.
     */
    public static boolean needShowStartImage;

    private IWXAPI wxApi;
    /**
     * Number of activities between onStart and onStop; a change from 0 to 1 is taken as entering
     * the foreground, and a change from 1 to 0 as going to the background.
     */
    private int startedActivityCount=0;
    private static String imagesDir;
    private static String addressBookDir;
    private int createdActivityCount=0;
    /**
     * Hours between start-image showings and the time of the last move to the background, both
     * reloaded from preferences each time the app comes to the foreground.
     */
    private float showIntervalHours=0;
    private long lastShowTime=0;
    public Realm realm;
    private static EasApplication instance;

    //设置全局默认的刷新头和加载尾
    static {
        // Runs once when the class loads, before any layout is built, so refresh layouts created
        // afterwards default to MyRefreshHeader with white and primary colours and to a
        // ClassicsFooter with title text size 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.color_white, R.color.colorPrimary);
                return new MyRefreshHeader(context, R.color.color_white);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                InternalClassics<ClassicsFooter> classics = new ClassicsFooter(context);
                classics.setTextSizeTitle(20.0F);
                return (RefreshFooter) classics;
            }
        });
    }

    public EasApplication(){
    }

    /**
     * Returns the instance that onCreate stored; if none is stored yet, it creates a new one with
     * the plain constructor.
     */
    public static EasApplication getInstance() {
        if (null == instance) {
            instance = new EasApplication();
        }
        return instance;
    }


    //检测进程名
    private String getCurrentProcessName(Context context){
        // Finds this process's name by matching its pid in the running-process list; it returns
        // null when the list is null, no entry matches, or the lookup throws, and onCreate treats
        // null as not the main process.
        try {
            int pid = Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
            if (appProcesses==null){
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid) {
                    if (appProcess.processName != null) {
                        return appProcess.processName;
                    }
                }
            }
        }catch (Exception e){
        }
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Every process of the app creates its own Application, so comparing against the package
        // name limits setup to the main process; a null name also fails the check.
        if (!TextUtils.equals("com.weldetra.zhuyibang", getCurrentProcessName(this))) {
            //其他进程不初始化
            return;
        }
        // The static fields are set before any setup call because the async chain reads appContext
        // and the lifecycle callbacks build their Intent from instance.
        appContext = this;
        instance = this;
        NigthModeUtils.initNightMode();
        registerActivityCallbacks();
        initAsync();
        initRealm();
        //控制日志输出
        RxFFmpegInvoke.getInstance().setDebug(false);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if(level==TRIM_MEMORY_MODERATE){
            Logutils.i("EasApplication","===结束进程=========");
            ActivityController.getInstance().exitApp();
        }
    }

    private void registerWxApp() {
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        if (wxApi!=null) {
            wxApi.registerApp(wxAppId);
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    wxApi.registerApp(wxAppId);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    //初始化
    public void initAsync() {
        // Observable.create sends any exception thrown inside subscribe to the error consumer
        // below, so one failing step skips all later steps, including crash-handler and WeChat
        // setup, and only the stack trace is printed.
        Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Result> emitter) throws Exception {
                Result result = new Result();
               initStorageDirs(appContext);

                ApiClient.initContext(appContext);

                //网络初始化化
                initServices();
                //初始化网络管理器
                initNetManager();
                initImageLoader();
                // The crash handler is installed only at this step, so an uncaught exception
                // earlier in startup goes straight to the handler that was already in place.
                CrashHandler.getInstance().init(appContext);
                registerWxApp();
                InitUtils.initAppParams(getApplicationContext(),false);
                Logutils.i("EasApplication", "===asycTaskInit==异步初始化任务");
                emitter.onNext(result);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    // 监听app的生命周期，判断是否前后台
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdActivityCount++;

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;

                Logutils.i("EasApplication", "====onActivityStarted====" + activity+"==actCount=="+startedActivityCount);
                // Only the change from zero to one started activity counts as a return to the
                // foreground; switching between the app's own activities keeps the count above
                // zero, because the next activity starts before the previous one stops.
                if (startedActivityCount == 1) {
                    //从后台返回到前台
                    //判断是否在设定的小时内
                    showIntervalHours = SpfHelp.getFloatFormSpf("file_install_app", "key_start_image_show_interval_time", 0.0f);
                    long lCurrentSystemTimeStr = DateUtils.getCurrentSystemTimeStr();
                    // If no time was stored, the current time is the default, so the elapsed time
                    // is zero and the start image is not shown.
                    lastShowTime = SpfHelp.getLongFormSpf("file_install_app", "key_start_image_last_show_time", lCurrentSystemTimeStr);
                    Logutils.i("EasApplication", "====mShowIntervalTime===="+showIntervalHours+"==mLastShowlTime=="+lastShowTime+"===lCurrentSystemTimeStr=="+lCurrentSystemTimeStr);
                    // A stored interval of 0 turns the start image off; it also needs
                    // needShowStartImage and a non-empty stored image list, and in every other
                    // case the floating label is shown.
                    if (showIntervalHours != 0&&needShowStartImage) {
                        String jsonStr = SpfHelp.getStringFormSpf("file_install_app", "key_start_image_list", "");
                        if (!TextUtils.isEmpty(jsonStr)) {
                            List<StartImageListBean> dataList = GsonUtil.parseJsonToList(jsonStr, new TypeToken<List<StartImageListBean>>() {
                            }.getType());
                            if (dataList != null && dataList.size() > 0) {
                            // Hours become milliseconds: an interval of 0.5 gives 0.5 * 3,600,000
                            // = 1,800,000, so the start image appears only if more than half an
                            // hour has passed since the app last went to the background.
                            float flIntervalTime = showIntervalHours * 1000 * 60 * 60;
                            if (lCurrentSystemTimeStr - lastShowTime > flIntervalTime) {
                                // StartAct is launched from the application context, which needs
                                // FLAG_ACTIVITY_NEW_TASK; the extra start_act_type is set to 1 for
                                // this case.
                                Intent intent = new Intent(instance,StartAct.class);
                                intent.putExtra("start_act_type", 1);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }else{
                                FloatWindowViewShowUtils.getInstance().showFloawViewLabel();
                            }
                        }else{
                                FloatWindowViewShowUtils.getInstance().showFloawViewLabel();
                            }
                        }else{
                            FloatWindowViewShowUtils.getInstance().showFloawViewLabel();
                        }
                    }else{
                        FloatWindowViewShowUtils.getInstance().showFloawViewLabel();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decremented here to mirror onActivityStarted; reaching zero means no activity of
                // the app is started.
                startedActivityCount--;
                Logutils.i("EasApplication", "====onActivityStopped====" + activity+"===actCount=="+startedActivityCount);
                if (startedActivityCount == 0) {
                    //从前台进入后台
                    SpfHelp.putLong2Spf("file_install_app", "key_start_image_last_show_time", DateUtils.getCurrentSystemTimeStr());
                    FloatWindowViewShowUtils.getInstance().hideFloawViewLabel();
                    needShowStartImage=true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdActivityCount--;
                if(createdActivityCount==0){
                }
            }
        });
    }

    private void initStorageDirs(Context context) {
       //初始化存储下载文件夹获取
        imagesDir= CommonUtil.getSDPath(context)+ File.separator+ "zyb"+File.separator+"Images";
        File folderFile = new File(imagesDir);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        //联系人头像（手机通讯录）
        addressBookDir= CommonUtil.getCacheDirectoryPath(context)+File.separator+ "zybAddressBook";
        File addressBookFolderFile = new File(addressBookDir);
        if (!addressBookFolderFile.exists()) {
            addressBookFolderFile.mkdirs();
        }
    }

    private void initImageLoader() {
        ImageLoaderConfiguration.Builder configuration = new ImageLoaderConfiguration.Builder(this);
        // Decoded images kept in memory are limited to 780 by 1020 pixels, and
        // denyCacheImageMultipleSizesInMemory keeps one size per image URI.
        configuration.memoryCacheExtraOptions(780, 1020);
        configuration.threadPoolSize(10);
        // Loader threads run at NORM_PRIORITY - 2, that is 5 - 2 = 3, below the default thread
        // priority.
        configuration.threadPriority(Thread.NORM_PRIORITY - 2);
        configuration.tasksProcessingOrder(QueueProcessingType.FIFO);
        configuration.denyCacheImageMultipleSizesInMemory();
        // The LRU memory cache holds up to 10 * 1024 * 1024 = 10,485,760 bytes; the disk cache is
        // capped at 20 MB and 100 files.
        configuration.memoryCache(new LruMemoryCache(10 * 1024 * 1024));
        configuration.memoryCacheSize(10 * 1024 * 1024);
        configuration.diskCacheSize(20*1024*1024);
        configuration.diskCacheFileCount(100);
        configuration.imageDownloader(new BaseImageDownloader(this));
        configuration.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        configuration.writeDebugLogs();
        ImageLoaderConfiguration config = configuration.build();
        ImageLoader.getInstance().init(config);
    }
    private void initRealm(){
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.name("wb_zyb.realm");
        // Schema version 5 has to match the last step in MyMigration: a stored database at
        // versions 1 to 4 is upgraded step by step when it is first opened.
        config.schemaVersion(5);
        config.migration(new MyMigration());
        RealmConfiguration realmDefaultInstance = config.build();
        Realm.setDefaultConfiguration(realmDefaultInstance);
        // The default instance opened here on the calling thread is kept in the public realm
        // field; a Realm instance may only be used on the thread that opened it.
        realm = Realm.getDefaultInstance();
    }

    /**
     * Empties the image memory caches: Universal-Image-Loader's here, Glide's on the main thread
     * (Glide allows that only there).
     */
    public static void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
        new Handler(Looper.getMainLooper()).post(ImageViewUtils::clearGlideMemoryCache);
    }

    /**
     * Both getters return null until initStorageDirs has run inside the async chain.
     */
    public String getAddressBookDir(){
        return addressBookDir;
    }

    public String getImagesDir() {
        return imagesDir;
    }

    public void initNetManager(){
       DownloadClient.init(this);
    }

    public void initServices() {
        OkHttpClientManager.init(this);
    }

}
