/*
 * Shows one promotion task with its posters in a swipeable banner and lets the user enlarge, copy
 * or share them. onCreate reads promotion_task_id, binds views, builds the banner and issues the
 * first loadDetail. Pull-to-refresh calls loadDetail again. A successful reply goes to bindDetail,
 * which sets the title and description and, only on the first successful generation pass, calls
 * loadBills. loadBills sends the OSS list and QR address to the repository and fills billList, the
 * list object the banner adapter reads. onPageSelected tracks currentPosition for sharing. Back
 * deletes the poster cache directory before finishing, and onDestroy disposes the pending
 * generation.
 */
package com.weldetra.zhuyibang.ixviVel.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.adapter.IxviVelBillBannerAdapter;
import com.weldetra.zhuyibang.ixviVel.bean.ImageCodeDataBean;
import com.weldetra.zhuyibang.ixviVel.bean.IxviVelBillBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ImageLongAct;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.CopyButtonTextUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.ixvivel.repository.IxviVelRepository;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的推广码二维码页面（看到每条任务下面的任务海报）
 */
public class IxviVelDetailAct extends BaseAppAct implements OnPageChangeListener {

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
    @BindView(R.id.ll_btn_code_bill_share_wx_friend)
    LinearLayout mLlBtnCodeBillShareWxFriend;
    @BindView(R.id.ll_btn_code_bill_share_wx_friend_ciecle)
    LinearLayout mLlBtnCodeBillShareWxFriendCiecle;
    @BindView(R.id.ll_btn_code_dingding_friend)
    LinearLayout mLlBtnCodeDingdingFriend;
    @BindView(R.id.banner_mine_code)
    Banner mBannerIxviVel;
    @BindView(R.id.sfl_mine_code_detail)
    SmartRefreshLayout mSflIxviVelDetail;
    @BindView(R.id.tv_mine_code_describle)
    TextView mTvIxviVelDescrible;
    @BindView(R.id.tv_mine_code_slipe)
    TextView mTvIxviVelSlipe;


    private IxviVelBillBannerAdapter adapter;//适配器
    /**
     * This list object is given to the adapter in initBanner, so loadBills changes it in place and
     * notifies the adapter rather than swapping the reference.
     */
    private List<IxviVelBillBean> billList = new ArrayList<>();
    /**
     * Set to false only when poster generation succeeds. After that, a refresh updates title and
     * description but does not rebuild posters. It stays true after a generation error or an empty
     * OSS list, so the next refresh tries again.
     */
    private boolean firstLoad = true;

    private ImageCodeDataBean codeData;
    private int promotionTaskId;// 推广id
    private ShareUtils shareUtils;
    private String taskDesc;//任务描述
    /**
     * Cleared at the start of each loadBills and passed to the repository call. A banner click
     * hands it, with the tapped position, to ImageLongAct.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();// 跳转大图的图片列表
    private int currentPosition = 0;//当前选中位置
    /**
     * Kept so onDestroy can cancel poster generation. Each loadBills call overwrites it.
     */
    private Disposable billsDisposable;// 海报生成订阅
    private static final String CURRENTLY_TAG = "IxviVelDetailAct";//当前页面TAG值


    /**
     * All extras from bundle are copied onto the intent. readIntentExtras expects
     * promotion_task_id as an int.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, IxviVelDetailAct.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }
    @Override
    public void onBackPressed() {
        // System back and the title bar back button both go through handleBack, so both delete the
        // cache first.
        handleBack();
    }


    private void handleBack() {//处理返回事件
        // With a cache path, finish runs only in the callback after asynchronous deletion, so the
        // screen stays open until deletion reports back. A null path finishes at once.
        String ixviVelBillPicRoorFilePath = SDCardHelper.getIxviVelBillPicRoorFilePath();
        if (ixviVelBillPicRoorFilePath != null) {
            FileUtils.deleteCacheAsync(ixviVelBillPicRoorFilePath, () -> finish());
        } else {
            finish();
        }
    }

    // === loading blocks ===

    /**
     * 停止刷新动画，隐藏加载中Loading
     */
    private void stopRefreshing() {// 停止刷新小块
        // Called at every end of a load: error, no data, bind without generation, and generation
        // success or failure. This way neither the dialog nor the refresh spinner is left running.
        dismissLoadingDialog();
        mSflIxviVelDetail.finishRefresh();
    }

