/*
 * Looks up the nine views of a reporting-relationship row and stores them in the holder. These are
 * the connector lines above and below, the dot, the leader name, the position label and its
 * container, the position text, the nested subordinate list and the line container. Unbind clears
 * every one of these fields. Construction must come first, and unbind may run only once per
 * instance.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class ReportRelationshipRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportRelationshipRlvAdapter.MyViewHolder target;

  public ReportRelationshipRlvAdapter$MyViewHolder_ViewBinding(
      ReportRelationshipRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The two connector lines are fetched as plain View, with no class check. The other views are
    // checked against their widget class.
    target.mItemLineUp = Utils.findRequiredView(source, R.id.item_line_up, "field 'mItemLineUp'");
    target.mItemIvRelationshipDot = Utils.findRequiredViewAsType(source, R.id.item_iv_relationship_dot, "field 'mItemIvRelationshipDot'", ImageView.class);
    target.mItemLineDown = Utils.findRequiredView(source, R.id.item_line_down, "field 'mItemLineDown'");
    target.mItemTvRelationshipLeaderName = Utils.findRequiredViewAsType(source, R.id.item_tv_relationship_leader_name, "field 'mItemTvRelationshipLeaderName'", TextView.class);
    target.mItemTvRelationshipLeaderPositionLabel = Utils.findRequiredViewAsType(source, R.id.item_tv_relationship_leader_position_label, "field 'mItemTvRelationshipLeaderPositionLabel'", TextView.class);
    target.mItemLlRelationshipLeaderPositionLabel = Utils.findRequiredViewAsType(source, R.id.item_ll_relationship_leader_position_label, "field 'mItemLlRelationshipLeaderPositionLabel'", LinearLayout.class);
    target.mItemTvRelationshipLeaderPosition = Utils.findRequiredViewAsType(source, R.id.item_tv_relationship_leader_position, "field 'mItemTvRelationshipLeaderPosition'", TextView.class);
    // The nested list must be a RecyclerView, because the adapter sets a layout manager and an
    // adapter on it for every bind.
    target.mItemRlvRelationshipSubordinate = Utils.findRequiredViewAsType(source, R.id.item_rlv_relationship_subordinate, "field 'mItemRlvRelationshipSubordinate'", RecyclerView.class);
    target.mIem_ll_relationship_line = Utils.findRequiredViewAsType(source, R.id.item_ll_relationship_line, "field 'mIem_ll_relationship_line'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportRelationshipRlvAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLineUp = null;
    target.mItemIvRelationshipDot = null;
    target.mItemLineDown = null;
    target.mItemTvRelationshipLeaderName = null;
    target.mItemTvRelationshipLeaderPositionLabel = null;
    target.mItemLlRelationshipLeaderPositionLabel = null;
    target.mItemTvRelationshipLeaderPosition = null;
    target.mItemRlvRelationshipSubordinate = null;
    target.mIem_ll_relationship_line = null;
  }
}
