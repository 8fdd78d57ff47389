package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceBiSsdeprealBean;

import java.util.Calendar;
import java.util.List;

/**
 * Workspace head rows: the greeting name and time with the BI doctor counts. Every item is cast
 * to WorkSpaceBiSsdeprealBean; the counts show only when AppState.loadingMode is 1.
 */
public class MainTabWorkSpaceNewRlvAdapter<T> extends RecyclerView.Adapter<MainTabWorkSpaceNewRlvAdapter<T>.MyViewHolder> {
    public List<T> items;
    public Context context;

    public MainTabWorkSpaceNewRlvAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_tab_work_space_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WorkSpaceBiSsdeprealBean bean = (WorkSpaceBiSsdeprealBean) items.get(position);
        if (bean == null) {
            return;
        }
        holder.mTvTabWorkSapceName.setText(bean.getNameViewShow());
        holder.mTvTabWorkSpaceTime.setText(bean.getTimeViewShow());
        if (AppState.loadingMode != 1) {
            holder.mLlBiDataLayout.setVisibility(View.GONE);
            return;
        }
        holder.mLlBiDataLayout.setVisibility(View.VISIBLE);
        holder.mTvTworkSpaceBefore2RegistDoctorsCounts.setText(bean.getRegCountDay() + "");
        holder.mTvTworkSpaceBefore2AuthenticationPassCounts.setText(bean.getAuditCountDay() + "");
        holder.mTvTworkSpaceCurrentMonthRegistDoctorsCounts.setText(bean.getRegCountMonth() + "");
        holder.mTvTworkSpaceCurrentMonthAuthenticationPassCounts.setText(bean.getAuditCountMonth() + "");
        String deadline = bean.getDeadline();
        if (TextUtils.isEmpty(deadline)) {
            deadline = DateUtils.getFormatMin(Calendar.getInstance().getTime());
        }
        holder.mTvBiDataStopTime.setText("截至：" + deadline);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_bi_data_layout)
        LinearLayout mLlBiDataLayout;
        @BindView(R.id.ll_btn_work_space_before_2_authentication_pass_counts)
        LinearLayout mLlBtnWorkSpaceBefore2AuthenticationPassCounts;
        @BindView(R.id.ll_btn_work_space_before_2_regist_doctors)
        LinearLayout mLlBtnWorkSpaceBefore2RegistDoctors;
        @BindView(R.id.ll_btn_work_space_current_month_authentication_pass_counts)
        LinearLayout mLlBtnWorkSpaceCurrentMonthAuthenticationPassCounts;
        @BindView(R.id.ll_btn_work_space_current_month_regist_doctors)
        LinearLayout mLlBtnWorkSpaceCurrentMonthRegistDoctors;
        @BindView(R.id.ll_first_scan_doctor_view_show)
        LinearLayout mLlFirstScanDoctorViewShow;
        @BindView(R.id.tv_bi_data_stop_time)
        TextView mTvBiDataStopTime;
        @BindView(R.id.tv_tab_work_sapce_name)
        TextView mTvTabWorkSapceName;
        @BindView(R.id.tv_tab_work_space_time)
        TextView mTvTabWorkSpaceTime;
        @BindView(R.id.tv_twork_space_before_2_authentication_pass_counts)
        TextView mTvTworkSpaceBefore2AuthenticationPassCounts;
        @BindView(R.id.tv_twork_space_before_2_regist_doctors_counts)
        TextView mTvTworkSpaceBefore2RegistDoctorsCounts;
        @BindView(R.id.tv_twork_space_current_month_authentication_pass_counts)
        TextView mTvTworkSpaceCurrentMonthAuthenticationPassCounts;
        @BindView(R.id.tv_twork_space_current_month_regist_doctors_counts)
        TextView mTvTworkSpaceCurrentMonthRegistDoctorsCounts;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
