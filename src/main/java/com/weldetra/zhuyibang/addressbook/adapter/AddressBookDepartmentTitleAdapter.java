/*
 * Shows each department name in one layout and forwards row clicks by position. Every row but the
 * last is marked selected with its arrow visible, and the last row is unselected with its arrow
 * hidden.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.content.Context;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;

import java.util.List;

public class AddressBookDepartmentTitleAdapter<T> extends SingleLayoutAdapter<T> {

    /**
     * Read for its size to find the last row.
     */
    public List<T> dataList;
    private AddressBookDepartmentTitleAdapter.OnItemClickListener itemClickListener;

    public AddressBookDepartmentTitleAdapter(List<T> dataList, Context context, int type) {
        super(context, R.layout.item_address_book_list_title, dataList);
        this.dataList = dataList;
    }

    @Override
    protected void convert(CommonViewHolder holder, T t, int position) {
        // Items that are not departments get no text or selection state, but they still get the
        // click listener below.
        if (t instanceof AddressBookDepartmentCacheBean) {
            AddressBookDepartmentCacheBean departmentCacheBean = (AddressBookDepartmentCacheBean) t;
            if (departmentCacheBean != null) {
                holder.setText(R.id.item_tv_address_department_title, departmentCacheBean.getDeptName());
            }
            // Example: with three items, position 2 is last, so it is unselected and its arrow is
            // hidden; positions 0 and 1 are selected with their arrows shown.
            if (position == dataList.size() - 1) {
                holder.setSelected(R.id.item_tv_address_department_title, false);
                holder.setVisibility(R.id.item_iv_address_department_title_next, View.GONE);
            } else {
                holder.setSelected(R.id.item_tv_address_department_title, true);
                holder.setVisibility(R.id.item_iv_address_department_title_next, View.VISIBLE);
            }
        }
        // The listener field is read at click time, so clicks do nothing until
        // setOnItemClickListener supplies a non-null listener.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(AddressBookDepartmentTitleAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
