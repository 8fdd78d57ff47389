/*
 * Drives the department tab of the address book: a RecyclerView over a mixed list of departments,
 * users and a user-count row. getItemViewType picks type 1, 2 or 3 by class, and
 * onCreateViewHolder inflates the matching layout. MyViewHolder fills only that layout's fields,
 * and onBindViewHolder fills each row using the same class tests. Both the department title bar
 * and the users' letter headers are placed by findPositionByPinyinInitial, which rescans the
 * shared items list from the top on every bind. Every row reports clicks with its bound position
 * to the listener given to setOnItemClickListener.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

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
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCountBean;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.PinYinUtils;

import java.util.List;

/**
 * 描述：主页-----通讯录-----部门
 */
public class MainTabAddressDepartmentRlvAdapter<T> extends RecyclerView.Adapter<MainTabAddressDepartmentRlvAdapter<T>.MyViewHolder> {

    public Context context;
    /**
     * The list is kept by reference, not copied, so callers that change it need RecyclerView's
     * notify calls before rows refresh.
     */
    public List<T> items;
    private OnDepartmentItemClickListener listener;

    public MainTabAddressDepartmentRlvAdapter(List<T> items, Context context, int layout) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        T t = items.get(position);
        if (t instanceof AddressBookDepartmentCacheBean) {
            AddressBookDepartmentCacheBean dataBean = (AddressBookDepartmentCacheBean) t;
            if (dataBean != null) {
                holder.mItemTvCompanyName.setText(dataBean.getDeptName());
                int usrCount = dataBean.getUsrCount();
                // A count of 0 or less hides the count view; a count of 5 shows (5).
                if (usrCount > 0) {
                    holder.mItemTvCompanyPersonCount.setVisibility(View.VISIBLE);
                    holder.mItemTvCompanyPersonCount.setText("(" + usrCount + ")");
                } else {
                    holder.mItemTvCompanyPersonCount.setVisibility(View.GONE);
                }
            }
            // Row 0 never shows the title bar. For other rows, the lookup with an empty initial
            // returns the first department, or an earlier user whose initial is empty. For
            // example, with users at 0 and 1 and departments at 2 and 3, it returns 2, so row 2
            // shows the bar and row 3 hides it.
            if (position != 0) {
                if (position == findPositionByPinyinInitial("")) {
                    holder.mItemTvDepartTitleBar.setVisibility(View.VISIBLE);
                } else {
                    holder.mItemTvDepartTitleBar.setVisibility(View.GONE);
                }
            } else {
                holder.mItemTvDepartTitleBar.setVisibility(View.GONE);
            }
        } else if (t instanceof AddressBookUserCacheBean) {
            AddressBookUserCacheBean dataBean = (AddressBookUserCacheBean) t;
            String name = dataBean.getName();
            dataBean.getFullName();
            String pinYinChar = PinYinUtils.getFirstPinYinHeadChar(name);
            // A null or empty name shows 未知 (unknown), and so does an empty position name below.
            holder.nameView.setText(TextUtils.isEmpty(name) ? "未知" : name);
            holder.titleCharView.setText(pinYinChar);
            AddressBookUserCacheBean.UsrInfoBean usrInfo = dataBean.getUsrInfo();
            if (usrInfo != null) {
                String headImage = usrInfo.getHeadImage();
                String positionname = usrInfo.getPositionname();
                holder.infoView.setText(TextUtils.isEmpty(positionname) ? "未知" : positionname);
                ImageViewUtils.setGlideUrlImage(headImage, holder.iconView, R.mipmap.icon_user_head);
            }
            // The header shows only on the row the lookup returns. Users at 0 and 1 with the same
            // initial give the header to row 0 and the divider to row 1. Because the scan stops at
            // the first department, a user listed after any department gets that department's
            // index back and shows the divider.
            if (position == findPositionByPinyinInitial(pinYinChar)) {
                holder.titleCharView.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.GONE);
                holder.titleCharView.setText(pinYinChar);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
                holder.titleCharView.setVisibility(View.GONE);
            }
        } else if (t instanceof AddressBookUserCountBean) {
            AddressBookUserCountBean userCountBean = (AddressBookUserCountBean) t;
            if (userCountBean != null) {
                // Renders as 共有N人 (N people in total).
                holder.countView.setText("共有" + userCountBean.getUserCount() + "人");
            }
        }
        // The lambda keeps this bind's position, so a row that moves without being rebound reports
        // its old index.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // These class tests must match the ones in onBindViewHolder, since the type decides which
        // holder fields are set.
        T t = items.get(position);
        if (t instanceof AddressBookDepartmentCacheBean) {
            return 1;
        } else if (t instanceof AddressBookUserCacheBean) {
            return 2;
        } else if (t instanceof AddressBookUserCountBean) {
            return 3;
        }
        return 0;
    }

    @Override
    public MainTabAddressDepartmentRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view;
        // Type 3 and the fallback 0 share the count layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_main_tab_address_book, viewGroup, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_address_book_user_info, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_address_book_user_count, viewGroup, false);
        }
        return new MyViewHolder(view, viewType);
    }

    public interface OnDepartmentItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnDepartmentItemClickListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_company_name)
        TextView mItemTvCompanyName;
        @BindView(R.id.item_tv_departmnet_person_count)
        TextView mItemTvCompanyPersonCount;
        @BindView(R.id.ll_item_select_root)
        LinearLayout mLlItemSelectRoot;
        @BindView(R.id.item_tv_depart_title_char)
        TextView mItemTvDepartTitleBar;
        TextView nameView;
        TextView infoView;
        View lineView;
        ImageView iconView;
        TextView titleCharView;
        TextView countView;

        /**
         * Only the fields of viewType's layout are set and the rest stay null, so binding must
         * match the type.
         */
        public MyViewHolder(View inflate, int viewType) {
            super(inflate);
            if (viewType == 1) {
                ButterKnife.bind(this, inflate);
            } else if (viewType == 2) {
                nameView = inflate.findViewById(R.id.item_tv_user_name);
                infoView = inflate.findViewById(R.id.item_tv_user_info);
                lineView = inflate.findViewById(R.id.item_line);
                inflate.findViewById(R.id.item_line1);
                iconView = inflate.findViewById(R.id.item_iv_user_icon);
                titleCharView = inflate.findViewById(R.id.item_tv_user_title_char);
            } else {
                countView = inflate.findViewById(R.id.item_tv_user_count);
            }
        }

    }

    /**
     * 根据汉字首字母字符查找位置，遇到部门项时直接返回该部门的位置
     */
    public int findPositionByPinyinInitial(String pinYinChar) {
        // Each call is a linear scan from index 0, run once per bound row that uses it; it returns
        // -1 only when no department exists and no user's initial matches.
        for (int index = 0; index < getItemCount(); index++) {
            if (items.get(index) instanceof AddressBookUserCacheBean) {
                String name = ((AddressBookUserCacheBean) items.get(index)).getName();
                String itemPinYinChar = PinYinUtils.getFirstPinYinHeadChar(name);
                if (TextUtils.equals(itemPinYinChar, pinYinChar)) {
                    return index;
                }
            } else if (items.get(index) instanceof AddressBookDepartmentCacheBean) {
                return index;
            }
        }
        return -1;
    }
}
