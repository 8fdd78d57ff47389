/*
 * Shows a knowledge-base detail screen: a file list filled by a paged repository call, a tag row
 * of sample keyword labels, and a pull-to-refresh container. onCreate binds the views and
 * registers with EventBus. It then sets up the title bar, the labels, the file list and the
 * refresh layout in that order, and the last step starts the first load. Every load goes through
 * reloadFirstPage and requestFileList, and each repository outcome ends in finishRefresh, which
 * hides the loading dialog and stops the refresh animation. The needRefresh flag is set by an
 * EventBus event and cleared in onPause; it decides whether onResume reloads page one.
 */
package com.weldetra.zhuyibang.knowledgebase.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.adapter.KnowledgeBaseDetailFileRlvAdapter;
import com.weldetra.zhuyibang.knowledgebase.adapter.KnowledgeBaseKeyWordsFlowAdapter;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseKeyWordsLabelBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.dorteNo.bean.DorteNoBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.JustifyTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import dorteno.repository.DorteNoRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识库详情
 **/
public class KnowledgeBaseDetailAct extends BaseAppAct {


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

    @BindView(R.id.tv_knowledge_base_detail_title)
    TextView mTvKnowledgeBaseDetailTitle;


    @BindView(R.id.iv_btn_knowledge_base_detail_collection)
    ImageView mIvBtnKnowledgeBaseDetailCollection;

    @BindView(R.id.tv_knowledge_base_detail_classification)
    TextView mTvKnowledgeBaseDetailClassification;

    @BindView(R.id.tfl_knowledge_base_detail_keywords_labels)
    TagFlowLayout mTflKnowledgeBaseDetailKeywordsLabels;

    @BindView(R.id.tv_knowledge_base_detail_content)
    JustifyTextView mTvKnowledgeBaseDetailContent;

    @BindView(R.id.rlv_knowledge_base_detail_file)
    RecyclerView mRlvKnowledgeBaseDetailFile;

    @BindView(R.id.tv_knowledge_base_detail_create_user)
    TextView mTvKnowledgeBaseDetailCreateUser;

    @BindView(R.id.tv_knowledge_base_detail_create_time)
    TextView mTvKnowledgeBaseDetailCreateTime;

    @BindView(R.id.tv_knowledge_base_detail_collection_counts)
    TextView mTvKnowledgeBaseDetailCollectionCounts;


    @BindView(R.id.sfl_knowledge_base_detail)
    SmartRefreshLayout mSflKnowledgeBaseDetail;

    private LinearLayoutManager layoutManager;

    private KnowledgeBaseDetailFileRlvAdapter fileAdapter;
    /**
     * The same list is passed to the file adapter and to each repository request. It reaches the
     * screen only through the adapter refresh in refreshFileList.
     */
    private List<DorteNoBean> fileList = new ArrayList<>();
    /**
     * Page to request next. Load-more is switched off, so it is set back to 1 before every
     * request.
     */
    private int pageNum = 1;
    /**
     * Set from a MeetingActivityRefreshBean event, cleared in onPause, and read in onResume.
     */
    private boolean needRefresh = false;

    private KnowledgeBaseKeyWordsFlowAdapter keywordsLabelAdapter;

    private List<KnowledgeBaseKeyWordsLabelBean> keywordsLabels = new ArrayList<>();


    /**
     * The only entry point for loading. It restarts paging at page 1 for the initial load, for a
     * pull-to-refresh and for a reload on resume.
     */
    private void reloadFirstPage() {
        pageNum = 1;
        requestFileList();
    }

    private void requestFileList() {
        // The dialog is hidden again in finishRefresh, which every callback path below reaches,
        // either directly or through refreshFileList.
        showLoadingDialog(false, "");
        Map<String, String> params = new HashMap<>();
        // Ten items per page. pageNum is sent as its decimal string, so page 1 is sent as "1".
        params.put("pageSize", "10");
        params.put("pageNum", pageNum + "");
        DorteNoRepository.loadMeetingPage(params, fileList, pageNum, new INetResultLister() {
            @Override
            public void netError(Throwable ex, String msg, int status) {
                finishRefresh();
                // The failed page is not counted. For example, a failed first load leaves pageNum
                // at 0 until the next reloadFirstPage sets it back to 1.
                pageNum--;
            }

            @Override
            public void netNextNoDate() {
                // An empty later page redraws the list without changing pageNum.
                refreshFileList();
            }

            @Override
            public void netNoDate() {
                // An empty result rolls pageNum back by one, as an error does, and then redraws
                // the list.
                pageNum--;
                refreshFileList();
            }

            @Override
            public void netSuccess(Result result) {
                refreshFileList();
            }
        });
    }

