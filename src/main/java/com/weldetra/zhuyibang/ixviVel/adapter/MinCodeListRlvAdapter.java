/*
 * Shows a list of elements as rows of title, description and scan count inflated from
 * item_mine_code_list, and reports row taps by position to one optional listener. ButterKnife
 * binds each holder's views when the holder is built. onBindViewHolder then fills those views from
 * the element at the given position. getItemCount reads the same shared dataList, so the row count
 * always follows that list's current size.
 */
package com.weldetra.zhuyibang.ixviVel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.bean.IxviVelListBean;

import java.util.List;

/**
 * Adapter for a list whose elements must be IxviVelListBean; T is not checked, and binding casts
 * each element, so any other type throws ClassCastException.
 */
public class MinCodeListRlvAdapter <T> extends RecyclerView.Adapter<MinCodeListRlvAdapter<T>.MyViewHolder> {
    public Context context;
    public List<T> dataList;
    private OnItemClickListener onItemClickListener;

    public MinCodeListRlvAdapter(List<T> dataList, Context context, int position) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_mine_code_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        IxviVelListBean bean = (IxviVelListBean) dataList.get(position);
        if (bean != null){
            String title = bean.getTitle();
            String taskDesc = bean.getTaskDesc();
            String scanTotal = bean.getScanTotal();
            holder.mItemTvScanCodeActivityTitle.setText(title);
            holder.mItemTvScanCodeActivityContent.setText(taskDesc);
            // String concatenation turns a null scanTotal into the text null after the label.
            holder.mItemTvScanCodeNumber.setText("扫码人数：" + scanTotal);
        }
        // The listener field is read when the tap happens, not when the row is bound, so a
        // listener set after binding still gets taps. The position passed is the one captured at
        // bind time.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null)onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind call runs.
        return dataList != null ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_scan_code_activity_title)
        TextView mItemTvScanCodeActivityTitle;
        @BindView(R.id.item_tv_scan_code_activity_content)
        TextView mItemTvScanCodeActivityContent;
        @BindView(R.id.item_tv_scan_code_number)
        TextView mItemTvScanCodeNumber;

        public MyViewHolder( @NonNull View itemView) {
            super(itemView);
            // Binds the annotated fields against itemView right away, so they are set before any
            // onBindViewHolder call reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
