/*
 * RecyclerView adapter that shows workspace modules as icon and title tiles. onCreateViewHolder
 * inflates the item layout, and MyViewHolder's constructor binds its views through Butter Knife.
 * onBindViewHolder casts each item to WorkSpaceModulesBean, picks a title, loads the icon and sets
 * a click handler. Outside the Chinese locale the title is looked up by a key built from the
 * module's appcode. Clicks hand the bean to the listener registered with setOnItemClickListener.
 */
package com.weldetra.zhuyibang.workspace.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModulesBean;

import java.util.List;

/**
 * 首页工作台版块一
 *
 */
public class MainTabWorkSpaceBodyOneRlvAdapter<T> extends RecyclerView.Adapter<MainTabWorkSpaceBodyOneRlvAdapter<T>.MyViewHolder> {

    /**
     * Declared as List<T>, but onBindViewHolder casts every element to WorkSpaceModulesBean, so
     * any other element type fails with ClassCastException at bind time.
     */
    public List<T> items;
    private OnItemClickListener itemClickListener;
    public Context context;

    public MainTabWorkSpaceBodyOneRlvAdapter(List<T> items, Context context, int checkedPosition) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // A null element is allowed; it skips the text and icon setup but still gets a click
        // handler that reports null.
        WorkSpaceModulesBean workSpaceModulesBean = (WorkSpaceModulesBean) items.get(position);
        if (workSpaceModulesBean != null) {
            String tittle = workSpaceModulesBean.getName();
            String icon = workSpaceModulesBean.getIcon();
            String appcode = workSpaceModulesBean.getAppcode();
            String realTitle = tittle;
            // Builds a language key from the appcode, for example "study-park" becomes
            // "study_park_app", and passes the original name along with it; an empty appcode or
            // the Chinese locale keeps the name unchanged.
            if (!TextUtils.isEmpty(appcode) && !LanguageUtils.isCN()) {
                appcode = appcode.replace("-", "_");
                appcode = appcode + "_app";
                //根据appcode取对应语言的标题
                realTitle = GsonUtil.getLanguageMapValue(appcode, tittle);
            } else {
                realTitle = tittle;
            }

            // Loads the icon URL with the loading background as placeholder and 10 as the rounding
            // argument.
            ImageViewUtils.setGlideUrlImageRound(icon,
                    holder.mItemIvWorkSpaceStudyModulesIcon, R.mipmap.ic_application_loading_bg, 10);
            holder.mItemTvWorkSpaceStudyModulesTitle.setText(realTitle);
        }

        // Set on every bind because holders are recycled; the listener field is read when the
        // click happens, so a listener registered after binding still receives it.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(workSpaceModulesBean);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the item the parent's layout params
        // while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_tab_work_space, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 设置监听的方法
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 定义监听的接口
     */
    public interface OnItemClickListener {
        /**
         * 点击监听
         *
         * @param bean 数据对象
         */
        void onItemClick(WorkSpaceModulesBean bean);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return items != null ? items.size() : 0;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 版块图标
         */
        @BindView(R.id.item_iv_work_space_study_modules_icon)
        ImageView mItemIvWorkSpaceStudyModulesIcon;
        /**
         * 版块标题
         */
        @BindView(R.id.item_tv_work_space_study_modules_title)
        TextView mItemTvWorkSpaceStudyModulesTitle;
        /**
         * 版块按钮
         */
        @BindView(R.id.item_ll_btn_work_space_study_modules)
        LinearLayout mItemLlBtnWorkSpaceStudyModules;
        //item根布局
        @BindView(R.id.ll_item_select_workspace_modules_root)
        LinearLayout mLlItemSelectWorkspaceModulesRoot;
        //显示未读数
        @BindView(R.id.tv_module_un_read_count)
        TextView mtv_module_un_read_count;


        public MyViewHolder(View view) {
            super(view);
            // Runs the generated MyViewHolder_ViewBinding, which fills the annotated fields from
            // this item view.
            ButterKnife.bind(this, view);
        }
    }
}
