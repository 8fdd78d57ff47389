/*
 * Binds the views of AdviceAndSuggestionModulesSelectAct from a layout root: each view is found by
 * id and written to the activity's matching field. The back button also gets a debounced listener
 * that calls the activity's no-argument onViewClicked. unbind clears those fields and that
 * listener, and a second call throws.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdviceAndSuggestionModulesSelectAct_ViewBinding implements Unbinder {
  private AdviceAndSuggestionModulesSelectAct target;

  /**
   * Kept so unbind can remove the listener after target.mIvBtnTitleBarLeft has been set to null.
   */
  private View viewTitleBarLeft;

  public AdviceAndSuggestionModulesSelectAct_ViewBinding(final AdviceAndSuggestionModulesSelectAct target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an ImageView, instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    // ButterKnife.bind in the activity's onCreate runs this constructor, so these fields are set
    // before setupAdapters and initView use them.
    target.mRlvRootModuls = Utils.findRequiredViewAsType(source, R.id.rlv_root_moduls, "field 'mRlvRootModuls'", RecyclerView.class);
    target.mSflSelectModuls = Utils.findRequiredViewAsType(source, R.id.sfl_select_moduls, "field 'mSflSelectModuls'", SmartRefreshLayout.class);
    target.mRlvAdviceSubModuls = Utils.findRequiredViewAsType(source, R.id.rlv_advice_sub_moduls, "field 'mRlvAdviceSubModuls'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdviceAndSuggestionModulesSelectAct target = this.target;
    // Because target is nulled right after this check, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBtnTitleBarLeft = null;
    target.mTvTitleBar = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mRlvRootModuls = null;
    target.mSflSelectModuls = null;
    target.mRlvAdviceSubModuls = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
  }
}
