/*
 * Shows the trace history of one consultation feedback sheet in a pull-to-refresh list and lets
 * the user add material or close the sheet. The sheet is identified by the int extra
 * "advice_feed_back_history_id". loadFeedBackDetail fetches the sheet through ZenleZoRepository,
 * and bindDetail refills traceList, which the adapter shows, then switches the bottom bar by
 * status. The loading flag keeps one fetch in flight, and finishRefresh clears it after both
 * success and error. Closing posts status 3 and then reloads, and an AdviceFeedBackDetailEventBean
 * received after this screen pauses triggers a reload on the next resume.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.adapter.AdviceSheetHistoryRecordDetailRlvAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceAppFeedbackTraceVosBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceFeedBackDetailEventBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceFeedBackRootDetailBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.bean.CommonResultInterface;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zenlezo.repository.ZenleZoRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/********************************************************
 * @Description :咨询反馈--详情
 ********************************************************/
public class AdviceFeedBackHistoryDetailAct extends BaseAppAct {
    /**  头部标题栏返回键  */
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    /**  标题  */
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    /**  标题栏右侧文字按钮  */
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    /**  标题栏右侧图片按钮  */
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    /**  头部布局  */
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    /**  咨询单号  */
    @BindView(R.id.tv_advice_sheet_number)
    TextView mTvAdviceSheetNumber;
    /**  recyclerView  */
    @BindView(R.id.rlv_advice_sheet_detail)
    RecyclerView mRlvAdviceSheetDetail;
    /**  smartRefresh  */
    @BindView(R.id.srf_advice_sheet_detail)
    SmartRefreshLayout mSrfAdviceSheetDetail;
    /**  该咨询单已关闭  */
    @BindView(R.id.tv_advice_detail_closed)
    TextView mTvAdviceDetailClosed;
    /**  补充资料  */
    @BindView(R.id.tv_btn_advice_detail_supplemental_materials)
    TextView mTvBtnAdviceDetailSupplementalMaterials;
    /**  关闭单据  */
    @BindView(R.id.tv_btn_advice_detail_close_sheet)
    TextView mTvBtnAdviceDetailCloseSheet;
    /**  补充资料与关闭单据view  */
    @BindView(R.id.ll_advice_supplemental_materials)
    LinearLayout mLlAdviceSupplementalMaterials;

