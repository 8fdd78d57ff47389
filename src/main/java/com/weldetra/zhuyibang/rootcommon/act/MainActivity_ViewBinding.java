/*
 * Looks up the views of MainActivity's layout under a given root and writes them into the
 * activity's fields. It also sends clicks on thirteen of them (four tab cards, eight work-status
 * rows and one image button) to the activity's onViewClicked. The constructor does all binding in
 * one pass and keeps a private reference to each clickable view. unbind later uses those
 * references to clear the activity's fields and detach the listeners, and it may run only once per
 * binding.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the binding as released and
   * makes a second unbind throw.
   */
  private MainActivity target;

  /**
   * This and the other View fields below are filled only for views that get a click listener, so
   * unbind can detach that listener later; nothing else reads them.
   */
  private View viewIvBtnMainAi;

  private View viewWorkStatusHaveARest;

  private View viewWorkStatusConcertrate;

  private View viewCvMainTab1;

  private View viewCvMainTab2;

  private View viewCvMainTab3;

  private View viewCvMainTabMine;

  private View viewWorkStatusBusinessing;

  private View viewWorkStatusBusy;

  private View viewWorkStatusAskingForLeave;

  private View viewWorkStatusMeeting;

  private View viewWorkStatusOuting;

  private View viewWorkStatusNo;

  /**
   * Every lookup searches source by an R id, so source must already hold the inflated layout. The
   * description string is the text used in the exception thrown when the id is absent or the view
   * has the wrong class, so one bad id stops binding partway.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view: it is found untyped, cast into the activity's
    // field, saved into a private field, and given a listener.
    View view;
    target.mNsvpCntent = Utils.findRequiredViewAsType(source, R.id.nsvp_cntent, "field 'mNsvpCntent'", NoScrollViewPager.class);
    target.mIvMainTab1 = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_1, "field 'mIvMainTab1'", ImageView.class);
    target.mTvMainTab1 = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_1, "field 'mTvMainTab1'", AppCompatTextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // untyped View is needed both for the saved field and for the listener.
    view = Utils.findRequiredView(source, R.id.cv_main_tab_1, "field 'mCvMainTab1' and method 'onViewClicked'");
    target.mCvMainTab1 = Utils.castView(view, R.id.cv_main_tab_1, "field 'mCvMainTab1'", CardView.class);
    viewCvMainTab1 = view;
    // DebouncingOnClickListener drops clicks that arrive back to back, so a quick double tap gives
    // one onViewClicked call. The anonymous class captures target, which is why unbind must remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners pass the clicked view to the same handler, so the activity must
        // tell them apart by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mIvMainTab2 = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_2, "field 'mIvMainTab2'", ImageView.class);
    target.mTvMainTab2 = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_2, "field 'mTvMainTab2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_main_tab_2, "field 'mCvMainTab2' and method 'onViewClicked'");
    target.mCvMainTab2 = Utils.castView(view, R.id.cv_main_tab_2, "field 'mCvMainTab2'", CardView.class);
    viewCvMainTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMainTab3 = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_3, "field 'mIvMainTab3'", ImageView.class);
    target.mTvMainTab3 = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_3, "field 'mTvMainTab3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_main_tab_3, "field 'mCvMainTab3' and method 'onViewClicked'");
    target.mCvMainTab3 = Utils.castView(view, R.id.cv_main_tab_3, "field 'mCvMainTab3'", CardView.class);
    viewCvMainTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMainTabMine = Utils.findRequiredViewAsType(source, R.id.iv_main_tab_mine, "field 'mIvMainTabMine'", ImageView.class);
    target.mTvMainTabMine = Utils.findRequiredViewAsType(source, R.id.tv_main_tab_mine, "field 'mTvMainTabMine'", AppCompatTextView.class);
    // Each of the four tabs binds an ImageView, an AppCompatTextView and a clickable CardView.
    // Only the CardView receives clicks.
    view = Utils.findRequiredView(source, R.id.cv_main_tab_mine, "field 'mCvMainTabMine' and method 'onViewClicked'");
    target.mCvMainTabMine = Utils.castView(view, R.id.cv_main_tab_mine, "field 'mCvMainTabMine'", CardView.class);
    viewCvMainTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer, refresh layout and list get no listener, so they have no saved View field and
    // are released only by nulling the activity's fields.
    target.mDrawerLayoutMessageStatusSet = Utils.findRequiredViewAsType(source, R.id.drawer_layout_message_status_set, "field 'mDrawerLayoutMessageStatusSet'", DrawerLayout.class);
    target.mSfl_nav_org = Utils.findRequiredViewAsType(source, R.id.sfl_nav_org, "field 'mSfl_nav_org'", SmartRefreshLayout.class);
    target.mRlv_nav_org = Utils.findRequiredViewAsType(source, R.id.rlv_nav_org, "field 'mRlv_nav_org'", RecyclerView.class);
    // The eight status rows are bound in an order different from their field declarations. This is
    // harmless because each lookup and each listener is independent of the others.
    view = Utils.findRequiredView(source, R.id.ll_btn_message_work_status_busy, "field 'mLlBtnMessageWorkStatusBusy' and method 'onViewClicked'");
    target.mLlBtnMessageWorkStatusBusy = Utils.castView(view, R.id.ll_btn_message_work_status_busy, "field 'mLlBtnMessageWorkStatusBusy'", LinearLayout.class);
    viewWorkStatusBusy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_message_work_status_meeting, "field 'mLlBtnMessageWorkStatusMeeting' and method 'onViewClicked'");
    target.mLlBtnMessageWorkStatusMeeting = Utils.castView(view, R.id.ll_btn_message_work_status_meeting, "field 'mLlBtnMessageWorkStatusMeeting'", LinearLayout.class);
    viewWorkStatusMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_message_work_status_asking_for_leave, "field 'mLlBtnMessageWorkStatusAskingForLeave' and method 'onViewClicked'");
    target.mLlBtnMessageWorkStatusAskingForLeave = Utils.castView(view, R.id.ll_btn_message_work_status_asking_for_leave, "field 'mLlBtnMessageWorkStatusAskingForLeave'", LinearLayout.class);
    viewWorkStatusAskingForLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_message_work_status_businessing, "field 'mLlBtnMessageWorkStatusBusinessing' and method 'onViewClicked'");
    target.mLlBtnMessageWorkStatusBusinessing = Utils.castView(view, R.id.ll_btn_message_work_status_businessing, "field 'mLlBtnMessageWorkStatusBusinessing'", LinearLayout.class);
    viewWorkStatusBusinessing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_message_work_status_outing, "field 'mLlBtnMessageWorkStatusOuting' and method 'onViewClicked'");
    target.mLlBtnMessageWorkStatusOuting = Utils.castView(view, R.id.ll_btn_message_work_status_outing, "field 'mLlBtnMessageWorkStatusOuting'", LinearLayout.class);
    viewWorkStatusOuting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_message_work_status_have_a_rest, "field 'mLlBtnMessageWorkStatusHaveARest' and method 'onViewClicked'");
    target.mLlBtnMessageWorkStatusHaveARest = Utils.castView(view, R.id.ll_btn_message_work_status_have_a_rest, "field 'mLlBtnMessageWorkStatusHaveARest'", LinearLayout.class);
    viewWorkStatusHaveARest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_message_work_status_concertrate, "field 'mLlBtnMessageWorkStatusConcertrate' and method 'onViewClicked'");
    target.mLlBtnMessageWorkStatusConcertrate = Utils.castView(view, R.id.ll_btn_message_work_status_concertrate, "field 'mLlBtnMessageWorkStatusConcertrate'", LinearLayout.class);
    viewWorkStatusConcertrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the eight status rows. Like the others, it reports to onViewClicked rather than to a
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.ll_btn_message_work_status_no, "field 'mLlBtnMessageWorkStatusNo' and method 'onViewClicked'");
    target.mLlBtnMessageWorkStatusNo = Utils.castView(view, R.id.ll_btn_message_work_status_no, "field 'mLlBtnMessageWorkStatusNo'", LinearLayout.class);
    viewWorkStatusNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only. With no listener, unbind only nulls the activity's field.
    target.mTvTabMessageUnReadCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_message_un_read_count, "field 'mTvTabMessageUnReadCount'", TextView.class);
    // The only ImageView that takes clicks. It follows the same find, cast, save and listen
    // sequence as the cards and rows.
    view = Utils.findRequiredView(source, R.id.iv_btn_main_ai, "field 'mIvBtnMainAi' and method 'onViewClicked'");
    target.mIvBtnMainAi = Utils.castView(view, R.id.iv_btn_main_ai, "field 'mIvBtnMainAi'", ImageView.class);
    viewIvBtnMainAi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Five display-only text views end the pass. If any lookup above had thrown, none of these
    // would be set.
    target.mTv_work_status_set = Utils.findRequiredViewAsType(source, R.id.tv_work_status_set, "field 'mTv_work_status_set'", TextView.class);
    target.mtv_work_status_online = Utils.findRequiredViewAsType(source, R.id.tv_work_status_online, "field 'mtv_work_status_online'", TextView.class);
    target.mtv_work_status_busy = Utils.findRequiredViewAsType(source, R.id.tv_work_status_busy, "field 'mtv_work_status_busy'", TextView.class);
    target.mtv_work_status_onbusiness = Utils.findRequiredViewAsType(source, R.id.tv_work_status_onbusiness, "field 'mtv_work_status_onbusiness'", TextView.class);
    target.mtv_work_status_live = Utils.findRequiredViewAsType(source, R.id.tv_work_status_live, "field 'mtv_work_status_live'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call sees
    // null at once and throws instead of nulling fields twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the views. After this, any code in the
    // activity that touches them reads null.
    target.mNsvpCntent = null;
    target.mIvMainTab1 = null;
    target.mTvMainTab1 = null;
    target.mCvMainTab1 = null;
    target.mIvMainTab2 = null;
    target.mTvMainTab2 = null;
    target.mCvMainTab2 = null;
    target.mIvMainTab3 = null;
    target.mTvMainTab3 = null;
    target.mCvMainTab3 = null;
    target.mIvMainTabMine = null;
    target.mTvMainTabMine = null;
    target.mCvMainTabMine = null;
    target.mDrawerLayoutMessageStatusSet = null;
    target.mSfl_nav_org = null;
    target.mRlv_nav_org = null;
    target.mLlBtnMessageWorkStatusBusy = null;
    target.mLlBtnMessageWorkStatusMeeting = null;
    target.mLlBtnMessageWorkStatusAskingForLeave = null;
    target.mLlBtnMessageWorkStatusBusinessing = null;
    target.mLlBtnMessageWorkStatusOuting = null;
    target.mLlBtnMessageWorkStatusHaveARest = null;
    target.mLlBtnMessageWorkStatusConcertrate = null;
    target.mLlBtnMessageWorkStatusNo = null;
    target.mTvTabMessageUnReadCount = null;
    target.mIvBtnMainAi = null;
    target.mTv_work_status_set = null;
    target.mtv_work_status_online = null;
    target.mtv_work_status_busy = null;
    target.mtv_work_status_onbusiness = null;
    target.mtv_work_status_live = null;

    // The saved View fields are dereferenced without null checks. That works because a constructor
    // that returns has set all thirteen, and removing each listener drops the reference it keeps
    // to the activity.
    viewCvMainTab1.setOnClickListener(null);
    viewCvMainTab1 = null;
    viewCvMainTab2.setOnClickListener(null);
    viewCvMainTab2 = null;
    viewCvMainTab3.setOnClickListener(null);
    viewCvMainTab3 = null;
    viewCvMainTabMine.setOnClickListener(null);
    viewCvMainTabMine = null;
    viewWorkStatusBusy.setOnClickListener(null);
    viewWorkStatusBusy = null;
    viewWorkStatusMeeting.setOnClickListener(null);
    viewWorkStatusMeeting = null;
    viewWorkStatusAskingForLeave.setOnClickListener(null);
    viewWorkStatusAskingForLeave = null;
    viewWorkStatusBusinessing.setOnClickListener(null);
    viewWorkStatusBusinessing = null;
    viewWorkStatusOuting.setOnClickListener(null);
    viewWorkStatusOuting = null;
    viewWorkStatusHaveARest.setOnClickListener(null);
    viewWorkStatusHaveARest = null;
    viewWorkStatusConcertrate.setOnClickListener(null);
    viewWorkStatusConcertrate = null;
    viewWorkStatusNo.setOnClickListener(null);
    viewWorkStatusNo = null;
    // The image button is released last. After this, the binding holds no view or activity, and
    // only the thrown exception remains for a later unbind call.
    viewIvBtnMainAi.setOnClickListener(null);
    viewIvBtnMainAi = null;
  }
}
