/*
 * Connects ImageLargeAdviceAct to its layout. The constructor finds each required view by id,
 * casts it and assigns it to the activity's field, and gives the back arrow, the save text and
 * both feedback buttons a debouncing listener that calls onViewClicked with the tapped view. Those
 * four views are also held in this object, so unbind can remove their listeners after the activity
 * fields are nulled. unbind works once; a second call throws IllegalStateException.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.HackyViewPager;

public class ImageLargeAdviceAct_ViewBinding implements Unbinder {
  private ImageLargeAdviceAct target;

  /**
   * These copies of the clickable views let unbind reach them after the activity's own fields have
   * been cleared.
   */
  private View viewIvBack;

  private View viewTvBtnPicSave;

  private View viewIvBtnAiAgree;

  private View viewIvBtnAiDisagree;

  public ImageLargeAdviceAct_ViewBinding(final ImageLargeAdviceAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing from the source layout, so every id bound here
    // must exist in it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_pic_save, "field 'mTvBtnPicSave' and method 'onViewClicked'");
    target.mTvBtnPicSave = Utils.castView(view, R.id.tv_btn_pic_save, "field 'mTvBtnPicSave'", TextView.class);
    viewTvBtnPicSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the feedback container get no listener here; the activity sets its own
    // page-change listener on the pager.
    target.mViewpagerForImageview = Utils.findRequiredViewAsType(source, R.id.viewpager_for_imageview, "field 'mViewpagerForImageview'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree' and method 'onViewClicked'");
    target.mIvBtnAiAgree = Utils.castView(view, R.id.iv_btn_ai_agree, "field 'mIvBtnAiAgree'", ImageView.class);
    viewIvBtnAiAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree' and method 'onViewClicked'");
    target.mIvBtnAiDisagree = Utils.castView(view, R.id.iv_btn_ai_disagree, "field 'mIvBtnAiDisagree'", ImageView.class);
    viewIvBtnAiDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAiAgreeAndDisagree = Utils.findRequiredViewAsType(source, R.id.ll_ai_agree_and_disagree, "field 'mLlAiAgreeAndDisagree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageLargeAdviceAct target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvIndex = null;
    target.mTvBtnPicSave = null;
    target.mViewpagerForImageview = null;
    target.mIvBtnAiAgree = null;
    target.mIvBtnAiDisagree = null;
    target.mLlAiAgreeAndDisagree = null;

    // Listeners are detached through this object's references because the activity's fields are
    // already null at this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBtnPicSave.setOnClickListener(null);
    viewTvBtnPicSave = null;
    viewIvBtnAiAgree.setOnClickListener(null);
    viewIvBtnAiAgree = null;
    viewIvBtnAiDisagree.setOnClickListener(null);
    viewIvBtnAiDisagree = null;
  }
}
