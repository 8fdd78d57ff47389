/*
 * Binds MineStepAct's annotated fields to views found in the source view and routes clicks on both
 * cards to onViewClicked. The constructor fills everything at once, and unbind, which may run only
 * once, nulls those fields and removes the listeners.
 */
package com.weldetra.zhuyibang.mineStep.act;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.NoScrollViewPager;

public class MineStepAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineStepAct target;

  /**
   * The card views are kept here so unbind can detach their click listeners after the target's
   * fields are nulled.
   */
  private View stepNumberView;

  private View stepMineSportView;

  public MineStepAct_ViewBinding(final MineStepAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.mNsvpCpntentStep = Utils.findRequiredViewAsType(source, R.id.nsvp_cpntent_step, "field 'mNsvpCpntentStep'", NoScrollViewPager.class);
    target.mIvStepNumber = Utils.findRequiredViewAsType(source, R.id.iv_step_number, "field 'mIvStepNumber'", ImageView.class);
    target.mTvStepNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'mTvStepNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_step_number, "field 'mCvStepNumber' and method 'onViewClicked'");
    target.mCvStepNumber = Utils.castView(view, R.id.cv_step_number, "field 'mCvStepNumber'", CardView.class);
    stepNumberView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // one, so taps that land together reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvStepMineSport = Utils.findRequiredViewAsType(source, R.id.iv_step_mine_sport, "field 'mIvStepMineSport'", ImageView.class);
    target.mTvStepMineSport = Utils.findRequiredViewAsType(source, R.id.tv_step_mine_sport, "field 'mTvStepMineSport'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_step_mine_sport, "field 'mCvStepMineSport' and method 'onViewClicked'");
    target.mCvStepMineSport = Utils.castView(view, R.id.cv_step_mine_sport, "field 'mCvStepMineSport'", CardView.class);
    stepMineSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineStepAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNsvpCpntentStep = null;
    target.mIvStepNumber = null;
    target.mTvStepNumber = null;
    target.mCvStepNumber = null;
    target.mIvStepMineSport = null;
    target.mTvStepMineSport = null;
    target.mCvStepMineSport = null;

    // Removing the listeners drops their captured reference to the activity, so the cards no
    // longer hold it.
    stepNumberView.setOnClickListener(null);
    stepNumberView = null;
    stepMineSportView.setOnClickListener(null);
    stepMineSportView = null;
  }
}
