/*
 * Shows a mixed RecyclerView list of address-book Realm objects: departments, users and a
 * user-count row. getItemViewType maps each item's class to a type number, and onCreateViewHolder
 * inflates the matching layout. MyViewHolder then fills only that layout's fields, and
 * onBindViewHolder fills the user and count rows. User rows are grouped under pinyin letter
 * headers: a row shows its header only when findPositionByPinyinInitial, scanning the shared items
 * list from the top, finds it as the first user with that initial. Clicks on user rows go to the
 * listener given to setOnItemClickListener.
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

import io.realm.RealmObject;

import java.util.List;

/**
 * 描述：所有人员
 */
public class AddressBookUserRlvAdapter extends RecyclerView.Adapter<AddressBookUserRlvAdapter.MyViewHolder> {

    public Context context;
    public List<RealmObject> items;
    private OnItemClickListener listener;

    public AddressBookUserRlvAdapter(List<RealmObject> items, Context context, int layout) {
        // The list is kept by reference, not copied, so callers that change it need RecyclerView's
        // notify calls before rows refresh.
        this.items = items;
        this.context = context;
    }

    public List<RealmObject> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof order sets the type: 1 for a department, 2 for a user, 3 for a count, and
        // 0 for anything else, which onCreateViewHolder inflates as a count row.
        Object o = items.get(position);
        if (o instanceof AddressBookDepartmentCacheBean) {
            return 1;
        } else if (o instanceof AddressBookUserCacheBean) {
            return 2;
        } else if (o instanceof AddressBookUserCountBean) {
            return 3;
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Department rows (type 1) match neither branch, so nothing is bound to them here.
        RealmObject item = items.get(position);
        if (item instanceof AddressBookUserCacheBean) {
            // The lambda keeps this bind's position, so the listener gets the index the row had
            // when it was last bound.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            AddressBookUserCacheBean dataBean = (AddressBookUserCacheBean) item;
            if (dataBean != null) {
                String name = dataBean.getName();
                String fullName = dataBean.getFullName();
                String pinYinChar = PinYinUtils.getFirstPinYinHeadChar(name);
                // TextUtils.isEmpty covers both null and "", so a missing name shows 未知 (unknown);
                // the position name below follows the same rule.
                holder.nameView.setText(TextUtils.isEmpty(name) ? "未知" : name);
                holder.titleCharView.setText(pinYinChar);
                AddressBookUserCacheBean.UsrInfoBean usrInfo = dataBean.getUsrInfo();
                if (usrInfo != null) {
                    String headImage = usrInfo.getHeadImage();
                    String positionname = usrInfo.getPositionname();
                    holder.infoView.setText(TextUtils.isEmpty(positionname) ? "未知" : positionname);
                    ImageViewUtils.setGlideUrlImageRound(headImage, holder.iconView, R.mipmap.icon_user_head, 4);
                }
                // If users at 1 and 2 share an initial, the lookup returns 1 for both, so row 1
                // shows the header and hides the divider, while row 2 shows the divider.
                if (position == findPositionByPinyinInitial(pinYinChar)) {
                    holder.titleCharView.setVisibility(View.VISIBLE);
                    holder.lineView.setVisibility(View.GONE);
                    holder.titleCharView.setText(pinYinChar);
                } else {
                    holder.lineView.setVisibility(View.VISIBLE);
                    holder.titleCharView.setVisibility(View.GONE);
                }
            }
        } else if (item instanceof AddressBookUserCountBean) {
            AddressBookUserCountBean userCountBean = (AddressBookUserCountBean) item;
            if (userCountBean != null) {
                // Renders as 共有N人 (N people in total); for example, a count of 12 gives 共有12人.
                holder.countView.setText("共有" + userCountBean.getUserCount() + "人");
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view;
        // Types 1 and 2 have their own layouts; every other type, 3 and the fallback 0, uses the
        // count layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_main_tab_address_book, viewGroup, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_address_book_user_info, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_address_book_user_count, viewGroup, false);
        }
        return new MyViewHolder(view, viewType);
    }

    /**
     * Only the fields of the layout for viewType are assigned and the rest stay null, so binding
     * must use only the fields of the type getItemViewType gave that item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_company_name)
        TextView mItemTvCompanyName;
        @BindView(R.id.ll_item_select_root)
        LinearLayout mLlItemSelectRoot;
        TextView nameView;
        TextView infoView;
        TextView titleCharView;
        View lineView;
        ImageView iconView;
        TextView countView;

        public MyViewHolder(View inflate, int viewType) {
            super(inflate);
            if (viewType == 1) {
                ButterKnife.bind(this, inflate);
            } else if (viewType == 2) {
                nameView = inflate.findViewById(R.id.item_tv_user_name);
                infoView = inflate.findViewById(R.id.item_tv_user_info);
                titleCharView = inflate.findViewById(R.id.item_tv_user_title_char);
                lineView = inflate.findViewById(R.id.item_line);
                iconView = inflate.findViewById(R.id.item_iv_user_icon);
            } else {
                countView = inflate.findViewById(R.id.item_tv_user_count);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int findPositionByPinyinInitial(String pinYinChar) {
        // Each call scans from index 0, so the first user with the matching initial wins, and
        // every bound user row costs one pass; non-user items are skipped, and -1 means no user
        // has that initial.
        for (int index = 0; index < getItemCount(); index++) {
            if (items.get(index) instanceof AddressBookUserCacheBean)
                if (TextUtils.equals(PinYinUtils.getFirstPinYinHeadChar(((AddressBookUserCacheBean) items.get(index)).getName()), pinYinChar)) {
                    return index;
                }
        }
        return -1;
    }

}
