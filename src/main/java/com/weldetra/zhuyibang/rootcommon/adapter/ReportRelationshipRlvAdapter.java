/*
 * Lists reporting relationships as a vertical timeline. Each element is cast to
 * ReportRelationShipBean, which carries one optional leader and a list of subordinates.
 * onBindViewHolder hides the connector line above the first row and below the last one, and fills
 * in the leader block. It also creates a new ReportRelationshipSubRlvAdapter in the row's nested
 * RecyclerView for the subordinates. A click on the leader's label or on any subordinate reaches
 * the same UserClickListener with that user bean, not a position.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.bean.ReportRelationShipBean;
import com.weldetra.zhuyibang.rootcommon.bean.ReportRelationShipUserBean;

import java.util.List;

/**
 * 工作汇报- 上下级 关系控制器
 */
public class ReportRelationshipRlvAdapter<T> extends RecyclerView.Adapter<ReportRelationshipRlvAdapter<T>.MyViewHolder> {

    /**
     * 数据源
     */
    public List<T> items;
    /**
     * Used to inflate rows, to read the label color, and to create each nested layout manager.
     */
    public Context context;
    public ReportRelationshipRlvAdapter(List<T> items, Context context, int from) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ReportRelationshipRlvAdapter<T>.MyViewHolder holder, final int position) {
        // Every element must be a ReportRelationShipBean or this cast throws ClassCastException.
        ReportRelationShipBean bean = (ReportRelationShipBean) items.get(position);
        //第一条 设置无顶部线条
        if(position == 0){
            holder.mItemLineUp.setVisibility(View.INVISIBLE);
        }else{
            holder.mItemLineUp.setVisibility(View.VISIBLE);
        }
        if(position == items.size()-1){
            holder.mItemLineDown.setVisibility(View.INVISIBLE);
        }else{
            holder.mItemLineDown.setVisibility(View.VISIBLE);
        }

        if (null != bean) {
            ReportRelationShipUserBean leaderBean = bean.getLeadUser();
            List<ReportRelationShipUserBean> userList = bean.getUserList();

            // When a leader is present, the position text, label container and line container are
            // made visible, since a recycled holder may have hidden them.
            if(null != leaderBean) {
                holder.mItemTvRelationshipLeaderPosition.setVisibility(View.VISIBLE);
                holder.mItemLlRelationshipLeaderPositionLabel.setVisibility(View.VISIBLE);
                holder.mIem_ll_relationship_line.setVisibility(View.VISIBLE);

                String name = leaderBean.getName();
                String jobNmae = leaderBean.getPositionName();

                holder.mItemTvRelationshipLeaderName.setText(name);
                holder.mItemTvRelationshipLeaderPosition.setText(jobNmae);
                // Styles the label with a string resource, a blue text color, a background
                // drawable and a dot image.
                holder.mItemTvRelationshipLeaderPositionLabel.setText(R.string.string_leader_label);
                //设置布局颜色类型
                holder.mItemTvRelationshipLeaderPositionLabel.setTextColor(context.getResources().getColor(R.color.color_blue_FF1989FA));
                holder.mItemTvRelationshipLeaderPositionLabel.setBackgroundResource(R.drawable.shape_ffe4f1ff_bg);
                holder.mItemIvRelationshipDot.setImageResource(R.drawable.dot_blue_select);

                //跳转
                holder.mItemLlRelationshipLeaderPositionLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null != listener)
                            listener.onUserClick(leaderBean);
                    }
                });

            }else{
                // Without a leader, these three views use GONE, so they take no space in the row.
                holder.mItemTvRelationshipLeaderPosition.setVisibility(View.GONE);
                holder.mItemLlRelationshipLeaderPositionLabel.setVisibility(View.GONE);
                holder.mIem_ll_relationship_line.setVisibility(View.GONE);
            }

            // The nested list appears only for a non-null, non-empty subordinate list.
            if (null != userList && userList.size()>0) {

                holder.mItemRlvRelationshipSubordinate.setVisibility(View.VISIBLE);
                // Each bind creates a new layout manager and adapter for the nested list. Turning
                // off nested scrolling keeps the inner list from taking part in the outer list's
                // scrolling.
                LinearLayoutManager layoutManager=new LinearLayoutManager(context);
                holder.mItemRlvRelationshipSubordinate.setLayoutManager(layoutManager);
                holder.mItemRlvRelationshipSubordinate.setNestedScrollingEnabled(false);
                ReportRelationshipSubRlvAdapter adapter = new ReportRelationshipSubRlvAdapter(userList, context, 1);
                holder.mItemRlvRelationshipSubordinate.setAdapter(adapter);
                //监听
                adapter.setListener(new ReportRelationshipSubRlvAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ReportRelationShipUserBean userBean) {
                        if(null != listener)
                        listener.onUserClick(userBean);
                    }
                });
            }else{
                // An empty or null subordinate list hides the nested list.
                holder.mItemRlvRelationshipSubordinate.setVisibility(View.GONE);
            }

        }else{
            // A null element hides the nested list but leaves the connector lines as set above.
            holder.mItemRlvRelationshipSubordinate.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null
                ? items.size()
                : 0;

    }


    @Override
    public ReportRelationshipRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored because every row uses one layout.
        View view =null;
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_report_relationship, parent, false);
        return new MyViewHolder(view);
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
        @BindView(R.id.item_tv_relationship_leader_position_label)
         TextView mItemTvRelationshipLeaderPositionLabel;
        @BindView(R.id.item_ll_relationship_leader_position_label)
            LinearLayout mItemLlRelationshipLeaderPositionLabel;
        @BindView(R.id.item_tv_relationship_leader_position)
         TextView mItemTvRelationshipLeaderPosition;
        @BindView(R.id.item_rlv_relationship_subordinate)
         RecyclerView mItemRlvRelationshipSubordinate;
        @BindView(R.id.item_ll_relationship_line)
            LinearLayout mIem_ll_relationship_line;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds all nine annotated fields. It throws if the inflated layout lacks any of their
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }


    /** 监听 **/
    public interface UserClickListener {
        void onUserClick(ReportRelationShipUserBean userBean);
    }
    /**
     * Null until setListener is called. Every handler checks it before calling, so clicks before
     * that do nothing.
     */
    private UserClickListener listener;
    /** 设置监听 **/
    public void setListener(UserClickListener listener){
        this.listener = listener;
    }
}
