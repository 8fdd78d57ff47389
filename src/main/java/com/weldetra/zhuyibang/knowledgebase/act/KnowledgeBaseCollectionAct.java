/*
 * Shows the user's collected knowledge base entries in a pull-to-refresh list, where the user can
 * open an entry's web page or, in manage mode, select entries and delete them. dataList and
 * selectedList are shared with the adapter, which draws rows from the first and shows ticks from
 * the second. The loading flag guards requests: toggleLoading either starts a list request or, if
 * one is already flagged, only ends the refresh. Each request's callbacks close the loading
 * dialog, stop the refresh and update the empty view. A successful delete posts a refresh event
 * and reloads the list.
 */
package com.weldetra.zhuyibang.knowledgebase.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.adapter.KnowledgeBaseCollectionRlvAdapter;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCollectionListBean;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseDetailBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.knowledgebase.data.KnowledgeBaseRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class KnowledgeBaseCollectionAct extends BaseAppAct {
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right_two)
    ImageView mIvBtnTitleBarRightTwo;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_knowledge_base_collection_manage_menu)
    RelativeLayout mrlKnowledgeBaseCollectionManageMenu;
    @BindView(R.id.iv_btn_knowledge_base_collection_all_check)
    ImageView mIvBtnKnowledgeBaseCollectionAllCheck;
    @BindView(R.id.tv_btn_knowledge_base_collection_all_check)
    TextView mTvBtnKnowledgeBaseCollectionAllCheck;
    @BindView(R.id.tv_btn_knowledge_base_collection_delete)
    TextView mTvBtnKnowledgeBaseCollectionDelete;
    @BindView(R.id.rlv_root_common)
    RecyclerView mRlvRootCommon;
    @BindView(R.id.sfl_root_common)
    SmartRefreshLayout mSflRootCommon;
    @BindView(R.id.empt_layout_root_common)
    EmptyLayout mEmptLayoutRootCommon;
    private LinearLayoutManager layoutManager;

    private KnowledgeBaseCollectionRlvAdapter adapter;
    /**
     * This is the same instance given to the adapter and to every list request, so replacing it
     * with a new list would detach the adapter from what it draws.
     */
    private List<KnowledgeBaseCollectionListBean> dataList = new ArrayList<>();
    /**
     * Entries ticked in manage mode, also shared with the adapter; its size is compared with
     * dataList's size to drive the all-check icon.
     */
    private List<KnowledgeBaseCollectionListBean> selectedList = new ArrayList<>();
    /**
     * Set before a list request and cleared by stopRefresh, which every list callback reaches.
     */
    private boolean loading = false;//是否请求数据中
    private boolean needRefreshOnResume = false;
    /**
     * Flipped by the title bar's right button; updateManageMode applies it to the adapter and to
     * the bottom menu.
     */
    private boolean manageMode = false;

    /**
     * Starts this screen from any context, with the given extras copied into the intent.
     */
    public static void launch(Context context, Bundle extras) {
        Intent intent = new Intent(context, KnowledgeBaseCollectionAct.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the ids exist, and initRecycler runs
        // before initRefresh so the adapter is set when the first load's callback notifies it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_knowledge_base_collection);
        ButterKnife.bind(this);
        showDefaultPopup();
        initTitleBar();
        initRecycler();
        initRefresh();
    }

    /***
     *    请求中则结束刷新，否则开始请求数据 */
    private void toggleLoading() {
        // A pull while a request is flagged only ends the refresh and clears the flag; the request
        // is not cancelled, so the next pull starts a new one.
        if (loading) {
            stopRefresh();
        } else {
            loading = true;
            requestList();
        }
    }

    @OnClick({2131296940, 2131296945, 2131297722, 2131297686, 2131297687, 2131296920})
    public void onViewClicked(View view) {
        // Every annotated click arrives here and is told apart by view id; an id with no case
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_btn_title_bar_right:
                manageMode = !manageMode;
                updateManageMode();
                break;
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.iv_btn_knowledge_base_collection_all_check:
            case R.id.tv_btn_knowledge_base_collection_all_check:
                // The icon's current selected state serves as the all-checked flag, and
                // setAllChecked inverts it; the icon and its label both take this path.
                setAllChecked(mIvBtnKnowledgeBaseCollectionAllCheck.isSelected());
                break;
            case R.id.tv_btn_knowledge_base_collection_delete:
                deleteSelected();
                break;
            default:
                break;
        }
    }

    /**
     * The whole adapter is notified because the mode change affects every row, not one.
     */
    private void updateManageMode() {
        adapter.setEditMode(manageMode);
        adapter.notifyDataSetChanged();
        if (manageMode) {
            mrlKnowledgeBaseCollectionManageMenu.setVisibility(View.VISIBLE);
            mTvBtnTitleBarRight.setText(R.string.strring_finish);
        } else {
            mrlKnowledgeBaseCollectionManageMenu.setVisibility(View.GONE);
            mTvBtnTitleBarRight.setText(R.string.string_manage);
        }
    }

    /**
     * Receives the state from before the click. Example with 3 entries and the icon unselected:
     * selectedList fills with all 3 and the icon turns selected; a second click clears the list
     * and unselects the icon.
     */
    private void setAllChecked(boolean selected) {
        if (selected) {
            selectedList.clear();
        } else {
            selectedList.clear();
            selectedList.addAll(dataList);
        }
        mIvBtnKnowledgeBaseCollectionAllCheck.setSelected(!selected);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing loading here is what lets the next toggleLoading start a request instead of only
     * stopping the refresh.
     */
    private void stopRefresh() {
        loading = false;
        if (mSflRootCommon != null) {
            mSflRootCommon.finishRefresh();
        }
    }

    /***
     * 请求服务器收藏世数据
     * */
    private void requestList() {
        // Passes dataList, the adapter's own list, to the repository; the callbacks below never
        // touch the list and only redraw views.
        KnowledgeBaseRepository.getCollectionList(dataList, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                onListLoaded();
                showList();
            }

            @Override
            public void netNoDate() {
                onListLoaded();
                showEmpty();
            }

            @Override
            public void netError(Throwable throwable, String statesText, int errorCode) {
                // On error, the list and the empty view stay as they were; only the dialog and the
                // refresh are stopped.
                onLoadFailed();
            }
        });
    }

    /**
     * Reuses onLoadFailed for the cleanup every outcome shares, then unselects the all-check icon
     * because the list may have changed; selectedList itself is not cleared here.
     */
    private void onListLoaded() {
        onLoadFailed();
        mIvBtnKnowledgeBaseCollectionAllCheck.setSelected(false);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onLoadFailed() {
        dismissLoadingDialog();
        stopRefresh();
    }

    private void showList() {
        mEmptLayoutRootCommon.hide();
    }

    private void showEmpty() {
        mEmptLayoutRootCommon.showEmpty(R.mipmap.icon_developing_occupation, getString(R.string.string_no_collection));
    }

    private void initRefresh() {
        // Load more is switched off, so only pull-to-refresh and the initial call below normally
        // reach a request.
        mSflRootCommon.setEnableLoadMore(false);
        mSflRootCommon.setEnableLoadMoreWhenContentNotFull(true);
        mSflRootCommon.setOnRefreshListener(refreshLayout -> {
            toggleLoading();
        });
        mSflRootCommon.setOnLoadMoreListener(refreshLayout -> {
            requestList();
        });
        // The initial load shows the dialog here, and whichever callback ends the request closes
        // it.
        showLoadingDialog(false, "");
        toggleLoading();
    }

    /**
     *    添加适配器
     *    勾选变化时同步全选按钮状态 */
    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        mRlvRootCommon.setLayoutManager(layoutManager);
        // The null check keeps a repeated call from replacing the adapter and its listeners.
        if (adapter == null) {
            // Both lists are passed by reference, so later changes to them show up after a notify.
            adapter = new KnowledgeBaseCollectionRlvAdapter<>(dataList, selectedList, this, 1);
            adapter.setClickListener(position -> {
                // The position indexes dataList, the same list the rows are drawn from.
                openDetail(dataList.get(position).getKnowledgeId());
            });
            adapter.setCheckListener(position -> {
                // Keeps the all-check icon in step with single ticks: with 4 entries, 4 selected
                // turns it on; unticking one gives 3 of 4 and turns it off.
                if (selectedList.size() == dataList.size()) {
                    mIvBtnKnowledgeBaseCollectionAllCheck.setSelected(true);
                } else {
                    mIvBtnKnowledgeBaseCollectionAllCheck.setSelected(false);
                }
            });
            mRlvRootCommon.setAdapter(adapter);
        }
    }

    /**   打开详情 id */
    private void openDetail(int id) {
        Map<String, String> map = new HashMap<>();
        // The id goes into the request map as a string, so 42 becomes "42".
        map.put("id", "" + id);
        showLoadingDialog(false, "");
        KnowledgeBaseRepository.getKnowledgeBaseDetail(map, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                KnowledgeBaseDetailBean knowledgeBaseDetailBean
                        = (KnowledgeBaseDetailBean) result.data;
                Bundle bundle = new Bundle();
                // The key "web_View_Url" is case-sensitive and is passed to StudyParkH5WebAct
                // exactly as written.
                bundle.putInt("web_view_url_type", 13);
                bundle.putString("web_View_Url", knowledgeBaseDetailBean.getH5Url());
                StudyParkH5WebAct.start(KnowledgeBaseCollectionAct.this, bundle);
            }

            @Override
            public void netError(Throwable throwable, String statesText, int errorCode) {
                // On failure only the dialog closes and nothing is opened.
                dismissLoadingDialog();
            }
        });
    }

    /**   删除所有被选择的选项 */
    private void deleteSelected() {
        // If nothing is ticked, no dialog is shown and no request is sent.
        if (selectedList.size() <= 0) {
            return;
        }
        showLoadingDialog(false, "");
        // Joins ids with commas and no trailing comma: selected ids 5, 9 and 12 give "5,9,12", and
        // a single id 7 gives "7".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            int id = selectedList.get(i).getKnowledgeId();
            if (i != selectedList.size() - 1) {
                ids.append(id);
                ids.append(",");
            } else {
                ids.append(id);
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids.toString());
        KnowledgeBaseRepository.getKnowledgeBaseResult(map, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // The selection is cleared before reloading so entries no longer in the list do
                // not stay ticked.
                selectedList.clear();
                MeetingActivityRefreshBean meetingActivityRefreshBean
                        = new MeetingActivityRefreshBean();
                // Posts a refresh bean flagged for resume on the default EventBus, so subscribers
                // learn that the collection set changed.
                meetingActivityRefreshBean.setResumRefresh(true);
                EventBus.getDefault()
                        .post(meetingActivityRefreshBean);
                //刷新数据
                toggleLoading();
            }

            @Override
            public void netError(Throwable throwable, String statesText, int errorCode) {
                // On failure the selection and the list stay as they were, so the user can try
                // again.
                dismissLoadingDialog();

            }
        });
    }

    /**    设置标题栏和对应样式 */
    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_konwledge_base_mine_collection);
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
        mTvBtnTitleBarRight.setText(R.string.string_manage);
        mTvBtnTitleBarRight.setTextColor(ContextCompat.getColor(this, R.color.color_black_333333));
        // setTextSize with a plain number uses scaled pixels.
        mTvBtnTitleBarRight.setTextSize(16);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is reset on every pause, and onResume reloads only if it is true at that point.
        needRefreshOnResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads through toggleLoading, so a request already flagged is not repeated.
        if (needRefreshOnResume) {
            toggleLoading();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
