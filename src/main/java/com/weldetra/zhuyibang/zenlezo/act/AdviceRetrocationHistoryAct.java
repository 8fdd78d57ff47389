/*
 * Shows the feedback history screen as three swipeable tabs, each an AdviceHistoryRecordAllFrag
 * given a type value of 0, 1 or 2 in its arguments. onCreate sets the layout, binds the views,
 * sets the title and then calls initViewPagerAndIndicator, which fills mFragmentInfos and hands
 * that one list to both the MagicIndicator tab strip and the ViewPager. The strip reads titles
 * from it and the pager adapter reads fragments from it. ViewPagerHelper moves the indicator as
 * the pager swipes, and each title's click listener moves the pager.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.adapter.FragmentInfoPagerAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.FragmentInfoBean;
import com.weldetra.zhuyibang.zenlezo.frag.AdviceHistoryRecordAllFrag;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * <p>建议反馈-历史记录</p>
 */

public class AdviceRetrocationHistoryAct extends BaseAppAct{
    /**
     * No extras are passed, so the tabs are built the same way on every visit.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,AdviceRetrocationHistoryAct.class);
        context.startActivity(intent);
    }
    /**
     * Filled in by ButterKnife.bind in onCreate and null before it; of the title bar views, only
     * the left icon and the title text are used here.
     */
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
    @BindView(R.id.vp_advice_history)
    ViewPager mVpAdviceHistory;
    @BindView(R.id.indicator_advice_history)
    MagicIndicator mIndicatorAdviceHistory;

    /**
     * Index last reported by onPageSelected; it starts at 0 and only the page change listener
     * writes it.
     */
    private int mCurrentPosition;
    /**
     * Ordered tab list shared by the navigator adapter and the pager adapter; entry i is both
     * title i and page i.
     */
    private List<FragmentInfoBean> mFragmentInfos;
    private FragmentInfoPagerAdapter mPagerAdapter;
    public AdviceRetrocationHistoryAct() {
        mFragmentInfos = new ArrayList<>();
    }
    private void initTitleBar(){
        mTvTitleBar.setText(R.string.string_history_record);
    }
    /**
     * Meant to run once from onCreate after binding: it appends to mFragmentInfos without clearing
     * it, so a second call would add three more tabs.
     */
    private void initViewPagerAndIndicator(){
        // The type value put in each Bundle equals the loop index: 0 goes with the all title, 1
        // with the problem sheet title and 2 with the advice and suggestion title.
        for (int i = 0; i<3;i++){
            FragmentInfoBean bean = null;
            Bundle bundle = new Bundle();
            switch (i){
                case 0:
                    bundle.putInt("advice_feed_back_type",0);
                    AdviceHistoryRecordAllFrag frag0 = AdviceHistoryRecordAllFrag.newInstance(bundle);
                    bean = new FragmentInfoBean(getString(R.string.string_all),frag0);
                    break;
                case 1:
                    bundle.putInt("advice_feed_back_type",1);
                    AdviceHistoryRecordAllFrag frag1 = AdviceHistoryRecordAllFrag.newInstance(bundle);
                    bean = new FragmentInfoBean(getString(R.string.string_problem_sheet),frag1);
                    break;
                case 2:
                    bundle.putInt("advice_feed_back_type",2);
                    AdviceHistoryRecordAllFrag frag2 = AdviceHistoryRecordAllFrag.newInstance(bundle);
                    bean = new FragmentInfoBean(getString(R.string.string_advice_and_suggestion),frag2);
                    break;
                default:
                    bundle.putInt("advice_feed_back_type",0);
                    AdviceHistoryRecordAllFrag frag4 = AdviceHistoryRecordAllFrag.newInstance(bundle);
                    bean = new FragmentInfoBean(getString(R.string.string_all),frag4);
                    break;


            }
            mFragmentInfos.add(bean);
        }
        // The navigator builds one title view per list entry and a single line indicator from the
        // adapter below.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentInfos == null ? 0 : mFragmentInfos.size();
            }

            // Called for each index from 0 to getCount minus 1; the title blends between black and
            // the selected blue as the pager scrolls, and tapping it selects the same index in the
            // pager.
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_blue_select));
                FragmentInfoBean info = mFragmentInfos.get(position);
                if (info!=null){
                    colorTransitionPagerTitleView.setText(mFragmentInfos.get(position).title);
                    colorTransitionPagerTitleView.setTextSize(16);
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpAdviceHistory.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline a fixed 20 dp wide under the selected title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context,20.0));
                indicator.setColors(getResources().getColor(R.color.color_blue_select));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles across the whole strip width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        mIndicatorAdviceHistory.setNavigator(commonNavigator);
        // The title container exists only once setNavigator has attached the navigator, so this
        // styling must come after it. The divider is a ColorDrawable with no colour set, so it
        // draws nothing and just adds a 20 dp gap between neighbouring titles, the width the
        // LinearLayout reads from getIntrinsicWidth.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable(){
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(AdviceRetrocationHistoryAct.this,20.0);
            }
        });
        // Feeds the pager's scroll and selection events to the indicator so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(mIndicatorAdviceHistory,mVpAdviceHistory);

        // The adapter gets the same list as the navigator, so page i matches title i.
        if (mPagerAdapter == null){
            mPagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(),mFragmentInfos);
            mVpAdviceHistory.setAdapter(mPagerAdapter);
            mVpAdviceHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // A limit of 3 keeps up to three pages alive on each side of the current one, so with
        // three tabs no tab fragment is torn down when switching.
        mVpAdviceHistory.setOffscreenPageLimit(3);
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before the init calls, since
        // both init methods use bound views.
        setContentView(R.layout.act_advice_retroaction_history);
        ButterKnife.bind(this);
        //初始化头部标题
        initTitleBar();
        //初始化viewpager 和MagiciIndicator
        initViewPagerAndIndicator();
        showDefaultPopup();
    }

    @OnClick({R.id.iv_btn_title_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
