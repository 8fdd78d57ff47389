/*
 * Holds the nested grid list of a workspace module row, looked up once by the same id that
 * WorkSpaceAdapter's module binding uses.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;

public class WorkSpaceModuleViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public WorkSpaceModuleViewHolder(View view) {
        super(view);
        recyclerView = view
                .findViewById(R.id.rlv_main_tab_work_space_body_type_one);
    }
}
