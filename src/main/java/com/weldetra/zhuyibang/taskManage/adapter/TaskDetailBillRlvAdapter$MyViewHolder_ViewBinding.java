/*
 * Connects a bill row holder to its row view. The constructor looks up the bill image, the two
 * share rows and the share icon inside source and stores them in the holder's fields, and unbind
 * sets those fields back to null. unbind works once per binding.
 */
package com.weldetra.zhuyibang.taskManage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class TaskDetailBillRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private TaskDetailBillRlvAdapter.MyViewHolder target;

  public TaskDetailBillRlvAdapter$MyViewHolder_ViewBinding(
      TaskDetailBillRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mItemIvPromotionTaskDetailBill = Utils.findRequiredViewAsType(source, R.id.item_iv_promotion_task_detail_bill, "field 'mItemIvPromotionTaskDetailBill'", ImageView.class);
    target.mItemLlBtnBillShareWxFriend = Utils.findRequiredViewAsType(source, R.id.item_ll_btn_bill_share_wx_friend, "field 'mItemLlBtnBillShareWxFriend'", LinearLayout.class);
    target.mItemLlBtnBillShareWxFriendCiecle = Utils.findRequiredViewAsType(source, R.id.item_ll_btn_bill_share_wx_friend_ciecle, "field 'mItemLlBtnBillShareWxFriendCiecle'", LinearLayout.class);
    target.mItemIvBtnShare = Utils.findRequiredViewAsType(source, R.id.item_iv_btn_share, "field 'mItemIvBtnShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskDetailBillRlvAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIvPromotionTaskDetailBill = null;
    target.mItemLlBtnBillShareWxFriend = null;
    target.mItemLlBtnBillShareWxFriendCiecle = null;
    target.mItemIvBtnShare = null;
  }
}
