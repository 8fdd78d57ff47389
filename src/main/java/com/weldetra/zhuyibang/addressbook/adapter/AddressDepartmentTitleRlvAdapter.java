/*
 * Lists a chain of departments as title rows, with one layout for every item. Each department row
 * shows its name. Every row except the last is marked selected and shows the next arrow, while the
 * last is unselected and has no arrow. Every row, whatever its item type, reports clicks with its
 * bound position to the listener given to setOnDepartmentClickListener.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;

import java.util.List;

public class AddressDepartmentTitleRlvAdapter<T> extends RecyclerView.Adapter<AddressDepartmentTitleRlvAdapter<T>.MyViewHolder> {

    public Context context;
    public List<T> items;
    private OnDepartmentClickListener listener;

    public AddressDepartmentTitleRlvAdapter(List<T> items, Context context, int layout) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        T t = items.get(position);
        if (t instanceof AddressBookDepartmentCacheBean) {
            AddressBookDepartmentCacheBean dataBean = (AddressBookDepartmentCacheBean) t;
            if (dataBean != null) {
                holder.mItemTvAddressDepartmentTitle.setText(dataBean.getDeptName());
            }
            // With three items, positions 0 and 1 are selected and show the arrow, and position 2
            // is unselected with the arrow gone; both states are set each time because holders are
            // recycled.
            if (position == items.size() - 1) {
                holder.mItemTvAddressDepartmentTitle.setSelected(false);
                holder.mItemIvAddressDepartmentTitleNext.setVisibility(View.GONE);
            } else {
                holder.mItemTvAddressDepartmentTitle.setSelected(true);
                holder.mItemIvAddressDepartmentTitleNext.setVisibility(View.VISIBLE);
            }
        }
        // This runs for every item, including items that are not departments.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDepartmentClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items != null ? items.size() : 0;
    }

    public interface OnDepartmentClickListener {
        void onDepartmentClick(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_book_list_title, viewGroup, false);
        return new MyViewHolder(view, viewType);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_address_department_title)
        TextView mItemTvAddressDepartmentTitle;
        @BindView(R.id.item_iv_address_department_title_next)
        ImageView mItemIvAddressDepartmentTitleNext;

        public MyViewHolder(View inflate, int viewType) {
            super(inflate);
            // Fills both @BindView fields through the generated binder, so each row must contain
            // both views.
            ButterKnife.bind(this, inflate);
        }
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener listener) {
        this.listener = listener;
    }

}
