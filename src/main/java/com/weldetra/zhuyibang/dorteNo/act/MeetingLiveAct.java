/*
 * Shows two pages in a NoScrollViewPager: a live-line fragment at index 0 and a meeting-activity
 * fragment at index 1, switched by two bottom cards. onCreate binds views, registers with
 * EventBus, reads two int extras, builds the pager, picks the start page and sets the title bar.
 * Later page changes go through onPageSelected into currentPage and updateTitleBar. On the
 * activity page the title bar shows a history-record button that opens the sign-record screen.
 */
package com.weldetra.zhuyibang.dorteNo.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingActivityRefreshBean;
import com.weldetra.zhuyibang.dorteNo.frag.MeetingActivityFrag;
import com.weldetra.zhuyibang.dorteNo.frag.MeetingLiveLineFragV2;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.adapter.TabFragmentPagerBehaviorAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own pager's page changes so the title bar follows the page on screen.
 */
public class MeetingLiveAct extends BaseAppAct implements ViewPager.OnPageChangeListener {

  @BindView(R.id.iv_btn_title_bar_left)
  ImageView mIvBtnTitleBarLeft;
  @BindView(R.id.iv_btn_title_bar_left_close)
  ImageView mIvBtnTitleBarLeftClose;
  @BindView(R.id.tv_btn_title_bar_right)
  TextView mTvBtnTitleBarRight;
  @BindView(R.id.tv_title_bar)
  TextView mTvTitleBar;
  @BindView(R.id.iv_btn_title_bar_right)
  ImageView mIvBtnTitleBarRight;
  @BindView(R.id.rl_head)
  RelativeLayout mRlHead;
  @BindView(R.id.drawer_layout_meeting_live)
  DrawerLayout mDrawerLayoutMeetingLive;
  @BindView(R.id.nsvp_cntent_meeting_live)
  NoScrollViewPager mNsvpCntentMeetingLive;
  @BindView(R.id.iv_meeting_live_line)
  ImageView mIvMeetingLiveLine;
  @BindView(R.id.tv_meeting_live_line)
  AppCompatTextView mTvMeetingLiveLine;
  @BindView(R.id.cv_btn_meeting_live_line)
  CardView mCvBtnMeetingLiveLine;
  @BindView(R.id.iv_meeting_activity)
  ImageView mIvMeetingActivity;
  @BindView(R.id.tv_meeting_activity)
  AppCompatTextView mTvMeetingActivity;
  @BindView(R.id.cv_btn_meeting_activity)
  CardView mCvBtnMeetingActivity;
  @BindView(R.id.ll_btn_navi_living)
  LinearLayout mLlBtnNaviLiving;
  @BindView(R.id.ll_btn_navi_live_preview)
  LinearLayout mLlBtnNaviLivePreview;
  @BindView(R.id.ll_btn_navi_live_playback)
  LinearLayout mLlBtnNaviLivePlayback;

  private TabFragmentPagerBehaviorAdapter pagerAdapter;
  /**
   * Read from the intent with a default of 0. The value 4 opens the meeting-activity page first,
   * and this value and pageType are both passed to the live-line fragment.
   */
  private int fragmentType;
  private int pageType;
  private List<Fragment> fragments = new ArrayList<>();
  /**
   * Index of the shown page, matching the order of the adds in setupViewPager: 0 is live line, 1
   * is meeting activity.
   */
  private int currentPage = 0;

