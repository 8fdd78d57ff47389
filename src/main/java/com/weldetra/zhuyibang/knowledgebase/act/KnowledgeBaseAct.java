/*
 * Shows a paged, searchable list of knowledge-base entries, with a side drawer for choosing a
 * category filter, and lets the user open an entry's detail page or toggle its collected state.
 * Typing, pull-to-refresh, the search key, the drawer buttons and a flagged resume all go through
 * requestFirstPage, which resets to page 1 and records the keyword and category. Load-more
 * advances pageNum, and both kinds of load end in requestKnowledgeList. Each list request carries
 * a sequence number and works on its own copy of the list, so only the newest one updates the
 * rows, the refresh and load-more indicators and the empty placeholder. Categories load lazily:
 * the root level on the first list load, and a node's children when a collapsed node that has
 * children is clicked, with only one category request at a time.
 */
package com.weldetra.zhuyibang.knowledgebase.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.adapter.KnowledgeBaseRlvAdapter;
import com.weldetra.zhuyibang.knowledgebase.adapter.KnowledgeBaseClassificationAdapter;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCategoryBean;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseDetailBean;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseListBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.InputUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.knowledgebase.data.KnowledgeBaseRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowledgeBaseAct extends BaseAppAct {

    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right_two)
    ImageView mIvBtnTitleBarRightTwo;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_knowledge_base_collection)
    ImageView mIvBtnKnowledgeBaseCollection;
    @BindView(R.id.iv_btn_knowledge_base_menu)
    ImageView mIvBtnKnowledgeBaseMenu;
    @BindView(R.id.et_search_common)
    EditText mEtSearchCommon;
    @BindView(R.id.tv_btn_knowledge_base_search_cancle)
    TextView mTvBtnKnowledgeBaseSearchCancle;
    @BindView(R.id.ll_search_layout_common)
    LinearLayout mLlSearchLayoutCommon;
    @BindView(R.id.rlv_root_common)
    RecyclerView mRlvRootCommon;
    @BindView(R.id.empt_layout_root_common)
    EmptyLayout mEmptLayoutRootCommon;
    @BindView(R.id.sfl_root_common)
    SmartRefreshLayout mSflRootCommon;
    @BindView(R.id.drawer_layout_knowledge_base)
    DrawerLayout mDrawerLayoutKnowledgeBase;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.rlv_navi_classification)
    RecyclerView mRlvNaviClassification;
    @BindView(R.id.empt_layout_navi_classification)
    EmptyLayout mEmptLayoutNaviClassification;
    @BindView(R.id.tv_btn_navi_confirm)
    TextView mTvBtnNaviConfirm;

    private KnowledgeBaseRlvAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter reads this list object directly, and applyResult refills it in place, so this
     * same instance has to stay in use for the adapter to see new rows.
     */
    private List<KnowledgeBaseListBean> knowledgeList = new ArrayList<>();

    private KnowledgeBaseClassificationAdapter categoryAdapter;
    private LinearLayoutManager categoryLayoutManager;
    /**
     * Handed to the category adapter when it is built; fetched levels reach the tree through
     * categoryAdapter.setChildren, and this class never adds to the list directly.
     */
    private List<KnowledgeBaseCategoryBean> categoryList = new ArrayList<>();

    /**
     * 1-based page number sent with the next list request. requestFirstPage resets it to 1,
     * load-more adds one, and netError and netNoDate take one away. Example: a load-more from page
     * 1 asks for page 2; if that fails, pageNum drops back to 1 and the next load-more asks for
     * page 2 again.
     */
    private int pageNum = 1;
    /**
     * Set by requestFirstPage; load-more requests check it but do not set it.
     */
    private boolean isLoading = false;
    /**
     * Keyword and category of the first-page load in flight, and the number of the latest list
     * request; results of an older request are ignored.
     */
    private String loadingKeyword = "";
    private int loadingCategoryId = 0;
    private int requestSeq = 0;
    /**
     * Set from a MeetingActivityRefreshBean event and cleared in onPause, so only an event that
     * arrives while this screen is paused makes the next onResume reload page 1.
     */
    private boolean needRefresh = false;
    /**
     * Category filter for list requests, copied from the drawer's clickedId on confirm; 0 means no
     * filter, and then no cateId parameter is sent.
     */
    private int categoryId = 0;
    /**
     * Sent as pid by loadCategories. 0 asks for the root level; a drawer click sets it to the
     * clicked category's id before that node's children load.
     */
    private int parentId = 0;
    /**
     * Turns true after the first root-level category response. If that request fails it stays
     * false, and every later requestFirstPage retries the root load.
     */
    private boolean categoriesLoaded = false;
    private boolean canRequest =true;

    /**
     * Starts this screen from any Context, copying the given bundle's entries into the intent
     * extras.
     */
    public static void launch(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, KnowledgeBaseAct.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private void initTitleBar() {
        mTvTitleBar.setText(R.string.string_knowledge_base);
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
        mTvBtnTitleBarRight.setText(R.string.string_collection);
        mTvBtnTitleBarRight.setTextColor(ContextCompat.getColor(this, R.color.color_black_333333));
        // setTextSize with a plain number uses scaled pixels, so the label follows the user's font
        // size setting.
        mTvBtnTitleBarRight.setTextSize(16);
    }

    private void initListeners() {
        // Every edit, deletions included, starts a first-page load. The trim and duplicate check
        // in requestFirstPage drop edits that leave the trimmed keyword unchanged while a load is
        // still running.
        mEtSearchCommon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logutils.i("KnowledgeBaseAct", "====onTextChanged=====");
                requestFirstPage();
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logutils.i("KnowledgeBaseAct", "====afterTextChanged=====");
            }
        });

        mEtSearchCommon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads only for a non-empty keyword but hides the keyboard
                // either way. Returning true consumes the action so the keyboard does not handle
                // it further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mEtSearchCommon.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        requestFirstPage();
                    }
                    InputUtils.hideInput(mEtSearchCommon, KnowledgeBaseAct.this);
                    return true;
                }
                return false;
            }
        });

        mDrawerLayoutKnowledgeBase.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                InputUtils.hideInput(mEtSearchCommon, KnowledgeBaseAct.this);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }
        });
        // The user cannot swipe the drawer open; it opens only through openDrawer, from the menu
        // button.
        mDrawerLayoutKnowledgeBase.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initRefresh() {
        mSflRootCommon.setEnableLoadMore(true);
        // Load-more may fire even when the first page does not fill the screen, for example when
        // fewer than 10 rows came back.
        mSflRootCommon.setEnableLoadMoreWhenContentNotFull(true);
        mSflRootCommon.setOnRefreshListener(refreshLayout -> requestFirstPage());
        mSflRootCommon.setOnLoadMoreListener(refreshLayout -> {
            // No load-more while a first-page load is in flight: it would supersede that load.
            if (isLoading) {
                finishLoadMore();
                return;
            }
            // Advanced before the request so requestKnowledgeList sends the next page; after page
            // 1 it sends pageNum 2.
            pageNum++;
            requestKnowledgeList();
        });
        // The first list load, which also starts the root category load because categoriesLoaded
        // is still false.
        requestFirstPage();
    }

    private void initLists() {
        layoutManager = new LinearLayoutManager(this);
        mRlvRootCommon.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new KnowledgeBaseRlvAdapter(knowledgeList, this, 1);
            // A tap on an item maps to action 1 (open detail) and a tap on its collect control
            // maps to action 2 (toggle collection) in onItemAction.
            adapter.setClickListener(new KnowledgeBaseRlvAdapter.OnItemActionListener() {
                @Override
                public void onItemClick(int position) {
                    onItemAction(position, 1);
                }

                @Override
                public void onCollectClick(int position) {
                    onItemAction(position, 2);
                }
            });
            mRlvRootCommon.setAdapter(adapter);
        }

        categoryLayoutManager = new LinearLayoutManager(this);
        mRlvNaviClassification.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new KnowledgeBaseClassificationAdapter(mRlvNaviClassification, this, categoryList, 0, R.mipmap.icon_arrow_down, R.mipmap.icon_arrow_next);
        // A click always records the node's id as parentId, but only a collapsed node that reports
        // children loads them, at the clicked position. The filter choice itself is read later
        // from categoryAdapter.clickedId on confirm.
        categoryAdapter.setOnItemClickListener((bean, position) -> {
            if (bean != null) {
                parentId = bean.getId();
                if (!bean.isExpand() && bean.isHasChild()) {
                    loadCategories(position);
                }
            }
        });
        mRlvNaviClassification.setAdapter(categoryAdapter);
    }

    public void openDrawer() {
        InputUtils.hideInput(mEtSearchCommon, this);
        if (mDrawerLayoutKnowledgeBase != null) {
            mDrawerLayoutKnowledgeBase.openDrawer(Gravity.START);
        }
    }

    public void closeDrawer() {
        if (mDrawerLayoutKnowledgeBase != null) {
            mDrawerLayoutKnowledgeBase.closeDrawer(Gravity.START);
        }
    }

    /**
     * Shared entry point for every full reload. Example: the user types "a", then "ab" while the
     * first load runs; "ab" differs from loadingKeyword "a", so a second request starts, and
     * applyResult later ignores the first one's result.
     */
    private void requestFirstPage() {
        if (!categoriesLoaded) {
            // Keeps retrying the root categories on each reload until one root response has
            // arrived.
            loadCategories(0);
        }
        // A call for the same keyword and category made while a first-page load is in flight is
        // dropped. finishRefresh also clears isLoading, so the call after that goes through.
        String keyword = mEtSearchCommon.getText().toString().trim();
        if (isLoading && keyword.equals(loadingKeyword) && categoryId == loadingCategoryId) {
            finishRefresh();
            return;
        }
        // Page 1 with isLoading set blocks load-more until finishRefresh runs. The recorded
        // keyword and category feed the duplicate check above.
        pageNum = 1;
        isLoading = true;
        loadingKeyword = keyword;
        loadingCategoryId = categoryId;
        requestKnowledgeList();
    }

    /**
     * Fixed pageSize of 10, and collection is always "false". A copy of knowledgeList goes to the
     * repository, and only the latest request's callbacks copy it back and notify the adapter.
     */
    private void requestKnowledgeList() {
        // Keyword and category are read when the request is built, so a load-more page uses the
        // same filter as the current search box and the confirmed drawer choice.
        String keyword = mEtSearchCommon.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNum", "" + pageNum);
        map.put("collection", "false");
        // cateId is sent only for a positive category and title only for a non-empty keyword, so
        // with neither set the request asks for all entries.
        if (categoryId > 0) {
            map.put("cateId", categoryId + "");
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("title", keyword);
        }

        // Pre-incrementing gives this request a number one above every earlier one. Because the
        // repository gets a copy, a request that a newer one has replaced never changes the list
        // the adapter is showing.
        final int seq = ++requestSeq;
        final List<KnowledgeBaseListBean> target = new ArrayList<>(knowledgeList);
        KnowledgeBaseRepository.getKnowledgeBasePage(map, target, pageNum, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // A stale result returns before touching any indicator, so it cannot end the
                // refresh animation of a newer request.
                if (!applyResult(seq, target)) {
                    return;
                }
                refreshList();
                hideLoadingState();
            }

            @Override
            public void netError(Throwable error, String errorMessage, int errorCode) {
                if (!applyResult(seq, target)) {
                    return;
                }
                // Both indicators stop, and pageNum steps back so the failed page is asked for
                // again on the next load-more; the empty placeholder is left as it was.
                finishLoading();
                pageNum--;
            }

            @Override
            public void netNoDate() {
                if (!applyResult(seq, target)) {
                    return;
                }
                // For a page with no data, pageNum steps back, the rows are redrawn from whatever
                // target held, and the empty placeholder is shown.
                pageNum--;
                refreshList();
                showEmptyView();
            }

            @Override
            public void netNextNoDate() {
                if (!applyResult(seq, target)) {
                    return;
                }
                // With no further pages, the footer switches to its no-more-data state, then the
                // rows are redrawn and the placeholder is hidden.
                if (mSflRootCommon != null) {
                    mSflRootCommon.finishLoadMoreWithNoMoreData();
                }
                refreshList();
                hideLoadingState();
            }
        });
    }

    /**
     * Gate for every list callback. Example: request 3 answers after request 4 has started; 3 !=
     * 4, so this returns false and nothing changes. For the latest request the list is refilled in
     * place, so the adapter keeps reading the same object.
     */
    private boolean applyResult(int seq, List<KnowledgeBaseListBean> target) {
        if (seq != requestSeq) {
            return false;
        }
        knowledgeList.clear();
        knowledgeList.addAll(target);
        return true;
    }

    /**
     * index is the adapter position that receives the children; 0 is used for the root level. The
     * request clears canRequest and both callbacks set it back to true.
     */
    private void loadCategories(final int index) {
        Map<String, String> map = new HashMap<>();
        if(!canRequest){
            return;
        }
        // one category request at a time: a second root load would insert the roots again
        canRequest = false;
        // pid is read when the request starts, so the children belong to the node that was clicked
        // just before.
        map.put("pid", parentId + "");
        KnowledgeBaseRepository.getKnowledgeBaseCategories(map, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                List<KnowledgeBaseCategoryBean> list = (List<KnowledgeBaseCategoryBean>) result.data;
                // Index 0 counts as the root response: it marks the categories as loaded and shows
                // the string_no_look_authority toast when the list is empty.
                if (index == 0) {
                    categoriesLoaded = true;
                    if (list.size() == 0) {
                        CustomToast.makeText(getString(R.string.string_no_look_authority)).show();
                    }
                }
                appendCategories(list, index);
                canRequest =true;
            }

            @Override
            public void netError(Throwable error, String errorMessage, int errorCode) {
                // Without this reset, one failed request would block every later category load,
                // including the root retry from requestFirstPage.
                canRequest =true;
            }
        });
    }

    /**
     * A null or empty list inserts nothing, so a node without children stays as it is. Root
     * results (parentId 0) go in at position 0, and child results go under the clicked position
     * passed as index.
     */
    private void appendCategories(List<KnowledgeBaseCategoryBean> list, int index) {
        if (list == null || list.size() <= 0) {
            return;
        }
        if (parentId == 0) {
            categoryAdapter.setChildren(0, list);
        } else {
            categoryAdapter.setChildren(index, list);
        }
    }

    /**
     * Fetches the entry's detail to get its H5 URL, then opens that URL in StudyParkH5WebAct. The
     * loading dialog shown for the request is dismissed on both outcomes.
     */
    private void openDetail(int id, KnowledgeBaseListBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        showLoadingDialog(false, "");
        KnowledgeBaseRepository.getKnowledgeBaseDetail(map, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                String url = ((KnowledgeBaseDetailBean) result.data).getH5Url();
                Bundle bundle = new Bundle();
                bundle.putInt("web_view_url_type", 13);
                bundle.putString("web_View_Url", url);
                StudyParkH5WebAct.start(KnowledgeBaseAct.this, bundle);
            }

            @Override
            public void netError(Throwable error, String errorMessage, int errorCode) {
                dismissLoadingDialog();
            }
        });
    }

    private void onItemAction(int position, int action) {
        // position indexes knowledgeList directly, which matches the adapter's rows because the
        // adapter was built on this same list. An out-of-range position makes ArrayList.get throw.
        KnowledgeBaseListBean bean = knowledgeList.get(position);
        if (bean != null) {
            int id = bean.getKnowledge().getId();
            if (action == 1) {
                openDetail(id, bean);
            } else if (action == 2) {
                toggleCollection(id, position, bean);
            }
        }
    }

    private void toggleCollection(int knowledgeId, int position, KnowledgeBaseListBean bean) {
        // The current flag is read before the call and passed to getKnowledgeBaseByMode. The row
        // flips only after a successful response, so on failure the item keeps its old state.
        boolean collected = bean.isCollection();
        Map<String, String> map = new HashMap<>();
        map.put("knowledgeId", knowledgeId + "");
        showLoadingDialog(false, "");

        KnowledgeBaseRepository.getKnowledgeBaseByMode(map, collected, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                dismissLoadingDialog();
                bean.setCollection(!collected);
                knowledgeList.set(position, bean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void netError(Throwable error, String errorMessage, int errorCode) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Stops both indicators, which also clears isLoading, then redraws every row.
     */
    private void refreshList() {
        finishLoading();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void finishLoading() {
        finishRefresh();
        finishLoadMore();
    }

    private void finishRefresh() {
        // Cleared here, so every callback that ends a list request through finishLoading also lets
        // load-more run again.
        isLoading = false;
        if (mSflRootCommon != null) {
            mSflRootCommon.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (mSflRootCommon != null) {
            mSflRootCommon.finishLoadMore();
        }
    }

    private void hideLoadingState() {
        mEmptLayoutRootCommon.hide();
    }

    private void showEmptyView() {
        mEmptLayoutRootCommon.showEmpty(R.mipmap.icon_developing_occupation, getString(R.string.string_no_knowledge));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_knowledge_base);
        // Views are bound before the init methods, which all use them.
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy; without that, EventBus would keep a
        // reference to the destroyed screen.
        EventBus.getDefault().register(this);
        showDefaultPopup();
        initTitleBar();
        initListeners();
        // initLists must run before initRefresh, because the first load starts the category
        // request and appendCategories uses categoryAdapter without a null check.
        initLists();
        initRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so setting needRefresh here does not race with onPause or
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingActivityRefreshBean bean) {
        if (bean != null) {
            needRefresh = bean.isResumRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        needRefresh = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            requestFirstPage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.iv_btn_knowledge_base_collection, R.id.iv_btn_knowledge_base_menu, R.id.tv_btn_title_bar_right, R.id.tv_btn_knowledge_base_search_cancle, R.id.tv_btn_navi_cancle, R.id.tv_btn_navi_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.iv_btn_knowledge_base_collection:
                // The collection icon and the title bar's right text both open the collection
                // screen with an empty bundle.
                KnowledgeBaseCollectionAct.launch(this, new Bundle());
                break;
            case R.id.tv_btn_title_bar_right:
                KnowledgeBaseCollectionAct.launch(this, new Bundle());
                break;
            case R.id.iv_btn_knowledge_base_menu:
                openDrawer();
                break;
            case R.id.tv_btn_navi_cancle:
                if (categoryAdapter != null) {
                    // Cancel clears the filter both here and in the adapter's highlighted choice,
                    // redraws the tree, and reloads without cateId.
                    categoryId = 0;
                    categoryAdapter.clickedId = 0;
                    categoryAdapter.notifyDataSetChanged();
                }
                closeDrawer();
                requestFirstPage();
                break;
            case R.id.tv_btn_navi_confirm:
                if (categoryAdapter != null) {
                    // A categoryId that differs from loadingCategoryId passes the duplicate check
                    // in requestFirstPage, even while another load is running.
                    categoryId = categoryAdapter.clickedId;
                }
                closeDrawer();
                requestFirstPage();
                break;
        }
    }
}
