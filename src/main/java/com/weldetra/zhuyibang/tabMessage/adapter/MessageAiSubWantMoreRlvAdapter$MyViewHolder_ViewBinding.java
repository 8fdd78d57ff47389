/*
 * Connects a want-more row holder to its layout: the constructor looks up the divider, the
 * file-type ImageView, the title TextView and the root LinearLayout by id and stores them in the
 * holder's fields, and unbind sets all four back to null. Each lookup throws if its id is missing
 * or its view has the wrong type, and the message names the field.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

/**
 * Created by ButterKnife.bind in MyViewHolder's constructor, once for each inflated row.
 */
public class MessageAiSubWantMoreRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageAiSubWantMoreRlvAdapter.MyViewHolder target;

  @UiThread
  public MessageAiSubWantMoreRlvAdapter$MyViewHolder_ViewBinding(MessageAiSubWantMoreRlvAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mItemLineAiAlertSubWantMore = Utils.findRequiredView(source, R.id.item_line_ai_alert_sub_want_more, "field 'mItemLineAiAlertSubWantMore'");
    target.mItemIvMessageAiAlertSubWantMore = Utils.findRequiredViewAsType(source, R.id.item_iv_message_ai_alert_sub_want_more, "field 'mItemIvMessageAiAlertSubWantMore'", ImageView.class);
    target.mItemTvMessageAiAlertSubWantMoreTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_message_ai_alert_sub_want_more_title, "field 'mItemTvMessageAiAlertSubWantMoreTitle'", TextView.class);
    target.mLlItemMessageAiAlertSubWantMoreRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_message_ai_alert_sub_want_more_root, "field 'mLlItemMessageAiAlertSubWantMoreRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAiSubWantMoreRlvAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLineAiAlertSubWantMore = null;
    target.mItemIvMessageAiAlertSubWantMore = null;
    target.mItemTvMessageAiAlertSubWantMoreTitle = null;
    target.mLlItemMessageAiAlertSubWantMoreRoot = null;
  }
}
