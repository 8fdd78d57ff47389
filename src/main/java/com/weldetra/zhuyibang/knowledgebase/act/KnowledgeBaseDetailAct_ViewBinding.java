/*
 * Wires KnowledgeBaseDetailAct to its layout with ButterKnife. The constructor finds each required
 * view under the source view, type-checks it and stores it in the activity field of the same name,
 * and sends clicks from two title-bar icons to onViewClicked. Every other view, including the text
 * button on the right of the title bar, is bound without a listener. unbind works only once: it
 * clears all sixteen fields and detaches the two listeners through the views saved here.
 */
package com.weldetra.zhuyibang.knowledgebase.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.JustifyTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class KnowledgeBaseDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is null after unbind, which makes a repeated unbind
   * throw.
   */
  private KnowledgeBaseDetailAct target;

  /**
   * The two click-bound views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewTitleBarLeft;

  private View viewTitleBarRightTwo;

  /**
   * If an id is missing from source, or is bound to a view of another class, the required-view
   * lookups make construction throw with the field named in the message.
   */
  public KnowledgeBaseDetailAct_ViewBinding(final KnowledgeBaseDetailAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft' and method 'onViewClicked'");
    target.mIvBtnTitleBarLeft = Utils.castView(view, R.id.iv_btn_title_bar_left, "field 'mIvBtnTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // A debounced listener that passes the clicked view on, so onViewClicked can tell the two
    // icons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Bound without a listener, so taps on this text are not forwarded by this binding.
    target.mTvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_title_bar_right, "field 'mTvBtnTitleBarRight'", TextView.class);
    target.mIvBtnTitleBarRight = Utils.findRequiredViewAsType(source, R.id.iv_btn_title_bar_right, "field 'mIvBtnTitleBarRight'", ImageView.class);
    target.mTvKnowledgeBaseDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_base_detail_title, "field 'mTvKnowledgeBaseDetailTitle'", TextView.class);
    // The collection icon in the detail body is bound only as a field and gets no click listener.
    target.mIvBtnKnowledgeBaseDetailCollection = Utils.findRequiredViewAsType(source, R.id.iv_btn_knowledge_base_detail_collection, "field 'mIvBtnKnowledgeBaseDetailCollection'", ImageView.class);
    target.mTvKnowledgeBaseDetailClassification = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_base_detail_classification, "field 'mTvKnowledgeBaseDetailClassification'", TextView.class);
    target.mTflKnowledgeBaseDetailKeywordsLabels = Utils.findRequiredViewAsType(source, R.id.tfl_knowledge_base_detail_keywords_labels, "field 'mTflKnowledgeBaseDetailKeywordsLabels'", TagFlowLayout.class);
    target.mTvKnowledgeBaseDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_base_detail_content, "field 'mTvKnowledgeBaseDetailContent'", JustifyTextView.class);
    target.mRlvKnowledgeBaseDetailFile = Utils.findRequiredViewAsType(source, R.id.rlv_knowledge_base_detail_file, "field 'mRlvKnowledgeBaseDetailFile'", RecyclerView.class);
    target.mTvKnowledgeBaseDetailCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_base_detail_create_user, "field 'mTvKnowledgeBaseDetailCreateUser'", TextView.class);
    target.mTvKnowledgeBaseDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_base_detail_create_time, "field 'mTvKnowledgeBaseDetailCreateTime'", TextView.class);
    target.mTvKnowledgeBaseDetailCollectionCounts = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_base_detail_collection_counts, "field 'mTvKnowledgeBaseDetailCollectionCounts'", TextView.class);
    // The last lookup binds the refresh container that the activity uses for pull-to-refresh.
    target.mSflKnowledgeBaseDetail = Utils.findRequiredViewAsType(source, R.id.sfl_knowledge_base_detail, "field 'mSflKnowledgeBaseDetail'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeBaseDetailAct target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, activity code that touches these views sees null.
    target.mIvBtnTitleBarLeft = null;
    target.mIvBtnTitleBarLeftClose = null;
    target.mTvTitleBar = null;
    target.mIvBtnTitleBarRightTwo = null;
    target.mTvBtnTitleBarRight = null;
    target.mIvBtnTitleBarRight = null;
    target.mTvKnowledgeBaseDetailTitle = null;
    target.mIvBtnKnowledgeBaseDetailCollection = null;
    target.mTvKnowledgeBaseDetailClassification = null;
    target.mTflKnowledgeBaseDetailKeywordsLabels = null;
    target.mTvKnowledgeBaseDetailContent = null;
    target.mRlvKnowledgeBaseDetailFile = null;
    target.mTvKnowledgeBaseDetailCreateUser = null;
    target.mTvKnowledgeBaseDetailCreateTime = null;
    target.mTvKnowledgeBaseDetailCollectionCounts = null;
    target.mSflKnowledgeBaseDetail = null;

    // Listeners come off the saved views, so the views no longer hold the anonymous listeners that
    // captured the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewTitleBarRightTwo.setOnClickListener(null);
    viewTitleBarRightTwo = null;
  }
}
