/*
 * Feeds the main workspace screen's RecyclerView from a list whose elements are read as
 * WorkSpaceRootBean, with each element's own item type choosing both the row layout and how it is
 * filled. Type 2 rows host a nested four-column grid of modules, type 3 rows show a BI data card
 * with an MTD/UTD toggle, and every other type, including 0 for a null element, shows a header
 * with name, time and optional BI counts. getItemViewType, onCreateViewHolder and the MyViewHolder
 * constructor must agree on these numbers, since each holder only resolves the views of its own
 * layout. Module clicks from nested grids reach the one listener given to setListener.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.workspace.adapter.MainTabWorkSpaceBodyOneRlvAdapter;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceBiSsdeprealBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModulesBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceRootBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * T is unchecked: getItemViewType and onBindViewHolder cast each element to WorkSpaceRootBean, so
 * any other element type throws ClassCastException when its row is laid out.
 */
public class MainTabWorkSpaceRlvAdapter<T> extends RecyclerView.Adapter<MainTabWorkSpaceRlvAdapter<T>.MyViewHolder> {
    /**
     * May stay null; each module click reads it at click time, so a listener set after rows are
     * bound still receives later clicks.
     */
    private OnModuleClickListener listener;
    public Context context;
    /**
     * Read directly by every adapter method; a null list counts as empty, but null elements are
     * allowed and become type 0 header rows.
     */
    public List<T> items;

    public interface OnModuleClickListener {
        void onModuleClick(WorkSpaceModulesBean bean);
    }

    public void setListener(OnModuleClickListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBtnBiDataManage;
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
        LinearLayout llBiDataLayoutManage;
        LinearLayout llBtnWorkSpaceAuthenticationPassCounts;
        LinearLayout llBtnWorkSpaceAuthenticationPassCountsAll;
        LinearLayout llBtnWorkSpaceRegistDoctors;
        LinearLayout llBtnWorkSpaceRegistDoctorsAll;
        RecyclerView recyclerView;
        TextView tvBiDataModuleTitle;
        TextView tvBtnBiDataManage;
        TextView tvBtnBiDataModuleTypeMtd;
        TextView tvBtnBiDataModuleTypeUtd;
        TextView tvTworkSpaceAuthenticationPassCounts;
        TextView tvTworkSpaceAuthenticationPassCountsAll;
        TextView tvTworkSpaceAuthenticationPassCountsTitle;
        TextView tvTworkSpaceAuthenticationPassCountsTitleAll;
        TextView tvWorkSpaceRegistDoctorsCounts;
        TextView tvWorkSpaceRegistDoctorsCountsAll;
        TextView tvWorkSpaceRegistDoctorsCountsTitle;
        TextView tvWorkSpaceRegistDoctorsCountsTitleAll;

        /**
         * itemType must be the viewType the holder's view was inflated for; for example viewType 3
         * inflates the data layout, whose item_ ids are resolved here, while 0 or 1 inflates the
         * header layout for ButterKnife.
         */
        public MyViewHolder(View itemView, int itemType) {
            super(itemView);
            switch (itemType) {
                case 2:
                    this.recyclerView = (RecyclerView) itemView.findViewById(R.id.rlv_main_tab_work_space_body_type_one);
                    return;
                case 3:
                    this.ivBtnBiDataManage = (ImageView) itemView.findViewById(R.id.item_iv_btn_bi_data_manage);
                    this.tvBtnBiDataManage = (TextView) itemView.findViewById(R.id.item_tv_btn_bi_data_manage);
                    this.llBiDataLayoutManage = (LinearLayout) itemView.findViewById(R.id.item_ll_bi_data_layout_manage);
                    this.tvBiDataModuleTitle = (TextView) itemView.findViewById(R.id.item_tv_bi_data_module_title);
                    this.tvBtnBiDataModuleTypeMtd = (TextView) itemView.findViewById(R.id.item_tv_btn_bi_data_module_type_mtd);
                    this.tvBtnBiDataModuleTypeUtd = (TextView) itemView.findViewById(R.id.item_tv_btn_bi_data_module_type_utd);
                    this.tvWorkSpaceRegistDoctorsCounts = (TextView) itemView.findViewById(R.id.item_tv_work_space_regist_doctors_counts);
                    this.tvWorkSpaceRegistDoctorsCountsTitle = (TextView) itemView.findViewById(R.id.item_tv_work_space_regist_doctors_counts_title);
                    this.llBtnWorkSpaceRegistDoctors = (LinearLayout) itemView.findViewById(R.id.item_ll_btn_work_space_regist_doctors);
                    this.tvTworkSpaceAuthenticationPassCounts = (TextView) itemView.findViewById(R.id.item_tv_twork_space_authentication_pass_counts);
                    this.tvTworkSpaceAuthenticationPassCountsTitle = (TextView) itemView.findViewById(R.id.item_tv_twork_space_authentication_pass_counts_title);
                    this.llBtnWorkSpaceAuthenticationPassCounts = (LinearLayout) itemView.findViewById(R.id.item_ll_btn_work_space_authentication_pass_counts);
                    this.tvWorkSpaceRegistDoctorsCountsAll = (TextView) itemView.findViewById(R.id.item_tv_work_space_regist_doctors_counts_all);
                    this.tvWorkSpaceRegistDoctorsCountsTitleAll = (TextView) itemView.findViewById(R.id.item_tv_work_space_regist_doctors_counts_title_all);
                    this.llBtnWorkSpaceRegistDoctorsAll = (LinearLayout) itemView.findViewById(R.id.item_ll_btn_work_space_regist_doctors_all);
                    this.tvTworkSpaceAuthenticationPassCountsAll = (TextView) itemView.findViewById(R.id.item_tv_twork_space_authentication_pass_counts_all);
                    this.tvTworkSpaceAuthenticationPassCountsTitleAll = (TextView) itemView.findViewById(R.id.item_tv_twork_space_authentication_pass_counts_title_all);
                    this.llBtnWorkSpaceAuthenticationPassCountsAll = (LinearLayout) itemView.findViewById(R.id.item_ll_btn_work_space_authentication_pass_counts_all);
                    return;
                default:
                    // ButterKnife finds the binding class for this inner class and throws if any
                    // @BindView id is missing from the header layout.
                    ButterKnife.bind(this, itemView);
                    return;
            }
        }
    }

