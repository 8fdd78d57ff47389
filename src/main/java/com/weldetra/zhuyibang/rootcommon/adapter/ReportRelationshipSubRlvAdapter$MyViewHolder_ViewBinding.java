/*
 * Fills the six view fields of the adapter's row holder from a row view by resource id, and clears
 * them again on unbind. The constructor does every lookup at once, so the holder is ready as soon
 * as it returns. Unbind can run only once, because it nulls the stored target and a second call
 * throws.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class ReportRelationshipSubRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards means the bindings are cleared.
   */
  private ReportRelationshipSubRlvAdapter.MyViewHolder target;

  public ReportRelationshipSubRlvAdapter$MyViewHolder_ViewBinding(
      ReportRelationshipSubRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field name in its message, if the row layout
    // lacks that id; the typed lookups also check the view's class.
    target.mItemLineUp = Utils.findRequiredView(source, R.id.item_line_up, "field 'mItemLineUp'");
    target.mItemIvRelationshipDot = Utils.findRequiredViewAsType(source, R.id.item_iv_relationship_dot, "field 'mItemIvRelationshipDot'", ImageView.class);
    target.mItemLineDown = Utils.findRequiredView(source, R.id.item_line_down, "field 'mItemLineDown'");
    target.mItemTvRelationshipLeaderName = Utils.findRequiredViewAsType(source, R.id.item_tv_relationship_leader_name, "field 'mItemTvRelationshipLeaderName'", TextView.class);
    target.mItemTvRelationshipLeaderPosition = Utils.findRequiredViewAsType(source, R.id.item_tv_relationship_leader_position, "field 'mItemTvRelationshipLeaderPosition'", TextView.class);
    target.mItemTvRelationshipLeaderPositionLabel = Utils.findRequiredViewAsType(source, R.id.item_tv_relationship_leader_position_label, "field 'mItemTvRelationshipLeaderPositionLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportRelationshipSubRlvAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the check above instead of running
    // again.
    this.target = null;

    target.mItemLineUp = null;
    target.mItemIvRelationshipDot = null;
    target.mItemLineDown = null;
    target.mItemTvRelationshipLeaderName = null;
    target.mItemTvRelationshipLeaderPosition = null;
    target.mItemTvRelationshipLeaderPositionLabel = null;
  }
}
