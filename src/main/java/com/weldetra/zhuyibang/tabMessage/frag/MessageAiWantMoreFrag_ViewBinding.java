/*
 * Binds the single RecyclerView of MessageAiWantMoreFrag by id, failing at once if it is missing
 * or of another type, and clears it on unbind.
 */
package com.weldetra.zhuyibang.tabMessage.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class MessageAiWantMoreFrag_ViewBinding implements Unbinder {
  private MessageAiWantMoreFrag target;

  public MessageAiWantMoreFrag_ViewBinding(MessageAiWantMoreFrag target, View source) {
    this.target = target;

    target.mRlvAiWantMore = Utils.findRequiredViewAsType(source, R.id.rlv_ai_want_more, "field 'mRlvAiWantMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageAiWantMoreFrag target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvAiWantMore = null;
  }
}
