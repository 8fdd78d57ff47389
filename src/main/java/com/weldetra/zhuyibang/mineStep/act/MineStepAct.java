/*
 * Shows a two-page screen in one activity: a NoScrollViewPager holds a step-count fragment and a
 * sport fragment, and two card buttons switch between them. onCreate binds the views, builds the
 * pages, then selects the first card. Each card click goes through onViewClicked into
 * showTabBottom, which jumps the pager and sets the selected state on the matching icon and label.
 * The page-change callbacks and lifecycle overrides add nothing beyond their super calls.
 */
package com.weldetra.zhuyibang.mineStep.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.mineStep.frag.MineStepNumberFrag;
import com.weldetra.zhuyibang.mineStep.frag.MineStepSportFrag;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.adapter.TabFragmentPagerAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.widget.NoScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的步数
 */
public class MineStepAct extends BaseAppAct implements ViewPager.OnPageChangeListener {
    /**
     * Starts the activity with the given extras; bundle must not be null, because Intent.putExtras
     * copies from it.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent i = new Intent(context, MineStepAct.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @BindView(R.id.nsvp_cpntent_step)
    NoScrollViewPager mNsvpCpntentStep;

    @BindView(R.id.iv_step_number)
    ImageView mIvStepNumber;
    @BindView(R.id.tv_step_number)
    AppCompatTextView mTvStepNumber;
    @BindView(R.id.cv_step_number)
    CardView mCvStepNumber;
    @BindView(R.id.iv_step_mine_sport)
    ImageView mIvStepMineSport;
    @BindView(R.id.tv_step_mine_sport)
    AppCompatTextView mTvStepMineSport;
    @BindView(R.id.cv_step_mine_sport)
    CardView mCvStepMineSport;

    private List<Fragment> fragments = new ArrayList<>();

    private TabFragmentPagerAdapter pagerAdapter;

    /**
     * 初始化主页面
     */
    private void initViewPager() {
        // Clearing first keeps the list at exactly two pages if this runs again. Index 0 is the
        // step page and index 1 the sport page, matching the positions onViewClicked passes.
        fragments.clear();
        fragments.add(MineStepNumberFrag.newInstance(new Bundle()));
        fragments.add(MineStepSportFrag.newInstance(new Bundle()));

        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mNsvpCpntentStep.setAdapter(pagerAdapter);
        mNsvpCpntentStep.addOnPageChangeListener(this);

        // 设置ViewPager最大缓存的页面个数
        mNsvpCpntentStep.setOffscreenPageLimit(4);
    }

    /**
     * 底部tab显示
     *
     * @param pCurrentItem pCurrentItem
     */
    private void showTabBottom(int pCurrentItem, boolean pIvStepNumber, boolean pIvStepMineSport) {
        Logutils.i("MineStepAct", "=showTabBottom==pPI==" + pCurrentItem);
        // Passing false jumps straight to the page with no scroll animation. Both callers pass
        // opposite flags, so only one tab's icon and label are selected at a time.
        mNsvpCpntentStep.setCurrentItem(pCurrentItem, false);

        mIvStepNumber.setSelected(pIvStepNumber);
        mTvStepNumber.setSelected(pIvStepNumber);

        mIvStepMineSport.setSelected(pIvStepMineSport);
        mTvStepMineSport.setSelected(pIvStepMineSport);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inherited flag already holds false while the base
        // class's onCreate runs.
        immersionEnabled = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_step);

        // Fills the @BindView fields; every use of them, starting with initViewPager, must come
        // after this call.
        ButterKnife.bind(this);

        ImmersionBar.with(this).transparentStatusBar().init();

        showDefaultPopup();

        initViewPager();

        // Selects the step page on start by calling the click handler directly, which skips the
        // debouncing listener. This must follow initViewPager so the pager already has its
        // adapter.
        onViewClicked(mCvStepNumber);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.cv_step_number, R.id.cv_step_mine_sport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_step_number:
                //步数
                showTabBottom(0, true, false);
                break;
            case R.id.cv_step_mine_sport:
                //我的运动
                showTabBottom(1, false, true);
                break;
            default:
                break;

        }
    }
}