  public static void start(Context context, Bundle bundle) {
    Intent intent = new Intent(context, MeetingLiveAct.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    // If the intent is null, both fields keep 0, which opens the live-line page.
    if (intent != null) {
      fragmentType = intent.getIntExtra("intent_data_meet_fragment_type", 0);
      pageType = intent.getIntExtra("intent_data_meet_page_type", 0);
    }
  }

  private void updateTitleBar() {
    // Example: on page 1 the title reads meeting activity and a 14sp black history-record button
    // appears. On page 0 that button is gone and the live-line title shows.
    if(currentPage == 1) {
      mTvTitleBar.setText(R.string.string_meeting_activity);
      mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
      mTvBtnTitleBarRight.setText(R.string.string_history_record);
      mTvBtnTitleBarRight.setTextSize(14);
      mTvBtnTitleBarRight.setTextColor(getResources().getColor(R.color.color_black));
      mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
    } else {
      mTvBtnTitleBarRight.setVisibility(View.GONE);
      mTvTitleBar.setText(R.string.string_live_line);
    }

    // Runs on every title update, so the drawer stays locked closed on either page.
    mDrawerLayoutMeetingLive.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  private void setupViewPager() {
    // Cleared so a repeated call would not stack a second pair of fragments after the first.
    fragments.clear();

    Bundle bundle = new Bundle();
    bundle.putInt("intent_data_meet_fragment_type", fragmentType);
    bundle.putInt("intent_data_meet_page_type", pageType);
    fragments.add(MeetingLiveLineFragV2.newInstance(bundle));
    fragments.add(MeetingActivityFrag.newInstance(new Bundle()));
    // With this behavior only the page on screen is moved to resumed; the other fragment stops at
    // started.
    pagerAdapter = new TabFragmentPagerBehaviorAdapter(getSupportFragmentManager(), fragments, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    mNsvpCntentMeetingLive.setAdapter(pagerAdapter);
    mNsvpCntentMeetingLive.addOnPageChangeListener(this);
  }

  private void showTabBottom(int position, boolean livelineSelected, boolean activitySelected) {
    Logutils.i("MeetingLiveAct","=showTabBottom==pPI=="+position);
    // Switches with no animation. If the position differs from the current item, the pager fires
    // onPageSelected, which updates currentPage and the title bar.
    mNsvpCntentMeetingLive.setCurrentItem(position, false);
    // Both callers pass exactly one true flag, so only one card's icon and label look selected.
    mIvMeetingLiveLine.setSelected(livelineSelected);
    mTvMeetingLiveLine.setSelected(livelineSelected);
    mIvMeetingActivity.setSelected(activitySelected);
    mTvMeetingActivity.setSelected(activitySelected);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_meeting_live);
    ButterKnife.bind(this);
    // Unregistered in onDestroy. EventBus requires a @Subscribe method on the class for register
    // to succeed, and onEvent is that method.
    EventBus.getDefault().register(this);
    readIntentExtras();

    showDefaultPopup();
    // The pager must exist before the card clicks below, because showTabBottom sets its current
    // item.
    setupViewPager();
    // Example: fragmentType 4 sets currentPage to 1 and selects the activity card. 0 or any other
    // value selects the live-line card at page 0.
    if (fragmentType == 4) {
      currentPage = 1;
      onViewClicked(mCvBtnMeetingActivity);
    } else {
      onViewClicked(mCvBtnMeetingLiveLine);
    }

    // Needed because selecting page 0 on a pager already at 0 fires no onPageSelected, so the
    // title would otherwise stay unset.
    updateTitleBar();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  @Override
  public void onPageSelected(int i) {
    // Also reached through showTabBottom's setCurrentItem, not only through other page changes.
    currentPage = i;
    updateTitleBar();
  }

  @Override
  public void onPageScrollStateChanged(int i) {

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

  /**
   * Invoked for the listed ids and called directly from onCreate with a card view. Back finishes
   * the activity, and the history-record button opens the sign-record screen with an empty bundle.
   */
  @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right, R.id.cv_btn_meeting_live_line,
      R.id.cv_btn_meeting_activity, R.id.ll_btn_navi_living, R.id.ll_btn_navi_live_preview,
      R.id.ll_btn_navi_live_playback})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_btn_title_bar_left:
        finish();
        break;
      case R.id.tv_btn_title_bar_right:
        DorteNoSignRecordAct.start(this, new Bundle());
        break;
      case R.id.cv_btn_meeting_live_line:
        showTabBottom(0, true, false);
        break;
      case R.id.cv_btn_meeting_activity:
        showTabBottom(1, false, true);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MeetingActivityRefreshBean bean) {
  }
}
