/*
 * Connects the single filename text view of a KnowledgeBaseDetailFileRlvAdapter row holder through
 * ButterKnife and clears it again on unbind.
 */
package com.weldetra.zhuyibang.knowledgebase.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class KnowledgeBaseDetailFileRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private KnowledgeBaseDetailFileRlvAdapter.MyViewHolder target;

  public KnowledgeBaseDetailFileRlvAdapter$MyViewHolder_ViewBinding(
      KnowledgeBaseDetailFileRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mItemTvKnowledgeBaseDetailFilename = Utils.findRequiredViewAsType(source, R.id.item_tv_knowledge_base_detail_filename, "field 'mItemTvKnowledgeBaseDetailFilename'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeBaseDetailFileRlvAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvKnowledgeBaseDetailFilename = null;
  }
}