    /**
     * Sent to the server both when fetching and when closing the sheet; stays 0 when the launching
     * intent lacks the extra.
     */
    private int adviceHistoryId;
    /**
     * Latest sheet from a successful fetch, null until then; handed to the supplement screen and
     * required by submitCloseSheet.
     */
    private AdviceFeedBackRootDetailBean detailBean;
    /************* RLV **********************************/
    private List<CommonResultInterface> traceList = new ArrayList<>();
    /**
     * Created once in initRecyclerView over traceList, so rows change only by editing traceList
     * and then calling notifyDataSetChanged.
     */
    private AdviceSheetHistoryRecordDetailRlvAdapter adapter;
    /**
     * Collects every network request this screen starts so onDestroy can dispose them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The bundle is optional; without it readIntentId finds no id and uses 0.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AdviceFeedBackHistoryDetailAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Views must be bound before any init method touches them, and the id must be read before
     * initRefresh starts the first fetch. The adapter is created first so the first result fills a
     * list that is already on screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advice_feed_back_history_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        readIntentId();
        initTitleBar();
        initRecyclerView();
        initRefresh();
        showDefaultPopup();
    }

    /**
     * Unregisters from EventBus and disposes pending requests, so neither events nor request
     * results report back to the views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * needRefresh is set by onEvent and read on resume; loading is true while a detail fetch is
     * pending and is cleared only by finishRefresh.
     */
    private boolean needRefresh = false;
    private boolean loading = false;
    /**
     * Delivered on the main thread. A null event is ignored; otherwise its refresh value replaces
     * the flag, so a later event carrying false cancels an earlier true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdviceFeedBackDetailEventBean bean) {
        if (bean != null) {
            needRefresh = bean.isRefresh();
        }
    }

    /**
     * Because the flag is cleared when this screen leaves the foreground, only events delivered
     * while it is in the background lead to a reload on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        needRefresh = false;
    }

    /**
     * Reloads behind a loading dialog; the flag is not cleared here but at the next onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            showLoadingDialog(false,"");
            loadFeedBackDetail();
        }
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_advice_detail_supplemental_materials, R.id.tv_btn_advice_detail_close_sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            // Passes the id and the last fetched sheet, which is still null if no fetch has
            // succeeded yet.
            case R.id.tv_btn_advice_detail_supplemental_materials:
                Bundle bundle = new Bundle();
                bundle.putInt("advice_feed_back_history_id", adviceHistoryId);
                bundle.putSerializable("advice_feed_back_history_detail_data", detailBean);
                SupplementAdviceAndSuggestionAct.start(this, bundle);
                break;
            // Closing goes through a confirmation dialog; submitCloseSheet runs only from its
            // onFinish callback.
            case R.id.tv_btn_advice_detail_close_sheet:
                showCloseConfirmDialog();
                break;
            default:
        }
    }

    /**
     * Does nothing until a sheet has been fetched. Otherwise it posts the id with status "3" and
     * the login type as editor. On success it reloads the detail, whose finishRefresh dismisses
     * the dialog shown here; on error it dismisses the dialog directly.
     */
    private void submitCloseSheet() {
        if (detailBean == null) {
            return;
        }
        StringUtils.initUserIdValue();
        detailBean.getId();

        // 状态3：关闭单据
        Map<String, String> map = new HashMap<>();
        // Map values are strings, so the int id and the login type are joined onto an empty
        // string.
        map.put("id", "" + adviceHistoryId);
        map.put("status", "3");
        map.put("editor", "" + AppState.loginType);

        showLoadingDialog(false,getString(R.string.string_loading));
        io.reactivex.disposables.Disposable disposable
                = ZenleZoRepository.submitAdvice(map, new INetResultLister() {
            @Override
            public void netError(Throwable e, String message, int code) {
                dismissLoadingDialog();
            }

            @Override
            public void netSuccess(Result result) {
                // If a fetch is already pending, this call returns at once, and that fetch's
                // finishRefresh dismisses the dialog.
                loadFeedBackDetail();
            }
        });
        disposables.add(disposable);
    }

    private void showCloseConfirmDialog() {
        DialogShowUtils.showAlertDialog(this, getString(R.string.string_is_close_feedback), "", .4f, 66, View.GONE, new ErrorCallback() {
            @Override
            public void onFinish() {
                submitCloseSheet();
            }
        });
    }

    /**
     * Common end of every fetch, success or error: clears loading so the next fetch can start,
     * dismisses any loading dialog and stops the pull-to-refresh animation if the layout field is
     * still set.
     */
    private void finishRefresh() {
        loading = false;
        dismissLoadingDialog();
        if (mSrfAdviceSheetDetail != null) {
            mSrfAdviceSheetDetail.finishRefresh();
        }
    }

    private void loadFeedBackDetail() {
        // A call made while a request is pending starts no second request. It only ends the
        // refresh indicator; loading stays set until that request ends.
        if (loading) {
            mSrfAdviceSheetDetail.finishRefresh();
            return;
        }
        loading = true;
        // On success the list is cleared before binding, so each load replaces rows rather than
        // appending to them. A null payload leaves the list empty and just redraws it, while the
        // header text, bottom bar and detailBean keep their previous values.
        io.reactivex.disposables.Disposable disposable = ZenleZoRepository.getFeedBackHistoryDetail(adviceHistoryId, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                finishRefresh();
                traceList.clear();
                AdviceFeedBackRootDetailBean data = (AdviceFeedBackRootDetailBean) result.data;
                if (data != null) {
                    bindDetail(data);
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netError(Throwable e, String message, int code) {
                finishRefresh();
            }
        });
        disposables.add(disposable);
    }
    /**
     * A missing extra or a null intent both leave the id at 0.
     */
    private void readIntentId() {
        Intent intent = getIntent();
        if (intent != null) {
            adviceHistoryId = intent.getIntExtra("advice_feed_back_history_id", 0);
        }
    }

