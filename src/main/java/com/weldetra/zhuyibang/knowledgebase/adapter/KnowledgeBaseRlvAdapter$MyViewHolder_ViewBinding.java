/*
 * Binds the seven views of a KnowledgeBaseRlvAdapter row holder through ButterKnife and releases
 * them on unbind. The constructor finds each view by id under the row root and stores it in the
 * holder's fields, and unbind nulls them all. Unlike the collection list's binding, this one has
 * no check-button field, so the check view in the shared row layout is left unbound here.
 */
package com.weldetra.zhuyibang.knowledgebase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;

public class KnowledgeBaseRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private KnowledgeBaseRlvAdapter.MyViewHolder target;

  public KnowledgeBaseRlvAdapter$MyViewHolder_ViewBinding(KnowledgeBaseRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has a
    // different type.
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
    KnowledgeBaseRlvAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from holding on to the row's views.
    target.mItemTvKnowledgeBaseTitle = null;
    target.mItemIvBtnKnowledgeBaseCollection = null;
    target.mItemTvKnowledgeBaseContent = null;
    target.mItemTvKnowledgeBaseClassification = null;
    target.mItemTvKnowledgeBaseCreateUser = null;
    target.mItemTvKnowledgeBaseCreateTime = null;
    target.mItemRlKnowledgeBaseRootView = null;
  }
}
