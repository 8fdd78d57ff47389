/*
 * Hosts three tabs in a ViewPager under a MagicIndicator title bar: live, preview and replay
 * meeting lists, with a count in each tab title. The first load fetches the live counts. On
 * success it stores them, builds the tabs and navigator once, and writes titles with counts; on
 * error it builds the tabs without counts. liveCount decides which of live and preview comes
 * first. Later MeetingLiveCountsEventBean events only refetch counts and rewrite the titles. The
 * arguments read in onCreate choose the initial tab (fragmentType) and a request filter
 * (pageType).
 */
package com.weldetra.zhuyibang.dorteNo.frag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.adapter.FragmentInfoPagerAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.FragmentInfoBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCountsEventBean;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveNumBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.BaseWorkFrag;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.ScaleTransitionPagerTitleView;

import dorteno.repository.DorteNoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议直播
 */
public class MeetingLiveLineFrag extends BaseWorkFrag {


    /**
     * Inflated once and reused on every later createView call.
     */
    private View rootView;

    Unbinder unbinder;
    @BindView(R.id.vp_meeting_live)
    ViewPager mVpMeetingLive;
    @BindView(R.id.indicator_meeting_live)
    net.lucode.hackware.magicindicator.MagicIndicator mIndicatorMeetingLive;


    /**
     * Created once in setupNavigator and bound to the fragments list.
     */
    private FragmentInfoPagerAdapter adapter;
    /**
     * Filled by buildFragments and shared by the pager adapter and the navigator. updateTabTitles
     * rewrites the titles in place.
     */
    private List<FragmentInfoBean> fragments = new ArrayList<>();
    //传递过来的进入的页面标志
    private int fragmentType, pageType;

    /**
     * Null until setupNavigator runs, so notifyNavigatorChanged does nothing before then.
     */
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Live count from the last successful response. When it is above zero, the live tab comes
     * before the preview tab.
     */
    private int liveCount;

