/*
 * Shows each banner page as a four-column grid of workspace modules: onCreateHolder inflates the
 * page layout, and onBindView gives that page's RecyclerView a grid built from the page bean's
 * module list. Grid item clicks are passed on to the listener set through setListener, which is
 * read at click time, so it can be set before or after pages are bound.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.workspace.adapter.MainTabWorkSpaceBodyOneRlvAdapter;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModuleRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModulesBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ModuleBannerAdapter extends BannerAdapter<WorkSpaceModuleRootBean, WorkSpaceModuleViewHolder> {

    /**
     * Used both to inflate pages and to build each page's layout manager and item adapter.
     */
    private Context context;
    private OnModuleClickListener listener;
    public ModuleBannerAdapter(List<WorkSpaceModuleRootBean> datas,Context context) {
        super(datas);
        this.context = context;
    }



    @Override
    public void onBindView(WorkSpaceModuleViewHolder holder, WorkSpaceModuleRootBean data, int position, int size) {

        List<WorkSpaceModulesBean> workSpaceModulesBeans = data.getWorkSpaceModulesBeans();
        // A page bean without a module list is bound as an empty grid instead of handing null to
        // the item adapter.
        if(workSpaceModulesBeans==null){
            workSpaceModulesBeans = new ArrayList<>();
        }
        // A new layout manager and adapter are created on every bind, so a recycled page never
        // keeps the previous page's modules.
        GridLayoutManager layoutManager = new GridLayoutManager(context,4,RecyclerView.VERTICAL,false);
        holder.recyclerView.setLayoutManager(layoutManager);

        MainTabWorkSpaceBodyOneRlvAdapter oneRlvAdapter = new MainTabWorkSpaceBodyOneRlvAdapter(workSpaceModulesBeans,context,1);
        holder.recyclerView.setAdapter(oneRlvAdapter);
        oneRlvAdapter.setOnItemClickListener((moduleBean) ->{

            // Clicks are dropped while no listener has been set.
            if(listener!=null){
                listener.onModuleClick(moduleBean);
            }
        });


    }



    @Override
    public WorkSpaceModuleViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_tab_work_space_body_type_one, parent, false);
        return new WorkSpaceModuleViewHolder(inflate);
    }


    public void setListener(OnModuleClickListener listener) {
        this.listener = listener;
    }

    public interface OnModuleClickListener{
        void onModuleClick(WorkSpaceModulesBean moduleBean);
    }
}
