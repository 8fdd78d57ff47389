/*
 * Wires KnowledgeBaseCollectionAct to its layout with ButterKnife. The constructor looks up each
 * required view under the given source view, casts it into the activity's field of the same name,
 * and sends clicks on six of those views to the activity's single onViewClicked handler. The view
 * fields declared here keep those six clickable views so that unbind can detach their listeners
 * later. unbind reverses the binding and may run only once per binding object: it clears every
 * field it set and removes each listener.
 */
package com.weldetra.zhuyibang.knowledgebase.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeBaseCollectionAct_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is also how a
   * second unbind call is detected.
   */
  private KnowledgeBaseCollectionAct target;

  /**
   * Each of these six fields holds one view that was given a click listener. They exist only so
   * unbind can remove that listener without looking the view up again.
   */
  private View viewTitleBarLeft;

  private View viewTitleBarRightTwo;

  private View viewTitleBarRightText;

  private View viewAllCheckIcon;

  private View viewAllCheckText;

  private View viewDelete;

  /**
   * Every lookup uses Utils.findRequiredView or findRequiredViewAsType. If the layout lacks one of
   * these ids, or holds a view of another type under it, construction throws instead of leaving a
   * null field.
   */
  public KnowledgeBaseCollectionAct_ViewBinding(final KnowledgeBaseCollectionAct target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message for a missing id, where it
    // names both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // DebouncingOnClickListener suppresses rapid repeated taps. It then forwards the clicked view
    // itself, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click method are bound in one step, with the lookup and the type check done
    // together.
    target.mIvBtnTitleBarLeftClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_left_close, "field 'mIvBtnTitleBarLeftClose'", ImageView.class);
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'mTvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo' and method 'onViewClicked'");
    target.mIvBtnTitleBarRightTwo = Utils.castView(view, R.id.iv_btn_title_bar_right_two, "field 'mIvBtnTitleBarRightTwo'", ImageView.class);
    viewTitleBarRightTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text button beside the title forwards clicks here, unlike in the detail screen's
    // binding, where it is bound without a listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight' and method 'onViewClicked'");
    target.mTvBtnTitleBarRight = Utils.castView(view, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    viewTitleBarRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mrlKnowledgeBaseCollectionManageMenu = Utils.findRequiredViewAsType(source, R.id.rl_knowledge_base_collection_manage_menu, "field 'mrlKnowledgeBaseCollectionManageMenu'", RelativeLayout.class);
    // The all-check icon and the all-check text are separate views, and both forward to
    // onViewClicked, so the handler must accept either id.
    view = Utils.findRequiredView(source, R.id.iv_btn_knowledge_base_collection_all_check, "field 'mIvBtnKnowledgeBaseCollectionAllCheck' and method 'onViewClicked'");
    target.mIvBtnKnowledgeBaseCollectionAllCheck = Utils.castView(view, R.id.iv_btn_knowledge_base_collection_all_check, "field 'mIvBtnKnowledgeBaseCollectionAllCheck'", ImageView.class);
    viewAllCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_knowledge_base_collection_all_check, "field 'mTvBtnKnowledgeBaseCollectionAllCheck' and method 'onViewClicked'");
    target.mTvBtnKnowledgeBaseCollectionAllCheck = Utils.castView(view, R.id.tv_btn_knowledge_base_collection_all_check, "field 'mTvBtnKnowledgeBaseCollectionAllCheck'", TextView.class);
    viewAllCheckText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, the refresh container and the empty-state widget are bound as fields only and get
    // no listeners.
    target.mRlvRootCommon = Utils.findRequiredViewAsType(source, R.id.rlv_root_common, "field 'mRlvRootCommon'", RecyclerView.class);
    target.mSflRootCommon = Utils.findRequiredViewAsType(source, R.id.sfl_root_common, "field 'mSflRootCommon'", SmartRefreshLayout.class);
    target.mEmptLayoutRootCommon = Utils.findRequiredViewAsType(source, R.id.empt_layout_root_common, "field 'mEmptLayoutRootCommon'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_knowledge_base_collection_delete, "field 'mTvBtnKnowledgeBaseCollectionDelete' and method 'onViewClicked'");
    target.mTvBtnKnowledgeBaseCollectionDelete = Utils.castView(view, R.id.tv_btn_knowledge_base_collection_delete, "field 'mTvBtnKnowledgeBaseCollectionDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeBaseCollectionAct target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference means this binding object no longer keeps the activity alive
    // once unbind returns.
    this.target = null;

    // With every bound field set to null, activity code that touches these views after unbind gets
    // a NullPointerException rather than a detached view.
    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mIvBtnTitleBarRightTwo = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mrlKnowledgeBaseCollectionManageMenu = null;
    target.mIvBtnKnowledgeBaseCollectionAllCheck = null;
    target.mTvBtnKnowledgeBaseCollectionAllCheck = null;
    target.mRlvRootCommon = null;
    target.mSflRootCommon = null;
    target.mEmptLayoutRootCommon = null;
    target.mTvBtnKnowledgeBaseCollectionDelete = null;

    // Listeners are removed through the saved views, not through the activity fields that were
    // just cleared. This way each view drops the anonymous listener that captured target.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRightTwo.setOnClickListener(null);
    viewTitleBarRightTwo = null;
    viewTitleBarRightText.setOnClickListener(null);
    viewTitleBarRightText = null;
    viewAllCheckIcon.setOnClickListener(null);
    viewAllCheckIcon = null;
    viewAllCheckText.setOnClickListener(null);
    viewAllCheckText = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