    @Override
    public View createView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup, Bundle pBundle) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_meeting_live_line, pViewGroup, false);
        }
        return rootView;
    }

    @Override
    protected void loadData() {
        Logutils.i("MeetingLiveLineFrag", "==initData==");
        // true means this call also builds the tabs and the navigator.
        loadLiveCounts(true);
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        Logutils.i("MeetingLiveLineFrag", "==initView==");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that pageType and fragmentType are set before loadData builds the request
        // and the tabs.
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
        }
        loading = false;
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    private CompositeDisposable disposables = new CompositeDisposable();

    //读取传入的页面参数
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            fragmentType = arguments.getInt("intent_data_meet_fragment_type", 0);
            pageType = arguments.getInt("intent_data_meet_page_type", 0);
        }
    }


    /**
     * Guards loadLiveCounts: a call made while a request is pending is dropped, not queued, so an
     * event that arrives during the first load is lost.
     */
    boolean loading = false;

    private void loadLiveCounts(boolean pIsFirstLoad) {
        if (loading) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        // pageType 2 adds a moduleName filter to the count request.
        if (pageType == 2) {
            params.put("moduleName", "学习园地");
        }
        Disposable disposable = DorteNoRepository.loadLiveNumber(params, new INetResultLister() {
            @Override
            public void netSuccess(Result pResult) {
                loading = false;
                MeetingLiveNumBean data = ((MeetingLiveNumBean) pResult.data);
                // A missing payload is replaced by a default-constructed bean, so the tabs are
                // still built.
                if (data == null) {
                    data = new MeetingLiveNumBean();
                }
                updateTabTitles(data, pIsFirstLoad);
            }

            @Override
            public void netError(Throwable pE, String pS, int pS1) {
                loading = false;
                if (pIsFirstLoad) {
                    // Only the first load builds tabs here, with liveCount still 0, so preview
                    // comes first.
                    setupNavigator();
                }
            }
        });
        disposables.add(disposable);
    }

    //根据参数返回的信息显示有无直播的界面
    private void buildFragments() {
        FragmentInfoBean fragmentInfoBean;
        // Always builds three tabs with type codes 1 preview, 2 live and 3 replay. For example,
        // liveCount 5 gives [live, preview, replay], and 0 gives [preview, live, replay].
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            // Each child receives its tab index and the page type.
            bundle.putInt("advice_feed_back_type", i);
            bundle.putInt("intent_data_meet_page_type", pageType);
            switch (i) {
                case 1:
                    if (liveCount > 0) {
                        MeetingLivePreviewFrag previewFrag = MeetingLivePreviewFrag.newInstance(bundle);
                        fragmentInfoBean = new FragmentInfoBean(getString(R.string.string_live_preview), previewFrag, 1);
                    } else {
                        MeetingLivingFrag livingFrag = MeetingLivingFrag.newInstance(bundle);
                        fragmentInfoBean = new FragmentInfoBean(getString(R.string.string_living), livingFrag, 2);
                    }
                    break;
                case 2:
                    MeetingLivePlayRebackFrag playRebackFrag = MeetingLivePlayRebackFrag.newInstance(bundle);
                    fragmentInfoBean = new FragmentInfoBean(getString(R.string.string_re_play), playRebackFrag, 3);
                    break;
                default:
                    if (liveCount > 0) {
                        MeetingLivingFrag livingFrag = MeetingLivingFrag.newInstance(bundle);
                        fragmentInfoBean = new FragmentInfoBean(getString(R.string.string_living), livingFrag, 2);
                    } else {
                        MeetingLivePreviewFrag previewFrag = MeetingLivePreviewFrag.newInstance(bundle);
                        fragmentInfoBean = new FragmentInfoBean(getString(R.string.string_live_preview), previewFrag, 1);
                    }
                    break;
            }
            fragments.add(fragmentInfoBean);
        }
    }

    //主要作用是 在直播没有未开始和有直播目前直播情况来刷新界面试图、
    private void setupNavigator() {
        // Must run only once, because buildFragments appends three more entries on every call.
        buildFragments();
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = createTitleView(context, index);
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        commonNavigator.setAdjustMode(true);
        mIndicatorMeetingLive.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Inserts a 20dp-wide divider between the title views.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 20);
            }
        });
        // Keeps the indicator in step with the pager's scrolling and page selection.
        ViewPagerHelper.bind(mIndicatorMeetingLive, mVpMeetingLive);
        if (adapter == null) {
            // With this behavior, only the visible child fragment reaches the resumed state.
            adapter = new FragmentInfoPagerAdapter(getChildFragmentManager(), fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mVpMeetingLive.setAdapter(adapter);
            mVpMeetingLive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        }
        // A limit of 3 keeps all three pages alive when switching tabs.
        mVpMeetingLive.setOffscreenPageLimit(3);
        // Maps the requested tab type to its index under the liveCount-dependent order. For
        // example, fragmentType 1 (preview) with liveCount 3 selects index 1, while fragmentType 3
        // (replay) is always index 2.
        if (fragmentType == 1) {
            if (liveCount > 0) {
                mVpMeetingLive.setCurrentItem(1);
            } else {
                mVpMeetingLive.setCurrentItem(0);
            }
        } else if (fragmentType == 2) {
            if (liveCount > 0) {
                mVpMeetingLive.setCurrentItem(0);
            } else {
                mVpMeetingLive.setCurrentItem(1);
            }
        } else if (fragmentType == 3) {
            mVpMeetingLive.setCurrentItem(2);
        } else {
            mVpMeetingLive.setCurrentItem(0);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新标签标题中的数量，pIsFirstLoad 是否是第一次加载
     */
    private void updateTabTitles(MeetingLiveNumBean pMeetingLiveNumBean, boolean pIsFirstLoad) {
        Logutils.i("MeetingLiveLineFrag", "==updateTableTitleCounts===pIsFirstLoad==" + pIsFirstLoad);
        // status1 feeds the preview tab, status2 the live tab and status4 the replay tab.
        int previewCount = pMeetingLiveNumBean.getStatus1();
        int replayCount = pMeetingLiveNumBean.getStatus4();
        // Set before setupNavigator so that the first build orders the tabs by it. Later updates
        // change this value but not the tab order that was already built.
        liveCount = pMeetingLiveNumBean.getStatus2();
        if (pIsFirstLoad) {
            setupNavigator();
        }
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            FragmentInfoBean fragmentInfoBean = fragments.get(i);
            // Titles are matched by tab type rather than position, so they stay correct in either
            // order.
            int type = fragmentInfoBean.mFragmentType;
            String tabTitle;
            int countInt;
            switch (type) {
                case 2:
                    tabTitle = getString(R.string.string_living);
                    countInt = liveCount;
                    break;
                case 3:
                    tabTitle = getString(R.string.string_re_play);
                    countInt = replayCount;
                    break;
                default:
                    tabTitle = getString(R.string.string_live_preview);
                    countInt = previewCount;
            }
            // Caps the shown count, so 120 shows "99+" and 7 shows "7".
            String countStr = countInt > 99 ? "99+" : "" + countInt;
            fragmentInfoBean.title = String.format(getString(R.string.string_format_live_tab), tabTitle, countStr);
        }
        // Rebuilds the title views, which read the updated titles through createTitleView.
        notifyNavigatorChanged();
    }

    public void notifyNavigatorChanged() {
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private ColorTransitionPagerTitleView createTitleView(Context pContext, final int pIndex) {
        ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(pContext);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_text_666666));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_black_333333));
        // pIndex is the navigator position, which matches the order of fragments.
        FragmentInfoBean fragmentInfoBean = fragments.get(pIndex);
        Logutils.i("MeetingLiveLineFrag", "==updateTableTitleCounts===getColorTransitionPagerTitleView=lFragmentInfoBean=" + fragmentInfoBean.title);
        if (fragmentInfoBean != null) {
            colorTransitionPagerTitleView.setText(fragmentInfoBean.title);
            colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            colorTransitionPagerTitleView.setTextSize(18);
            colorTransitionPagerTitleView.setEllipsize(null);
            colorTransitionPagerTitleView.setPadding(0, 0, 0, 0);
        }
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                Logutils.i("MeetingLiveLineFrag", "==updateTableTitleCounts===getColorTransitionPagerTitleView=index=" + pIndex);
                // Tapping a title switches the pager to that tab.
                mVpMeetingLive.setCurrentItem(pIndex);
            }
        });
        return colorTransitionPagerTitleView;
    }

    private LinePagerIndicator createIndicator(Context pContext) {
        LinePagerIndicator indicator = new LinePagerIndicator(pContext);
        // Draws an underline of exactly 20dp instead of one matching the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(pContext, 20));
        indicator.setColors(Color.parseColor("#1989FA"));
        return indicator;
    }

    /**
     * EventBus  回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingLiveCountsEventBean meetingLiveCountsEventBean) {
        if (meetingLiveCountsEventBean != null) {
            // false refreshes only the title counts and leaves the tabs as they are.
            loadLiveCounts(false);
        }
    }

}
