/*
 * Lists one row per element of dataList, each element cast to EveryStepsListBean and shown as its
 * date, step count and department ranking in item_mine_step_record rows. Holders bind their three
 * text views on creation. onBindViewHolder only writes text into those views, and getItemCount
 * follows the shared list's size.
 */
package com.weldetra.zhuyibang.mineStep.adapter;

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
import com.weldetra.zhuyibang.mineStep.bean.EveryStepsListBean;

import java.util.List;

public class MineStepRecordRlvAdapter <T> extends RecyclerView.Adapter<MineStepRecordRlvAdapter<T>.MyViewHolder> {
    public Context context;
    public List<T> dataList;

    public MineStepRecordRlvAdapter(List<T> dataList, Context context, int position) {
        this.dataList = dataList;        this.context = context;
    }

    @NonNull
    @Override
    public MineStepRecordRlvAdapter<T>.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_mine_step_record, viewGroup, false);
        return new MyViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MineStepRecordRlvAdapter<T>.MyViewHolder holder, int position) {
        // Any element that is not an EveryStepsListBean throws ClassCastException here, since T is
        // not checked. A null element leaves the recycled row's texts unchanged.
        EveryStepsListBean bean = (EveryStepsListBean) dataList.get(position);
        if (bean != null){
            int pace = bean.getPace();            String statisticalDate = bean.getStatisticalDate();
            int deptRanking = bean.getDeptRanking();
            // The ints become text by concatenation with an empty string, so a pace of 6230
            // becomes "6230".
            holder.mItemTvCurrentDaySteps.setText(pace + "");
            holder.mItemTvStepDate.setText(statisticalDate);
            // The view held in mItemTvCurrentDayStepsNumber shows the department ranking, not a
            // step count.
            holder.mItemTvCurrentDayStepsNumber.setText(deptRanking + "");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public interface OnItemClickListener {
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_step_date)
        TextView mItemTvStepDate;
        @BindView(R.id.item_tv_current_day_steps)
        TextView mItemTvCurrentDaySteps;
        @BindView(R.id.item_tv_current_day_steps_number)
        TextView mItemTvCurrentDayStepsNumber;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
