/*
 * Binds the address-book list with two row layouts: a department row with name, member count and a
 * day or night icon, and a star-contacts header row. Each item is cast to
 * AddressBookDepartmentCacheBean, and its isStarShow flag picks the layout; the two delegates
 * answer opposite ways, so exactly one matches. A tap on a department row or on the header's star
 * button is passed by position to the listener set through the matching setter. Those listeners
 * are read when the tap happens.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.ItemViewDelegate;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;

import java.util.List;

/**
 * 通讯录的 组织架构+ 星标联系人 的adapter
 */

public class DepartmentAddressBookAdapter<T> extends DelegateRecyclerAdapter<T> {
    /**
     * Kept for the string lookups and the night-mode check done while binding.
     */
    public Context context;
    /**
     * 部门点击监听变量
     */
    private DepartmentClickListener itemClickListener;

    /**
     * 星标联系人 点击监听
     */
    private StarPersonClickListener starClickListener;

    public DepartmentAddressBookAdapter(List<T> dataList, Context context) {
        super(context, dataList);
        this.context = context;
        /**
         * 部门栏目展示
         */
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_tab_address_book;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                //把通讯录的 星标联系人 view 给区分开来
                AddressBookDepartmentCacheBean data = (AddressBookDepartmentCacheBean) item;
                // Every item must be an AddressBookDepartmentCacheBean, or the cast above throws
                // ClassCastException. A null item returns true here and false in the header
                // delegate, so it still binds as a department row.
                if (data != null) {
                    return !data.isStarShow();
                }
                return true;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                AddressBookDepartmentCacheBean data = (AddressBookDepartmentCacheBean) item;
                bindDepartmentItem(holder, position, data);
            }
        });
        /**
         * 星标联系人的view展示
         */
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_tab_address_book_head;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                AddressBookDepartmentCacheBean data = (AddressBookDepartmentCacheBean) item;
                if (data != null) {
                    return data.isStarShow();
                }
                return false;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                // For non-Chinese locales, both header labels are looked up in the language map
                // under these keys, with the bundled string resource passed as the second
                // argument. Chinese locales keep the layout's own text.
                if (!LanguageUtils.isCN()) {
                    holder.setText(R.id.item_tv_star_name, GsonUtil.getLanguageMapValue("app_addressBook_star_contact", DepartmentAddressBookAdapter.this.context.getString(R.string.string_star_lincked_person)));
                    holder.setText(R.id.tv_addressbook_organization, GsonUtil.getLanguageMapValue("app_addressBook_organization", DepartmentAddressBookAdapter.this.context.getString(R.string.string_organization_structure)));
                }

                // Only the star button gets the header's click, not the whole row.
                holder.setOnClickListener(R.id.item_ll_btn_star_linck_person, view -> {
                    if (starClickListener != null) {
                        starClickListener.onStarClick(position);
                    }
                });
            }
        });


    }

    /**
     * 绑定 部门  view
     *
     * @param holder
     * @param position
     * @param data
     */
    private void bindDepartmentItem(CommonViewHolder holder, int position, AddressBookDepartmentCacheBean data) {
        if (data != null) {
            holder.setText(R.id.item_tv_company_name, data.getDeptName());
            // Example: a count of 5 shows "(5)". A count of 0 or less hides the field, so no "(0)"
            // appears.
            int usrCount = data.getUsrCount();
            if (usrCount > 0) {
                holder.setText(R.id.item_tv_departmnet_person_count, "(" + usrCount + ")");
                holder.setVisibility(R.id.item_tv_departmnet_person_count, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_tv_departmnet_person_count, View.GONE);
            }

            // Night mode swaps in a separate department icon.
            if (NigthModeUtils.isAppNightMode(context)) {
                holder.setImageRes(R.id.item_iv_dept_tab, R.mipmap.address_book_dept_night);
            } else {
                holder.setImageRes(R.id.item_iv_dept_tab, R.mipmap.address_book_departmnet);
            }
        }
        // The row click is attached even when data is null. The listener field is read on each
        // tap, so a listener set after binding still takes effect.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onDepartmentClick(position);
            }
        });
    }

    /**
     * Passing null makes department taps do nothing.
     */
    public void setItemClickListener(DepartmentClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setStarClickListener(StarPersonClickListener starClickListener) {
        this.starClickListener = starClickListener;
    }

    /**
     * 点击事件监听
     */
    public interface DepartmentClickListener {
        void onDepartmentClick(int position);
    }


    public interface StarPersonClickListener {
        void onStarClick(int position);
    }
}