    private void loadBills(List<IxviVelBillBean> mineBills, String qrCodeUrl) {
        imageUrlList.clear();
        billsDisposable = IxviVelRepository.generateBillsWithQrCode(mineBills, qrCodeUrl, imageUrlList)
                .subscribe(loadedBills -> {
                    stopRefreshing();

                    // Clearing before adding makes a reload replace the posters instead of
                    // appending. A null result leaves the list empty and shows the empty hint.
                    billList.clear();

                    if (loadedBills != null) {
                        billList.addAll(loadedBills);
                    }
                    firstLoad = false;
                    if (adapter != null) adapter.notifyDataSetChanged();

                    //初始化位置
                    mBannerIxviVel.setCurrentItem(0, true);

                    if (billList.size() > 0) {
                        showEmptyHint(false);
                    } else {
                        showEmptyHint(true);
                    }
                }, error -> {
                    // On failure billList keeps its old contents and firstLoad stays true.
                    stopRefreshing();
                    error.printStackTrace();
                    showEmptyHint(true);
                });
    }

    /**
     * 获取任务详情网络请求方法
     */
    private void loadDetail() {
        // The id is sent as a string, for example "0" when the intent carried no
        // promotion_task_id.
        showLoadingDialog(false, "");

        Map<String, String> map = new HashMap<>();
        map.put("id", promotionTaskId + "");
        IxviVelRepository.getTaskDetail(map, new INetResultLister() {

            @Override
            public void netError(Throwable e, String pContent, int pCode) {
                stopRefreshing();

            }

            @Override
            public void netSuccess(Result pResult) {
                // The reply is kept in codeData. bindDetail is what stops the spinner on this
                // path, either directly or through loadBills.
                codeData = (ImageCodeDataBean) pResult.data;
                bindDetail(codeData);
            }

            @Override
            public void netNoDate() {
                stopRefreshing();
            }
        });
    }
    /**
     * 读取Intent待的参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            promotionTaskId =intent.getIntExtra("promotion_task_id",0);
        }
    }


    /**
     * 初始化Banner
     */
    private void initBanner() {//初始化轮播图BottomBanner

        //设置轮播图
        adapter = new IxviVelBillBannerAdapter(billList);
        mBannerIxviVel.setAdapter(adapter);
        mBannerIxviVel.setBannerGalleryEffect(18, 10);// 左右缩小效果
        mBannerIxviVel.addOnPageChangeListener(this);
        mBannerIxviVel.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                // Opens the full-size viewer at the tapped banner position, using the URL list
                // gathered during generation.
                if (imageUrlList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_data", imageUrlList);
                    bundle.putInt("image_position", position);
                    ImageLongAct.start(IxviVelDetailAct.this, bundle);
                }
            }
        });
        mBannerIxviVel.setCurrentItem(0);
    }

    /***
     * 初始化-刷新加载
     */
    private void initRefreshAndLoad() {// 初始化-刷新加载模块

        // Only pull-to-refresh is used. The first load is issued here directly, and each later
        // pull re-runs the same request.
        mSflIxviVelDetail.setEnableLoadMore(false);
        loadDetail();
        //设置刷新
        mSflIxviVelDetail.setOnRefreshListener(refreshlayout -> {
            loadDetail();
        });
    }

    /**
     * 初始化页面控件信息
     */
    private void initViews() {
        mTvTitleBar.setText(R.string.string_mine_code);
        shareUtils = new ShareUtils(IxviVelDetailAct.this);
        // Long press copies the trimmed description. Returning false reports the long click as
        // unhandled, so other long-click handling still runs.
        mTvIxviVelDescrible.setOnLongClickListener(view -> {
            CopyButtonTextUtils.copyText(mTvIxviVelDescrible.getText().toString().trim());
            return false;
        });


    }

    // === binding data ===

    /**
     * 绑定任务详情数据
     *
     * @param imageCodeDataBean
     */
    private void bindDetail(ImageCodeDataBean imageCodeDataBean) {
        String title = imageCodeDataBean.getTitle();
        taskDesc = imageCodeDataBean.getTaskDesc();
        mTvTitleBar.setText(title);
        mTvIxviVelDescrible.setText(taskDesc);
        List<IxviVelBillBean> ossList = imageCodeDataBean.getOssList();//获取图片的OSS链接地址
        String qrCodeUrl = imageCodeDataBean.getQrCodeUrl();//二维码地址
        // Posters are built only on the first successful pass. Later refreshes just stop the
        // spinner, keeping the existing banner.
        if (firstLoad) {//首次加载
            if (ossList != null && ossList.size() > 0) {
                loadBills(ossList, qrCodeUrl);
            } else {//没数据的时候
                stopRefreshing();
                showEmptyHint(true);
            }
        } else {
            stopRefreshing();
        }
    }


    //=======   其余功能 ==================================

    /**
     * 分享当前推广码海报
     */
    private void shareCurrentBill() {
        // The size check skips sharing when no posters exist or currentPosition is past the end of
        // the list.
        if (billList.size() > currentPosition) {
            IxviVelBillBean bean = billList.get(currentPosition);
            if (bean != null) {
                Bitmap downLoadDrawable = bean.getDownLoadDrawable();//原图
                Bitmap compressSampling = BitmapUtils.compressSampling(bean.getBillIxviVelFileUrl());//压缩图
                // When AppState.isBound is set, the base class is told to clear the cache on
                // destroy, and the original bitmap goes to the system share sheet. Otherwise
                // ShareUtils receives both the original and the sampled compressed bitmap.
                if (AppState.isBound) {
                    IxviVelDetailAct.this.clearCacheOnDestroy = true;
                    FileUtils.systemShareBitmap(IxviVelDetailAct.this, downLoadDrawable);//用系统分享 传入bitmap(原图)
                } else {
                    shareUtils.showShareClickPupPicByte(downLoadDrawable, compressSampling, "专属二维码", taskDesc, true);//调用分享，传入原图和压缩图
                }

            }
        }
    }


    /**
     * 空状态提示
     */
    private void showEmptyHint(boolean pShowEmptyHint) {// 显示空状态提示
        // true shows the "no posters" text, and false hides it with GONE, so it takes no layout
        // space.
        if (pShowEmptyHint) {
            mTvIxviVelSlipe.setText("暂无海报");
            mTvIxviVelSlipe.setVisibility(View.VISIBLE);
        } else {
            mTvIxviVelSlipe.setVisibility(View.GONE);
        }
    }









    // === 系统覆写方法 ===========

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_code_detail);
        // Views must be bound before the init calls that use them. readIntentExtras must run
        // before initRefreshAndLoad, whose first loadDetail sends promotionTaskId.
        ButterKnife.bind(this);
        readIntentExtras();
        showDefaultPopup();

        initViews();// 初始化页面
        // The adapter is created before the first load starts, so loadBills finds it to notify.
        initBanner();// 初始化Bottom轮播图
        initRefreshAndLoad(); /// 初始化刷新和加载


    }



    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right, R.id.iv_btn_share, R.id.ll_btn_code_bill_share_wx_friend, R.id.ll_btn_code_bill_share_wx_friend_ciecle, R.id.ll_btn_code_dingding_friend})
    public void onViewClicked(View view) {
        // Only the left back button and the share icon act here. The right title button and the
        // three share-target rows reach this method but do nothing.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left://返回
                handleBack();
                break;
            case R.id.iv_btn_share://分享
                shareCurrentBill();
                break;
            case R.id.ll_btn_code_bill_share_wx_friend:
                break;
            case R.id.ll_btn_code_bill_share_wx_friend_ciecle:
                break;
            case R.id.ll_btn_code_dingding_friend:
                break;
        }
    }

    /**
     * OnPageChangeListener的三个方法
     *
     * @param pos
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int newPosition) {
        // Records the visible poster so shareCurrentBill shares the one on screen.
        currentPosition = newPosition;
        Logutils.i(CURRENTLY_TAG, "===onPageSelected===" + currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 页面onResume的系统覆写
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 页面onPause的系统覆写
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 页面onStop的系统覆写
     */
    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * 页面onDestroy的系统覆写
     */
    @Override
    protected void onDestroy() {
        // Disposing stops the generation callback from touching views after the activity is gone.
        if (billsDisposable != null) {
            billsDisposable.dispose();
        }
        super.onDestroy();
    }

}
