/*
 * Hosts a three-page ViewPager of live-session lists (preview, live, replay) under a
 * MagicIndicator tab strip whose titles show a count for each page. onCreate reads fragmentType
 * and pageType from the arguments. initView binds the views, registers on EventBus and makes the
 * handler. loadData builds the three tab entries, then asks the repository for the counts. The
 * first count reply writes the titles and builds the strip and pager; each later
 * MeetingLiveCountsEventBean reruns the request and redraws the titles through a delayed handler
 * message.
 */
package com.weldetra.zhuyibang.dorteNo.frag;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播专栏布局
 */
public class MeetingLiveLineFragV2 extends BaseWorkFrag {

    /**
     * Inflated once in createView and handed back on later calls, so the same view tree is reused
     * when the view is recreated.
     */
    private View rootView;
    @BindView(R.id.indicator_meeting_live)
    MagicIndicator mIndicatorMeetingLive;
    @BindView(R.id.vp_meeting_live)
    ViewPager mVpMeetingLive;
    Unbinder unbinder;
    /**
     * Three entries in the fixed order preview, live, replay (indexes 0, 1, 2), read by both the
     * pager adapter and the navigator adapter; applyCounts rewrites their titles in place.
     */
    private List<FragmentInfoBean> tabs = new ArrayList<>();
    private FragmentInfoPagerAdapter pagerAdapter;
    /**
     * Set by setupTabs; refreshTabs does nothing while it is null.
     */
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Holds the count request so onDestroyView can dispose it before its callbacks reach views
     * that have been unbound.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Live count (status2) from the last reply; setupTabs uses it to open on the live page when no
     * fragmentType was given.
     */
    private int liveCount;
    private MeetingLiveLineFragV2.WeakHandler handler;
    /**
     * A value of 2 adds a moduleName filter to the count request, and the value is passed on to
     * every child page.
     */
    private int pageType;
    /**
     * Read from the arguments; a value N of 1 to 3 opens page N-1, and any other value falls back
     * to the liveCount rule in setupTabs.
     */
    private int fragmentType;// 1 直播预告 2 直播中 3 回播
    /**
     * Stays false until refreshTabs first runs with an adapter present; that first call only sets
     * it, and only later calls redraw the titles.
     */
    private boolean navigatorReady = false;

