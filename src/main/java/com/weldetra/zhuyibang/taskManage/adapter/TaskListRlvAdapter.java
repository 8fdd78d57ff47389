/*
 * Shows task summaries, one row per TaskListBean, each inflated from item_task_list. Binding
 * writes the title, description and publish time into the row. It also turns isComplete into a
 * status label and that label's selected state. Tapping anywhere on the row calls the optional
 * TaskItemClickListener with that row's position.
 */
package com.weldetra.zhuyibang.taskManage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.taskManage.bean.TaskListBean;

import java.util.List;

/**
 * 任务列表RecycleAdapter
 *
 * @param <T> 列表数据类型
 */
public class TaskListRlvAdapter<T> extends RecyclerView.Adapter<TaskListRlvAdapter<T>.MyViewHolder> {
    public List<T> items;
    public Context context;

    //  点击监听后的接口
    public interface TaskItemClickListener {
        /**
         * @param position 列表位置
         */
        public void onItemClick(int position);
    }

    //RecycleAdapter item点击事件回调监听
    private TaskItemClickListener itemClickListener;

    //设置回调监听
    public void setItemClickListener(TaskItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Keeps both references as given; a null items list shows as zero rows.
     */
    public TaskListRlvAdapter(List<T> items, Context context, int structure) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Items must be TaskListBean whatever T is; any other type fails this cast.
        TaskListBean bean = (TaskListBean) items.get(position);
        // A null item leaves the row's texts as they were from its previous use; only the click
        // listener is replaced.
        if (bean != null) {
            String title = bean.getTitle();
            String describle = bean.getTaskDesc();
            String createTime = bean.getPublishTime();
            boolean status = bean.isIsComplete();
            // Example: isComplete true gives string_complete with selected false, and false gives
            // string_un_complete with selected true, so the selected state marks unfinished tasks.
            if (status) {
                holder.mItemTvPromotionTaskStatus.setText(R.string.string_complete);
            } else {
                holder.mItemTvPromotionTaskStatus.setText(R.string.string_un_complete);
            }
            holder.mItemTvPromotionTaskStatus.setSelected(!status);
            holder.mItemTvPromotionTaskTitle.setText(title);
            holder.mItemTvPromotionTaskDescrible.setText(describle);
            holder.mItemTvPromotionTaskCreateTime.setText(createTime);
        }
        // This listener holds this bind's position and is replaced on every bind; the whole row is
        // the tap target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_task_list, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Inner class, so its type is TaskListRlvAdapter<T>.MyViewHolder; ButterKnife.bind fills all
     * five fields from the row view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_promotion_task_status)
        TextView mItemTvPromotionTaskStatus;
        @BindView(R.id.item_tv_promotion_task_title)
        TextView mItemTvPromotionTaskTitle;
        @BindView(R.id.item_tv_promotion_task_describle)
        TextView mItemTvPromotionTaskDescrible;
        @BindView(R.id.item_tv_promotion_task_create_time)
        TextView mItemTvPromotionTaskCreateTime;
        @BindView(R.id.ll_item_select_root)
        LinearLayout mLlItemSelectRoot;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