    /**
     * Appends three placeholder labels, 标签0 to 标签2. Each call appends three more, so this relies
     * on running only once, from onCreate.
     */
    private void initKeywordsLabels() {
        // 示例标签
        for (int i = 0; i < 3; i++) {
            KnowledgeBaseKeyWordsLabelBean bean = new KnowledgeBaseKeyWordsLabelBean();
            bean.setKeyWordsName("标签" + i);
            keywordsLabels.add(bean);
        }
        // The adapter is created and attached only on the first call; later calls just notify it
        // that the list changed.
        if (null == keywordsLabelAdapter) {
            keywordsLabelAdapter = new KnowledgeBaseKeyWordsFlowAdapter(keywordsLabels, this);
            mTflKnowledgeBaseDetailKeywordsLabels.setAdapter(keywordsLabelAdapter);
        }
        keywordsLabelAdapter.notifyDataChanged();
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled, which is why pageNum never grows past 1.
        mSflKnowledgeBaseDetail.setEnableLoadMore(false);
        mSflKnowledgeBaseDetail.setOnRefreshListener(refreshLayout -> {
            reloadFirstPage();
        });
        // Starts the first load at once, without waiting for a pull gesture.
        reloadFirstPage();

    }

    /**
     * Must run before initRefreshLayout. The first load's callback redraws through fileAdapter and
     * skips the redraw while fileAdapter is still null.
     */
    private void initFileList() {
        layoutManager = new LinearLayoutManager(this);

        mRlvKnowledgeBaseDetailFile.setLayoutManager(layoutManager);
        if (null == fileAdapter) {
            fileAdapter = new KnowledgeBaseDetailFileRlvAdapter(fileList, this, 1);
            // A tap on any file row, at any position, opens the same dialog, with a listener that
            // holds this activity.
            fileAdapter.setClickListener(position -> {
                DialogShowUtils.showEmailAlertDialog(this, 0.4f, 66, new KnowledgeBaseDetailDialogListener(this));
            });
            mRlvKnowledgeBaseDetailFile.setAdapter(fileAdapter);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {

        mTvTitleBar.setText(R.string.string_knowledge_base_detail);

        // The second right-hand icon is made visible here and given a selector drawable.
        mIvBtnTitleBarRightTwo.setVisibility(View.VISIBLE);

        mIvBtnTitleBarRightTwo.setImageResource(R.drawable.selector_collection_star_bg);

    }


    /**
     * Shared ending for every successful or empty response: it stops the refresh indicators, then
     * redraws the list if the adapter exists.
     */
    private void refreshFileList() {
        finishRefresh();
        if (null != fileAdapter) {
            fileAdapter.notifyDataSetChanged();
        }
    }

    private void finishRefresh() {
        dismissLoadingDialog();
        // The null check makes this skip the refresh layout if its field is null.
        if (null != mSflKnowledgeBaseDetail) {
            mSflKnowledgeBaseDetail.finishRefresh();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_knowledge_base_detail);
        // Binding must come first, because every init step below reads the bound view fields.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so onEvent can arrive at any time between
        // the two calls.
        EventBus.getDefault().register(this);
        showDefaultPopup();

        initTitleBar();

        initKeywordsLabels();

        initFileList();

        // Runs last because it starts the first request, and the adapter created by initFileList
        // must already exist to show the result.
        initRefreshLayout();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受事件处理
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingActivityRefreshBean bean) {
        // Delivered on the main thread. A null event leaves needRefresh unchanged. The flag only
        // takes effect if onResume runs before the next onPause clears it. For example, an event
        // received while another screen is on top leads to one reload when this screen resumes.
        if (null != bean) {
            needRefresh = bean.isResumRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag here means an event received while this screen is in front is dropped
        // at the next pause instead of causing a later reload.
        needRefresh = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is not reset after reloading; onPause resets it.
        if (needRefresh) {
            reloadFirstPage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_title_bar_right_two})
    public void onViewClicked(View view) {
        // Only the back icon has a case, and it closes the activity.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
        }
    }
}
