/*
 * Binds one person per row of a vertical relationship list that uses a single row layout. Each row
 * hides its upper connector line when it is first and its lower one when it is last, so the lines
 * join the rows into one chain. It then fills in the name and position, and when the row's user id
 * equals AppState.loginType it shows a highlighted label and a selected dot.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.ReportRelationShipUserBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;

import java.util.List;

/**
 * @decription :  对应人 list adapter
 */

public class ReportRelationshipAdapter<T> extends SingleLayoutAdapter<T> {

    public Context context;

    /**
     * Kept from the constructor; convert reads its size to find the last row.
     */
    public List<T> items;

    public ReportRelationshipAdapter(Context context, List<T> items) {
        super(context, R.layout.item_report_relationship_sub, items);
        this.items = items;
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, T t, int position) {
        // Every item must be a ReportRelationShipUserBean, or this cast throws ClassCastException;
        // a null item skips the text binding but still gets its lines set.
        ReportRelationShipUserBean mReportRelationShipUserBean = (ReportRelationShipUserBean) t;
        if (position == 0) {
            holder.setVisibility(R.id.item_line_up, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.item_line_up, View.VISIBLE);
        }
        // With a single item, position 0 is also the last position, so both lines are hidden.
        if (position == items.size() - 1) {
            holder.setVisibility(R.id.item_line_down, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.item_line_down, View.VISIBLE);
        }
        if (mReportRelationShipUserBean != null){
            int userId = mReportRelationShipUserBean.getUserId();
             String name = mReportRelationShipUserBean.getName();
             String positionName = mReportRelationShipUserBean.getPositionName();
            holder.setText(R.id.item_tv_relationship_leader_name, name);
            holder.setText(R.id.item_tv_relationship_leader_position, positionName);
            if (AppState.loginType == userId){
                holder.setTextFromRes(R.id.item_tv_relationship_leader_position_label, R.string.string_mine_label);
                holder.setTextColor(R.id.item_tv_relationship_leader_position_label, context.getResources().getColor(R.color.color_blue_FF1989FA));
                holder.setBackgroundRes(R.id.item_tv_relationship_leader_position_label, R.drawable.shape_ffe4f1ff_bg);
                holder.setImageRes(R.id.item_iv_relationship_dot, R.drawable.dot_blue_select);
                holder.setVisibility(R.id.item_tv_relationship_leader_position_label, View.VISIBLE);
            } else {
                holder.setImageRes(R.id.item_iv_relationship_dot, R.drawable.dot_blue_e4f1ff);
                holder.setVisibility(R.id.item_tv_relationship_leader_position_label, View.GONE);
            }
        }
    }
}
