/*
 * Hosts a three-tab task list, with a search box above the pages and a TaskPromotionListAllFrag on
 * each page. A MagicIndicator title strip is bound to the ViewPager. Each tab position is also the
 * fragment type that postSearchEvent puts in the TaskFragRefreshEventBean it sends over EventBus.
 * Typing posts the box text for the current tab at once. Switching tabs goes through applySearch,
 * which reposts only if that tab's last words differ or a refresh is pending. A TaskEventBean
 * marks all tabs for refresh; onResume refreshes the current tab, and the others catch up when
 * selected.
 */
package com.weldetra.zhuyibang.taskManage.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.adapter.FragmentInfoPagerAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.FragmentInfoBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.InputUtils;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.taskManage.bean.TaskEventBean;
import com.weldetra.zhuyibang.taskManage.bean.TaskFragRefreshEventBean;
import com.weldetra.zhuyibang.taskManage.frag.TaskPromotionListAllFrag;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListAct extends BaseAppAct {
    @BindView(R.id.indicator_task_history)
    MagicIndicator mIndicatorAdviceHistory;
    @BindView(R.id.et_task_history_search)
    EditText mEtTaskHistorySearch;
    @BindView(R.id.vp_task_history)
    ViewPager mVpAdviceHistory;
    @BindView(R.id.tv_btn_task_search_cancle)
    TextView mTvBtnTaskSearchCancle;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    /**
     * The index in this list is the tab and page position (0 all, 1 unfinished, 2 finished), and
     * initFragments fills it once.
     */
    private List<FragmentInfoBean> fragmentInfos = new ArrayList<>();
    private FragmentInfoPagerAdapter pagerAdapter;
    // 默认显示全部列表
    private int currentTabIndex = 0;
    //是否resume刷新数据
    private boolean resumeRefresh = false;
    /**
     * A TaskEventBean sets these flags, and each one is cleared when its tab reposts its search. A
     * tab that is not visible at resume therefore still refreshes the next time it is selected.
     */
    private boolean allTabRefreshPending = false;
    private boolean unfinishedTabRefreshPending = false;
    private boolean finishedTabRefreshPending = false;
    /**
     * These hold the last search words posted for each tab; applySearch compares them with the box
     * text so that an unchanged search is not posted again.
     */
    private String allTabSearchWords = "";
    private String unfinishedTabSearchWords = "";
    private String finishedTabSearchWords = "";

    /**
     * Launches this activity; a null bundle simply adds no extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TaskListAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_list);
        // Binding comes first because initTitleBar, setupTabs and setupSearchListeners all use the
        // bound views.
        ButterKnife.bind(this);
        initTitleBar();
        setupTabs();
        setupSearchListeners();
        // The registration lasts until onDestroy, so a TaskEventBean is also delivered while the
        // activity is paused in the background.
        EventBus.getDefault().register(this);
        showDefaultPopup();
    }

    private void initTitleBar() {
        mTvTitleBar.setText("任务列表");
    }

    private void setupTabs() {
        // Fragments are built before the navigator because its adapter count and titles read
        // fragmentInfos.
        initFragments();
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentInfos == null ? 0 : fragmentInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                return createTitleView(context, position);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        // Adjust mode spreads the title views across the indicator's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        mIndicatorAdviceHistory.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so this divider only adds 20dp of empty
        // space between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(TaskListAct.this, 20.0d);
            }
        });
        // Keeps the indicator and pager in step: swiping moves the indicator, and title clicks
        // move the pager.
        ViewPagerHelper.bind(mIndicatorAdviceHistory, mVpAdviceHistory);
        // The guard attaches the adapter and page listener only once, even if setupTabs runs
        // again.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(), fragmentInfos);
            mVpAdviceHistory.setAdapter(pagerAdapter);
            mVpAdviceHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The index is updated before applySearch, so the event it posts is tagged
                    // with the newly selected tab.
                    currentTabIndex = position;
                    applySearch();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // With three pages, a limit of 3 keeps all three tab fragments attached rather than
        // recreating them when swiping.
        mVpAdviceHistory.setOffscreenPageLimit(3);
        mVpAdviceHistory.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Titles are black when idle and blue when selected. Clicking a title selects its page, which
     * fires onPageSelected only if the page actually changes.
     */
    private ColorTransitionPagerTitleView createTitleView(Context context, final int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(this, R.color.color_black));
        titleView.setSelectedColor(ContextCompat.getColor(this, R.color.color_blue_select));
        FragmentInfoBean fragmentInfo = fragmentInfos.get(position);
        if (fragmentInfo != null) {
            titleView.setText(fragmentInfo.title);
            titleView.setTextSize(16f);
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVpAdviceHistory.setCurrentItem(position);
            }
        });
        return titleView;
    }

    private LinePagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the underline at the fixed 20dp width set below rather than matching
        // the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0d));
        indicator.setColors(Color.parseColor("#1989FA"));
        return indicator;
    }

    private void initFragments() {
        // Builds one fragment per tab, passing the tab index 0, 1 or 2 under the key
        // advice_feed_back_type and pairing it with that tab's title.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("advice_feed_back_type", i);
            TaskPromotionListAllFrag fragment = TaskPromotionListAllFrag.newInstance(bundle);
            FragmentInfoBean fragmentInfo = null;
            switch (i) {
                case 0:
                    fragmentInfo = new FragmentInfoBean(" 全部 ", fragment);
                    break;
                case 1:
                    fragmentInfo = new FragmentInfoBean("未完成", fragment);
                    break;
                case 2:
                    fragmentInfo = new FragmentInfoBean("已完成", fragment);
                    break;
                default:
                    break;
            }
            fragmentInfos.add(fragmentInfo);
        }
    }

    private void setupSearchListeners() {
        //===监听文字变化,做搜索框逻辑
        mEtTaskHistorySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logutils.i("TaskListAct", "====onTextChanged=====");
                String searchWord = mEtTaskHistorySearch.getText().toString().trim();
                // 更新当前Tab的搜索文字
                if (currentTabIndex == 0) {
                    allTabSearchWords = searchWord;
                } else if (currentTabIndex == 1) {
                    unfinishedTabSearchWords = searchWord;
                } else if (currentTabIndex == 2) {
                    finishedTabSearchWords = searchWord;
                }
                postSearchEvent(searchWord);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logutils.i("TaskListAct", "====afterTextChanged=====");
            }
        });
        // The IME search key posts the text again only when it is non-empty, then hides the
        // keyboard. Returning true consumes that action; any other action returns false so default
        // handling applies.
        mEtTaskHistorySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String searchWord = mEtTaskHistorySearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchWord)) {
                        postSearchEvent(searchWord);
                    }
                    InputUtils.hideInput(mEtTaskHistorySearch, TaskListAct.this);
                    return true;
                }
                return false;
            }
        });

        mEtTaskHistorySearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logutils.i("TaskListAct", "===mEtTaskHistorySearch===hasFocus===" + hasFocus);
                // The cancel button is visible only while the box has focus.
                if (hasFocus) {
                    mTvBtnTaskSearchCancle.setVisibility(View.VISIBLE);
                } else {
                    mTvBtnTaskSearchCancle.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_task_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.tv_btn_task_search_cancle:
                // Clearing the text fires onTextChanged, which posts an empty search for the
                // current tab. Dropping focus then hides the cancel button through the focus
                // listener.
                mEtTaskHistorySearch.getText().clear();
                mEtTaskHistorySearch.clearFocus();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskEventBean event) {
        if (event != null) {
            resumeRefresh = event.isResumeRefresh();
            allTabRefreshPending = resumeRefresh;
            unfinishedTabRefreshPending = resumeRefresh;
            finishedTabRefreshPending = resumeRefresh;
        }
    }

    @Override
    protected void onPause() {
        // Everything armed while in the foreground is dropped here. Only a TaskEventBean delivered
        // after pausing triggers the refresh on the next onResume.
        super.onPause();
        resumeRefresh = false;
        allTabRefreshPending = false;
        unfinishedTabRefreshPending = false;
        finishedTabRefreshPending = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reposts the current box text for the visible tab only and clears just that tab's flag;
        // the other tabs stay pending for applySearch. resumeRefresh itself stays set until the
        // next onPause.
        if (resumeRefresh) {
            String searchWord = mEtTaskHistorySearch.getText().toString().trim();
            postSearchEvent(searchWord);
            switch (currentTabIndex) {
                case 0:
                    allTabRefreshPending = false;
                    break;
                case 1:
                    unfinishedTabRefreshPending = false;
                    break;
                case 2:
                    finishedTabRefreshPending = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called on page selection to bring the new tab up to date. Example: after searching 'abc' on
     * tab 0, switching to tab 1 (stored words empty) finds them different, stores 'abc' for tab 1
     * and posts it with type 1. Switching back to tab 0 then finds 'abc' unchanged and, with no
     * pending refresh, posts nothing.
     */
    private void applySearch() {
        String currentSearchWord = mEtTaskHistorySearch.getText().toString().trim();
        switch (currentTabIndex) {
            case 0:
                if (!TextUtils.equals(allTabSearchWords, currentSearchWord) || allTabRefreshPending) {
                    allTabSearchWords = currentSearchWord;
                    postSearchEvent(allTabSearchWords);
                    allTabRefreshPending = false;
                }
                break;
            case 1:
                if (!TextUtils.equals(unfinishedTabSearchWords, currentSearchWord) || unfinishedTabRefreshPending) {
                    unfinishedTabSearchWords = currentSearchWord;
                    postSearchEvent(unfinishedTabSearchWords);
                    unfinishedTabRefreshPending = false;
                }
                break;
            case 2:
                if (!TextUtils.equals(finishedTabSearchWords, currentSearchWord) || finishedTabRefreshPending) {
                    finishedTabSearchWords = currentSearchWord;
                    postSearchEvent(finishedTabSearchWords);
                    finishedTabRefreshPending = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each search goes out as a new TaskFragRefreshEventBean tagged with currentTabIndex, so
     * callers must set the index before posting.
     */
    private void postSearchEvent(String searchWord) {
        TaskFragRefreshEventBean event = new TaskFragRefreshEventBean();
        event.setSearchWords(searchWord);
        event.setFragmentType(currentTabIndex);
        EventBus.getDefault().post(event);
    }
}