    /**
     * Starts the first fetch behind a loading dialog, then connects the pull gesture to the same
     * fetch. Load-more is turned off since loadFeedBackDetail has no paging and replaces the whole
     * list each time.
     */
    private void initRefresh() {
        showLoadingDialog(false,"");
        loadFeedBackDetail();

        mSrfAdviceSheetDetail.setEnableLoadMore(false);
        // A pull during a pending fetch hits the loading guard, which only stops the animation.
        mSrfAdviceSheetDetail.setOnRefreshListener(refreshLayout -> loadFeedBackDetail());
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRlvAdviceSheetDetail.setLayoutManager(manager);
        if (adapter == null) {
            // traceList is the list handed to the adapter, and every later row change goes through
            // that list followed by notifyDataSetChanged.
            adapter = new AdviceSheetHistoryRecordDetailRlvAdapter<>(traceList, this, 1);
            mRlvAdviceSheetDetail.setAdapter(adapter);
            adapter.setListener(position -> {
                CommonResultInterface item = traceList.get(position);
                boolean isRootDetail = traceList instanceof AdviceFeedBackRootDetailBean;
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_look_detail);
    }

    /**
     * Receives the traceList that netSuccess has just cleared. It adds the trace entries in the
     * order getAppFeedbackTraceVos returns them and appends the sheet itself last. For example,
     * two trace entries give three rows, with the root sheet at index 2. It also stores the sheet
     * for the supplement and close actions.
     */
    private void bindDetail(AdviceFeedBackRootDetailBean detailBean) {
        this.detailBean = detailBean;

        String workOrderNumber = this.detailBean.getWorkOrderNumber();
        if (!TextUtils.isEmpty(workOrderNumber)) {
            // The label string is prefixed to the number, or to the unknown text when the number
            // is null or empty.
            mTvAdviceSheetNumber.setText(getString(R.string.string_feedback_number) + workOrderNumber);
        } else {
            mTvAdviceSheetNumber.setText(getString(R.string.string_feedback_number) + getString(R.string.string_unknow));
        }

        //添加跟踪信息bean
        List<AdviceAppFeedbackTraceVosBean> appFeedbackTraceVos = this.detailBean.getAppFeedbackTraceVos();
        // With a null trace list the sheet alone still yields one row.
        if (appFeedbackTraceVos != null) {
            traceList.addAll(appFeedbackTraceVos);
        }
        traceList.add(this.detailBean);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // 根据单据状态切换底部按钮与提示
        int status = this.detailBean.getStatus();
        // Statuses 1 and 2 keep the sheet open: both actions show and the closed text hides.
        // submitCloseSheet sends 3, the value handled by the next branch.
        if (status == 1 || status == 2) {
            mTvAdviceDetailClosed.setVisibility(View.GONE);
            mTvBtnAdviceDetailSupplementalMaterials.setVisibility(View.VISIBLE);
            mTvBtnAdviceDetailCloseSheet.setVisibility(View.VISIBLE);
            mLlAdviceSupplementalMaterials.setVisibility(View.VISIBLE);
        }else if (status == 3) {
            // Status 3 (closed by the user) shows the closed text; status 4 the finished text.
            mTvAdviceDetailClosed.setVisibility(View.VISIBLE);
            mTvAdviceDetailClosed.setText(R.string.string_closed);
            mLlAdviceSupplementalMaterials.setVisibility(View.GONE);
        } else if (status == 4) {
            mTvAdviceDetailClosed.setVisibility(View.VISIBLE);
            mTvAdviceDetailClosed.setText(R.string.string_sheet_finished);
            mLlAdviceSupplementalMaterials.setVisibility(View.GONE);
        } else {
            // Any other status hides both the text and the actions.
            mTvAdviceDetailClosed.setVisibility(View.GONE);
            mLlAdviceSupplementalMaterials.setVisibility(View.GONE);
        }
    }

}
