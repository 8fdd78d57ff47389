/*
 * Binds and releases the views of one KnowledgeBaseCollectionRlvAdapter row holder through
 * ButterKnife. The constructor looks up each view by id inside the row root, checks its type and
 * writes it into the holder's package-visible fields. unbind later sets every one of those fields
 * back to null. The holder creates this object through ButterKnife.bind in its own constructor, so
 * the row layout must contain all eight ids.
 */
package com.weldetra.zhuyibang.knowledgebase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;

public class KnowledgeBaseCollectionRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private KnowledgeBaseCollectionRlvAdapter.MyViewHolder target;

  public KnowledgeBaseCollectionRlvAdapter$MyViewHolder_ViewBinding(
      KnowledgeBaseCollectionRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when an id is missing from
    // the layout or the view has another type; it never leaves a field null.
    target.mItemIvBtnKnowledgeBaseCheck = Utils.findRequiredViewAsType(source, R.id.item_iv_btn_knowledge_base_check, "field 'mItemIvBtnKnowledgeBaseCheck'", ImageView.class);
    target.mItemTvKnowledgeBaseTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_knowledge_base_title, "field 'mItemTvKnowledgeBaseTitle'", TextView.class);
    target.mItemIvBtnKnowledgeBaseCollection = Utils.findRequiredViewAsType(source, R.id.item_iv_btn_knowledge_base_collection, "field 'mItemIvBtnKnowledgeBaseCollection'", ImageView.class);
    target.mItemTvKnowledgeBaseContent = Utils.findRequiredViewAsType(source, R.id.item_tv_knowledge_base_content, "field 'mItemTvKnowledgeBaseContent'", TextView.class);
    target.mItemTvKnowledgeBaseClassification = Utils.findRequiredViewAsType(source, R.id.item_tv_knowledge_base_classification, "field 'mItemTvKnowledgeBaseClassification'", TextView.class);
    target.mItemTvKnowledgeBaseCreateUser = Utils.findRequiredViewAsType(source, R.id.item_tv_knowledge_base_create_user, "field 'mItemTvKnowledgeBaseCreateUser'", TextView.class);
    target.mItemTvKnowledgeBaseCreateTime = Utils.findRequiredViewAsType(source, R.id.item_tv_knowledge_base_create_time, "field 'mItemTvKnowledgeBaseCreateTime'", TextView.class);
    target.mItemRlKnowledgeBaseRootView = Utils.findRequiredViewAsType(source, R.id.item_rl_knowledge_base_root_view, "field 'mItemRlKnowledgeBaseRootView'", RoundLinearlayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeBaseCollectionRlvAdapter.MyViewHolder target = this.target;
    // unbind may run only once per binding: the target is cleared before the fields, so a second
    // call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mItemIvBtnKnowledgeBaseCheck = null;
    target.mItemTvKnowledgeBaseTitle = null;
    target.mItemIvBtnKnowledgeBaseCollection = null;
    target.mItemTvKnowledgeBaseContent = null;
    target.mItemTvKnowledgeBaseClassification = null;
    target.mItemTvKnowledgeBaseCreateUser = null;
    target.mItemTvKnowledgeBaseCreateTime = null;
    target.mItemRlKnowledgeBaseRootView = null;
  }
}
