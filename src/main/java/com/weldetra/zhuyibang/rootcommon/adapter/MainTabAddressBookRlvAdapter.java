/*
 * Shows a list that mixes "my followed" header rows with department rows, and treats every element
 * as an AddressBookDepartmentCacheBean whatever T is. getItemViewType picks type 1 or 2 from the
 * bean's star flag. onCreateViewHolder inflates the matching layout, and MyViewHolder wires its
 * views differently for each type. onBindViewHolder then fills in the department text or attaches
 * click handlers. Clicks are passed on by position to whichever of the two listeners is set. Each
 * listener is read when the click happens, so it can be set before or after binding.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

import java.util.List;

/**
 * 常用联系人
 */
public class MainTabAddressBookRlvAdapter<T> extends RecyclerView.Adapter<MainTabAddressBookRlvAdapter<T>.MyViewHolder> {

    /**
     * 数据源
     */
    public List<T> items;
    /**
     * Used only to get the LayoutInflater when rows are created.
     */
    public Context context;

    /** 部门和人员条目 监听 **/
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** 我的关注 监听 **/
    public interface StarClickListener {
        void onStarClick(int position);
    }
    private ItemClickListener itemClickListener;
    private StarClickListener starClickListener;


    /**
     * The list is stored by reference, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public MainTabAddressBookRlvAdapter(List<T> items, Context context, int from) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MainTabAddressBookRlvAdapter<T>.MyViewHolder holder, final int position) {
        // The cast requires every element to be an AddressBookDepartmentCacheBean; any other
        // element type throws ClassCastException here and in getItemViewType.
        AddressBookDepartmentCacheBean bean = (AddressBookDepartmentCacheBean) items.get(position);
        if (null != bean) {
            boolean starShow = bean.isStarShow();
            // A star row only gets a click handler on its header layout; none of its text is set
            // here.
            if(starShow){//我的关注
                //我的关注 跳转 条目
                holder.starLinkPersonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null != starClickListener)
                        starClickListener.onStarClick(position);
                    }
                });
            }else{//部门信息条目

                if (null != bean) {
                    holder.mItemTvCompanyName.setText(bean.getDeptName());
                    int usrCount = bean.getUsrCount();
                    // A count of zero or less hides the count view. A count of 12 shows "(12)".
                    // The VISIBLE call is needed because a recycled holder may have been hidden by
                    // an earlier row.
                    if(usrCount>0){
                        holder.mItemTvCompanyPersonCount.setVisibility(View.VISIBLE);
                        holder.mItemTvCompanyPersonCount.setText("("+usrCount+")");
                    }else{
                        holder.mItemTvCompanyPersonCount.setVisibility(View.GONE);
                    }
                    Logutils.i("MainTabAddressBookRlvAdapter","==getId==position=="+bean.getId());
                }

                // Clicks on department rows go to itemClickListener, while star rows use
                // starClickListener instead.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null != itemClickListener)
                            itemClickListener.onItemClick(position);
                    }
                });

            }


        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items != null
                ? items.size()
                : 0;

    }

    /** 返回不同条目的类型 **/
    @Override
    public int getItemViewType(int position) {
        // Star rows return 1; all other rows return 2, including null elements. These numbers must
        // match the checks in onCreateViewHolder and in the MyViewHolder constructor.
        AddressBookDepartmentCacheBean bean = (AddressBookDepartmentCacheBean) items.get(position);
        if(bean != null){
            boolean starShow = bean.isStarShow();
            if(starShow){//我的关注
                return 1;
            }
            return 2;
        }
        return 2;
    }

    @Override
    public MainTabAddressBookRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =null;
        // Type 1 inflates the header layout; any other value inflates the department row layout.
        if(viewType == 1){//我的关注
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_main_tab_address_book_head, parent, false);
        }else{
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_main_tab_address_book, parent, false);
        }
        return new MyViewHolder(view,viewType);
    }

    /** 设置条目监听 **/
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    /** 设置我的关注 监听 **/
    public void setOnStarClickListener(StarClickListener starClickListener){
        this.starClickListener = starClickListener;
    }

    /**
     * 内部类
     * 创建ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_company_name)
          TextView mItemTvCompanyName;
        @BindView(R.id.item_tv_departmnet_person_count)
          TextView mItemTvCompanyPersonCount;
        @BindView(R.id.ll_item_select_root)
          LinearLayout mLlItemSelectRoot;

        /**
         * Set only for type-1 rows. Department holders leave it null, so only star rows may touch
         * it.
         */
        LinearLayout starLinkPersonLayout;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // Header rows look up their views by hand. Only department rows go through
            // ButterKnife.bind, so the three @BindView fields stay null in header holders.
            if(viewType == 1){//我的关注
                TextView starNameView = itemView.findViewById(R.id.item_tv_star_name);
                starLinkPersonLayout = itemView.findViewById(R.id.item_ll_btn_star_linck_person);
            }else{
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
