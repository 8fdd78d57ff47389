/*
 * Shows a vertical list of people as a timeline, one row each with a name, a position and a dot
 * between two connector lines. onCreateViewHolder inflates a row and has its holder bind its
 * views. onBindViewHolder then trims the connectors at the list ends, fills the texts, and marks
 * the row whose user id equals AppState.loginType. A row click passes that row's bean to the
 * listener, if one is set.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.bean.ReportRelationShipUserBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;

import java.util.List;

/**
 * T is not checked, but binding casts every element to ReportRelationShipUserBean, so items must
 * hold only that type.
 */
public class ReportRelationshipSubRlvAdapter<T> extends RecyclerView.Adapter<ReportRelationshipSubRlvAdapter<T>.MyViewHolder> {
    public List<T> items;
    public Context context;

    /**
     * The list is kept by reference rather than copied, so callers who change it must notify the
     * adapter themselves.
     */
    public ReportRelationshipSubRlvAdapter(List<T> items, Context context, int mViewType) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ReportRelationshipSubRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这里把布局文件和holder联系起来
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_report_relationship_sub, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ReportRelationshipSubRlvAdapter<T>.MyViewHolder holder, int position) {
        //绑定位置
        final ReportRelationShipUserBean bean = (ReportRelationShipUserBean) items.get(position);
        // The connectors join rows into one line. The first row hides its upper line and the last
        // row hides its lower line. With three items, row 0 shows only the down line, row 1 shows
        // both, and row 2 shows only the up line. A single item hides both.
        if (position == 0) {
            holder.mItemLineUp.setVisibility(View.INVISIBLE);
        } else {
            holder.mItemLineUp.setVisibility(View.VISIBLE);
        }
        if (position == (items.size() - 1)) {
            holder.mItemLineDown.setVisibility(View.INVISIBLE);
        } else {
            holder.mItemLineDown.setVisibility(View.VISIBLE);
        }

        if (bean != null) {
            int userId = bean.getUserId();
            final String name = bean.getName();
            String positionName = bean.getPositionName();
            holder.mItemTvRelationshipLeaderName.setText(name);
            holder.mItemTvRelationshipLeaderPosition.setText(positionName);
            // Only the row whose user id equals AppState.loginType gets the visible label with
            // blue text, the light background and the selected dot. Every other row gets the plain
            // dot, and its label is gone.
            if (AppState.loginType == userId) {
                holder.mItemTvRelationshipLeaderPositionLabel.setText(R.string.string_mine_label);
                holder.mItemTvRelationshipLeaderPositionLabel.setTextColor(context.getResources().getColor(R.color.color_blue_FF1989FA));
                holder.mItemTvRelationshipLeaderPositionLabel.setBackgroundResource(R.drawable.shape_ffe4f1ff_bg);
                holder.mItemIvRelationshipDot.setImageResource(R.drawable.dot_blue_select);
                holder.mItemTvRelationshipLeaderPositionLabel.setVisibility(View.VISIBLE);
            } else {
                holder.mItemIvRelationshipDot.setImageResource(R.drawable.dot_blue_e4f1ff);
                holder.mItemTvRelationshipLeaderPositionLabel.setVisibility(View.GONE);
            }
            //点击事件
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items != null ? items.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_line_up)
        View mItemLineUp;
        @BindView(R.id.item_iv_relationship_dot)
        ImageView mItemIvRelationshipDot;
        @BindView(R.id.item_line_down)
        View mItemLineDown;
        @BindView(R.id.item_tv_relationship_leader_name)
        TextView mItemTvRelationshipLeaderName;
        @BindView(R.id.item_tv_relationship_leader_position)
        TextView mItemTvRelationshipLeaderPosition;
        @BindView(R.id.item_tv_relationship_leader_position_label)
        TextView mItemTvRelationshipLeaderPositionLabel;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class before any bind call
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    //点击事件
    private ReportRelationshipSubRlvAdapter.OnItemClickListener listener;

    public void setListener(ReportRelationshipSubRlvAdapter.OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Receives the bean of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(ReportRelationShipUserBean bean);
    }
}