    /**
     * Underline of a fixed 18dp width with rounded ends, tinted with the selected colour;
     * MODE_EXACTLY makes the set line width apply instead of the title width.
     */
    private LinePagerIndicator createIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 18));
        linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_blue_select));
        linePagerIndicator.setRoundRadius(4);
        return linePagerIndicator;
    }

    /**
     * Builds the title for one page from tabs.get(position), and a null entry leaves the view
     * without text. Clicking it moves the pager to the same position, so the title order must
     * match the pager adapter's order.
     */
    private ScaleTransitionPagerTitleView createTitleView(Context context, final int position) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_text_666666));
        scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_black_333333));
        FragmentInfoBean fragmentInfoBean = tabs.get(position);
        if (fragmentInfoBean != null) {
            scaleTransitionPagerTitleView.setText(fragmentInfoBean.title);
            scaleTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            scaleTransitionPagerTitleView.setTextSize(18);
            // No ellipsizing, so a title with its count suffix is drawn in full.
            scaleTransitionPagerTitleView.setEllipsize(null);
            scaleTransitionPagerTitleView.setPadding(0, 0, 0, 0);
        }
        scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVpMeetingLive.setCurrentItem(position);
            }
        });
        return scaleTransitionPagerTitleView;
    }

    /**
     * Builds a fresh navigator on each call so the titles written by applyCounts appear, but makes
     * the pager adapter only once. It is called only after the first count request, on success or
     * error, and never after event-driven reloads.
     */
    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        // Adjust mode spreads the three titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        mIndicatorMeetingLive.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // Keeps the indicator in step with pager scrolling and selection.
        ViewPagerHelper.bind(mIndicatorMeetingLive, mVpMeetingLive);

        if (pagerAdapter == null) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
            // state; the other pages stop at started.
            pagerAdapter = new FragmentInfoPagerAdapter(getChildFragmentManager(), tabs, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mVpMeetingLive.setAdapter(pagerAdapter);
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

        // With only three pages, a limit of 3 keeps every page alive once it is created, so
        // switching tabs does not rebuild them.
        mVpMeetingLive.setOffscreenPageLimit(3);

        // Opening page: fragmentType 1, 2 or 3 picks index 0, 1 or 2. Otherwise it opens the live
        // page if the last count showed live sessions (liveCount 2 gives index 1), and else the
        // preview page.
        if (fragmentType == 1) {
            mVpMeetingLive.setCurrentItem(0);
        } else if (fragmentType == 2) {
            mVpMeetingLive.setCurrentItem(1);
        } else if (fragmentType == 3) {
            mVpMeetingLive.setCurrentItem(2);
        } else if (liveCount > 0) {
            mVpMeetingLive.setCurrentItem(1);
        } else {
            mVpMeetingLive.setCurrentItem(0);
        }
    }


    /**
     * Clears tabs before refilling them so a repeated loadData does not stack duplicates. Each
     * child gets its index under advice_feed_back_type and the host's pageType. The third
     * FragmentInfoBean argument (1 preview, 2 live, 3 replay) is the value applyCounts matches on.
     */
    private void buildFragments() {
        tabs.clear();
        for (int i = 0; i < 3; i++) {
            FragmentInfoBean tab = null;
            Bundle bundle = new Bundle();
            bundle.putInt("advice_feed_back_type", i);
            bundle.putInt("intent_data_meet_page_type", pageType);

            if (i == 1) {// 直播中
                MeetingLivingFrag livingFrag = MeetingLivingFrag.newInstance(bundle);
                tab = new FragmentInfoBean(getString(R.string.string_living), livingFrag, 2);
            } else if (i == 2) {// 回放
                MeetingLivePlayRebackFrag playRebackFrag = MeetingLivePlayRebackFrag.newInstance(bundle);
                tab = new FragmentInfoBean(getString(R.string.string_re_play), playRebackFrag, 3);
            } else {// 直播预告
                MeetingLivePreviewFrag previewFrag = MeetingLivePreviewFrag.newInstance(bundle);
                tab = new FragmentInfoBean(getString(R.string.string_live_preview), previewFrag, 1);
            }

            tabs.add(tab);
        }
    }

    /**
     * Fetches the per-status counts. With defaultPage true (first load) it ends by building the
     * tabs; with false (event reload) it only schedules a title redraw. A call made while a
     * request is in flight is dropped, not queued.
     */
    private void loadData(boolean defaultPage) {
        if (requesting) {
            return;
        }
        requesting = true;
        Map<String, String> map = new HashMap<>();
        if (pageType == 2) {
            map.put("moduleName", "学习园地");
        }
        Disposable disposable = DorteNoRepository.loadLiveNumber(map, new INetResultLister() {
            @Override
            public void netError(Throwable e, String msg, int code) {
                requesting = false;
                // On the first load an error still builds the tabs, using the plain titles from
                // buildFragments without counts.
                if (defaultPage) {
                    setupTabs();
                }
            }

            @Override
            public void netSuccess(Result result) {
                requesting = false;
                MeetingLiveNumBean meetingLiveNumBean = (MeetingLiveNumBean) result.data;
                // A missing body is replaced by a new bean so the titles are still rewritten.
                if (meetingLiveNumBean == null) {
                    meetingLiveNumBean = new MeetingLiveNumBean();
                }
                applyCounts(meetingLiveNumBean, defaultPage);
            }
        });
        disposables.add(disposable);

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getInt("intent_data_meet_fragment_type", 0);
            pageType = bundle.getInt("intent_data_meet_page_type", 0);
        }
    }

    public static MeetingLiveLineFragV2 newInstance(Bundle bundle) {
        MeetingLiveLineFragV2 meetingLiveFragment = new MeetingLiveLineFragV2();
        if (bundle != null) {
            meetingLiveFragment.setArguments(bundle);
        }
        return meetingLiveFragment;
    }

    /**
     * Maps status1 to the preview tab, status2 to the live tab and status4 to the replay tab by
     * each entry's mFragmentType, then formats every title as the page name plus its count.
     */
    private void applyCounts(MeetingLiveNumBean meetingLiveNumBean, boolean defaultPage) {
        int status1 = meetingLiveNumBean.getStatus1();
        int status4 = meetingLiveNumBean.getStatus4();
        liveCount = meetingLiveNumBean.getStatus2();
        for (int i = 0; i < tabs.size(); i++) {
            int count = 0;
            String frontTitle = "";
            FragmentInfoBean tab = tabs.get(i);
            if (tab.mFragmentType == 1) {// 直播预告
                frontTitle = getString(R.string.string_live_preview);
                count = status1;
            } else if (tab.mFragmentType == 2) {// 直播中
                frontTitle = getString(R.string.string_living);
                count = liveCount;
            } else if (tab.mFragmentType == 3) {// 回放
                frontTitle = getString(R.string.string_re_play);
                count = status4;
            }

            String countText = "";
            // Counts over 99 are capped in the text: 150 shows as 99+, while 7 shows as 7.
            if (count > 99) {
                countText = "99+";
            } else {
                countText = count + "";
            }

            tab.title = String.format(getString(R.string.string_format_live_tab), frontTitle, countText);
        }
        if (defaultPage) {
            setupTabs();
        } else {
            if (handler != null) {
                // Removing any pending 37 before posting collapses a burst of replies into one
                // redraw, two seconds after the last of them.
                handler.removeMessages(37);
                handler.sendEmptyMessageDelayed(37, 2000);
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_meeting_live_line, container, false);
        }
        return rootView;
    }

    @Override
    protected void loadData() {
        Logutils.i("MeetingLiveLineFrag", "==initData==");
        buildFragments();
        loadData(true);
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView; the handler is made only when none exists.
        EventBus.getDefault().register(this);
        if (handler == null) {
            handler = new MeetingLiveLineFragV2.WeakHandler(this);
        }
        Logutils.i("MeetingLiveLineFrag", "==initView==");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view or request needs fragmentType or pageType.
        readArguments();
    }

    @Override
    public void onDestroyView() {
        // Disposing the request keeps a late reply from calling setupTabs on unbound views.
        // Resetting requesting stops a reply that will never arrive from blocking the next load.
        // Removing message 37 and dropping the handler cancels a pending redraw; initView makes a
        // new handler.
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
        }
        requesting = false;
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (handler != null) {
            handler.removeMessages(37);
            handler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingLiveCountsEventBean bean) {
        if (bean != null) {
            // 局部重新加载
            loadData(false);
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


    /**
     * Holds the fragment only weakly, so a delayed message queued by applyCounts does not keep a
     * destroyed fragment in memory; message 37 redraws the tab titles.
     */
    private static class WeakHandler extends Handler {

        WeakReference<MeetingLiveLineFragV2> viewRef;

        WeakHandler(MeetingLiveLineFragV2 meetingLiveFrag) {
            viewRef = new WeakReference<>(meetingLiveFrag);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 37:
                    MeetingLiveLineFragV2 theFrag = viewRef.get();
                    // Null once the fragment has been collected, and the message is then ignored.
                    if (theFrag != null) {
                        theFrag.refreshTabs();
                    }
                    break;
            }
        }
    }

    /**
     * True from the start of a count request until its success or error callback; loadData returns
     * early while it is set.
     */
    boolean requesting = false;

    public void refreshTabs() {
        if (navigatorAdapter != null) {
            if (navigatorReady) {
                navigatorAdapter.notifyDataSetChanged();
            }
            navigatorReady = true;
        }

    }


}