    /**
     * The list is kept by reference, not copied, so later changes to it need the usual notify
     * calls to appear on screen.
     */
    public MainTabWorkSpaceRlvAdapter(List<T> items, Context context, int itemType) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which keeps getItemViewType and onBindViewHolder from
        // being called on it.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public MainTabWorkSpaceRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any viewType other than 2 or 3 falls back to the header layout, matching the default
        // branch of the holder constructor.
        switch (viewType) {
            case 2:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_main_tab_work_space_body_type_one, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_main_tab_work_space_body_type_data, parent, false);
                break;
            default:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_main_tab_work_space_head_type_one, parent, false);
                break;
        }
        return new MyViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A null element maps to type 0, which the layout and holder switches treat as a header
        // row.
        WorkSpaceRootBean rootBean = (WorkSpaceRootBean) this.items.get(position);
        if (rootBean != null) {
            return rootBean.getItemType();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        List<WorkSpaceModulesBean> workSpaceModulesBeans;
        WorkSpaceBiSsdeprealBean biSsdeprealBean;
        // A null element skips all filling and only gets the click listener at the end.
        WorkSpaceRootBean rootBean = (WorkSpaceRootBean) this.items.get(position);
        if (rootBean != null) {
            int itemType = rootBean.getItemType();
            String nameViewShow;
            String timeViewShow;
            // The nesting routes 1 and any type outside 1 to 3 to the same header filling, 2 to
            // the module grid and 3 to the data card; for example type 0 reaches the innermost
            // branch, exactly as a type 1 row does.
            if (itemType != 1) {
                if (itemType != 2) {
                    if (itemType != 3) {
                        biSsdeprealBean = rootBean.getWorkSpaceBiSsdeprealBean();
                        if (biSsdeprealBean != null) {
                            nameViewShow = biSsdeprealBean.getNameViewShow();
                            timeViewShow = biSsdeprealBean.getTimeViewShow();
                            holder.mTvTabWorkSapceName.setText(nameViewShow);
                            holder.mTvTabWorkSpaceTime.setText(timeViewShow);
                            // BI counts are shown only when AppState.loadingMode is 1; in any
                            // other mode the block is hidden and bindBiData is not called.
                            if (AppState.loadingMode == 1) {
                                holder.mLlBiDataLayout.setVisibility(View.VISIBLE);
                                bindBiData(holder, biSsdeprealBean);
                            } else {
                                holder.mLlBiDataLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Both states are set explicitly because the holder may be reused from a
                        // row with the opposite flag.
                        if (rootBean.isShowBiManage()) {
                            holder.llBiDataLayoutManage.setVisibility(View.VISIBLE);
                        } else {
                            holder.llBiDataLayoutManage.setVisibility(View.GONE);
                        }
                        // The toggle is reset to MTD on every bind, so a reused holder never keeps
                        // UTD selected.
                        holder.tvBtnBiDataModuleTypeMtd.setSelected(true);
                        holder.tvBtnBiDataModuleTypeUtd.setSelected(false);
                    }
                } else {
                    workSpaceModulesBeans = rootBean.getWorkSpaceModulesBeans();
                    // A missing module list becomes an empty one so the nested adapter always gets
                    // a non-null list.
                    if (workSpaceModulesBeans == null) {
                        workSpaceModulesBeans = new ArrayList<>();
                    }
                    // Spans 4 columns, orientation 1 is vertical, not reversed; a fresh manager
                    // and adapter are created on every bind, replacing whatever a reused holder
                    // carried.
                    GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4, 1, false);
                    holder.recyclerView.setLayoutManager(layoutManager);
                    MainTabWorkSpaceBodyOneRlvAdapter<WorkSpaceModulesBean> adapter = new MainTabWorkSpaceBodyOneRlvAdapter<>(workSpaceModulesBeans, this.context, 1);
                    holder.recyclerView.setAdapter(adapter);
                    // The lambda reads listener when a module is tapped, not when the row is
                    // bound, and drops the click while no listener is set.
                    adapter.setOnItemClickListener(item -> {
                        if (listener != null) {
                            listener.onModuleClick(item);
                        }
                    });
                }
            } else {
                // Same header filling as the fallback branch above; both must be changed together
                // to keep type 1 and other header rows alike.
                biSsdeprealBean = rootBean.getWorkSpaceBiSsdeprealBean();
                if (biSsdeprealBean != null) {
                    nameViewShow = biSsdeprealBean.getNameViewShow();
                    timeViewShow = biSsdeprealBean.getTimeViewShow();
                    holder.mTvTabWorkSapceName.setText(nameViewShow);
                    holder.mTvTabWorkSpaceTime.setText(timeViewShow);
                    if (AppState.loadingMode == 1) {
                        holder.mLlBiDataLayout.setVisibility(View.VISIBLE);
                        bindBiData(holder, biSsdeprealBean);
                    } else {
                        holder.mLlBiDataLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // setOnClickListener also marks the row view clickable, so taps on the row itself are
        // taken here and do nothing further.
        holder.itemView.setOnClickListener(v -> {
        });
    }

    /**
     * Writes the four counts as plain decimal text, so a regCountDay of 12 shows as "12", and
     * fills the cut-off line; called only for header rows while loadingMode is 1.
     */
    private void bindBiData(MyViewHolder holder, WorkSpaceBiSsdeprealBean biSsdeprealBean) {
        int dayRegist = biSsdeprealBean.getRegCountDay();
        int dayAuth = biSsdeprealBean.getAuditCountDay();
        int monthRegist = biSsdeprealBean.getRegCountMonth();
        int monthAuth = biSsdeprealBean.getAuditCountMonth();
        String deadlineStr = biSsdeprealBean.getDeadline();
        holder.mTvTworkSpaceBefore2RegistDoctorsCounts.setText(dayRegist + "");
        holder.mTvTworkSpaceBefore2AuthenticationPassCounts.setText(dayAuth + "");
        holder.mTvTworkSpaceCurrentMonthRegistDoctorsCounts.setText(monthRegist + "");
        holder.mTvTworkSpaceCurrentMonthAuthenticationPassCounts.setText(monthAuth + "");
        // Without a deadline from the server, show the current time
        if (TextUtils.isEmpty(deadlineStr)) {
            // TextUtils.isEmpty covers both null and the empty string, so either one falls back to
            // the current time in the DateUtils minute format.
            deadlineStr = DateUtils.getFormatMin(Calendar.getInstance().getTime());
        }
        // The shown text is a fixed label followed by the deadline text, whether it came from the
        // server or from the fallback.
        holder.mTvBiDataStopTime.setText("截至：" + deadlineStr);
    }
}
