/*
 * Caches the views of a statistics row so that binding code can set them without repeated lookups.
 * The row holds a module title, two type labels, and two counter groups, registDoctors and
 * authPass, each with a count, a title and a layout; the second set of both groups repeats the
 * first, with ids ending in _all.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;

public class WorkSpaceStatsViewHolder extends RecyclerView.ViewHolder {

    public TextView moduleTitle;

    public TextView mtdText;

    public TextView utdText;

    public TextView registDoctorsCount;

    public TextView registDoctorsTitle;

    public LinearLayout registDoctorsLayout;

    public TextView authPassCount;

    public TextView authPassTitle;

    public LinearLayout authPassLayout;

    public TextView registDoctorsCountAll;

    public TextView registDoctorsTitleAll;

    public LinearLayout registDoctorsLayoutAll;

    public TextView authPassCountAll;

    public TextView authPassTitleAll;

    public LinearLayout authPassLayoutAll;

    /**
     * Every field is set once here. findViewById returns null for any id the inflated layout
     * lacks, so the holder must be built from the matching row layout.
     */
    public WorkSpaceStatsViewHolder(View view) {
        super(view);
        moduleTitle = view
                .findViewById(R.id.item_tv_bi_data_module_title);
        mtdText = view
                .findViewById(R.id.item_tv_btn_bi_data_module_type_mtd);
        utdText = view
                .findViewById(R.id.item_tv_btn_bi_data_module_type_utd);
        registDoctorsCount = view
                .findViewById(R.id.item_tv_work_space_regist_doctors_counts);
        registDoctorsTitle = view
                .findViewById(R.id.item_tv_work_space_regist_doctors_counts_title);
        registDoctorsLayout = view
                .findViewById(R.id.item_ll_btn_work_space_regist_doctors);
        authPassCount = view
                .findViewById(R.id.item_tv_twork_space_authentication_pass_counts);
        authPassTitle = view
                .findViewById(R.id.item_tv_twork_space_authentication_pass_counts_title);
        authPassLayout = view
                .findViewById(R.id.item_ll_btn_work_space_authentication_pass_counts);

        // The _all fields mirror the six fields above one to one, for the second set of counters.
        registDoctorsCountAll = view
                .findViewById(R.id.item_tv_work_space_regist_doctors_counts_all);
        registDoctorsTitleAll = view
                .findViewById(R.id.item_tv_work_space_regist_doctors_counts_title_all);
        registDoctorsLayoutAll = view
                .findViewById(R.id.item_ll_btn_work_space_regist_doctors_all);
        authPassCountAll = view
                .findViewById(R.id.item_tv_twork_space_authentication_pass_counts_all);
        authPassTitleAll = view
                .findViewById(R.id.item_tv_twork_space_authentication_pass_counts_title_all);
        authPassLayoutAll = view
                .findViewById(R.id.item_ll_btn_work_space_authentication_pass_counts_all);

    }
}
