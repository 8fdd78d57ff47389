/*
 * Shows starred users from a list of Realm objects, with an optional user-count row.
 * getItemViewType sorts items by class into types 1 to 3, onCreateViewHolder inflates one layout
 * per type, and MyViewHolder fills only that layout's fields. A user row shows the name, avatar
 * and full-name text, plus a leave-office label when the user is deleted. The first user with a
 * given pinyin initial also shows that initial as a group title, and findPositionByInitial rescans
 * the list from the start for each bound user.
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
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;

import io.realm.RealmObject;

import java.util.List;

/**
 * 星标好友
 */
public class AddressBookStarUserRlvAdapter extends RecyclerView.Adapter<AddressBookStarUserRlvAdapter.MyViewHolder> {
    /**
     * Elements are read by index; department items get a holder but no bound data.
     */
    public List<RealmObject> dataList;
    public Context context;
    //设置item的点击监听
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int index);
    }

    public AddressBookStarUserRlvAdapter(List<RealmObject> list, Context context, int type) {
        this.dataList = list;
        this.context = context;
    }


    //设置数据的展示
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only users and the count row are filled; type 1 rows keep the text they were inflated
        // with.
        RealmObject item = dataList.get(position);
        if (item instanceof AddressBookUserCacheBean) {

            // Only user rows get a tap listener, and each reports its bind-time position.
            holder.itemView.setOnClickListener(view -> {
                //如果设置了监听器，则进行监听的回调
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }

            });
            AddressBookUserCacheBean user = (AddressBookUserCacheBean) item;
            if (user != null) {
                String name = user.getName();
                String fullName = user.getFullName();
                // Both branches are needed, since a recycled holder may still show the label from
                // a deleted user.
                if (user.isIsDeleted()) {
                    holder.leaveOfficeLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.leaveOfficeLabel.setVisibility(View.GONE);
                }
                ImageViewUtils.setGlideUrlImageRound(user.getHeadImage(), holder.userIcon, R.mipmap.icon_user_head, 4);
                // Computed once here, then compared with the initials recomputed in
                // findPositionByInitial.
                String pinYinHeadChar = PinYinUtils.getFirstPinYinHeadChar(name);
                holder.userName.setText(TextUtils.isEmpty(name) ? "未知" : name);
                String userInfoText = RegularMatch.repalceString(fullName, "_", "/");
                // Shows 未知 when the text made from the full name is empty.
                holder.userInfo.setText(TextUtils.isEmpty(userInfoText) ? "未知" : userInfoText);
                // Headers group correctly only when users are ordered by initial. For example,
                // initials A, A, B at positions 0, 1, 2 give titles at 0 and 2, while A, B, A
                // would put the second A under B.
                if (position == findPositionByInitial(pinYinHeadChar)) {
                    holder.titleChar.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.GONE);
                    holder.titleChar.setText(pinYinHeadChar);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.titleChar.setVisibility(View.GONE);
                }
            }
        } else if (item instanceof AddressBookUserCountBean) {
            AddressBookUserCountBean userCount = (AddressBookUserCountBean) item;
            if (userCount != null) {
                // For example, a count of 5 shows 共有5人.
                holder.userCount.setText("共有" + userCount.getUserCount() + "人");
            }
        }
    }

    //返回数据总数
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is never given data in onBindViewHolder, while types 2 and 3 must match the class
        // checks there.
        RealmObject item = dataList.get(position);

        if (item instanceof AddressBookDepartmentCacheBean) {
            return 1;
        }
        if (item instanceof AddressBookUserCacheBean) {
            return 2;
        }
        if (item instanceof AddressBookUserCountBean) {
            return 3;
        }
        return 0;
    }

    //给布局xml设置并和持有者关联
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = null;
        // Type 0, for any other class, falls through to the count layout along with type 3.
        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_main_tab_address_book, viewGroup, false);

        } else if (viewType == 2) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_address_book_user_info, viewGroup, false);

        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_address_book_user_count, viewGroup, false);
        }


        MyViewHolder holder = new MyViewHolder(itemView, viewType);
        return holder;
    }


    //创建持有者的类
    class MyViewHolder extends RecyclerView.ViewHolder {
        //------------------------------------------------布局1---------------------------------
        @BindView(R.id.ll_item_select_root)
        LinearLayout mLlItemSelectRoot;
        @BindView(R.id.item_tv_company_name)
        TextView mItemTvCompanyName;
        //------------------------------------------------布局2---------------------------------
        TextView userName, userInfo, titleChar;
        View divider;
        TextView leaveOfficeLabel;
        ImageView userIcon;
        //------------------------------------------------布局3---------------------------------
        TextView userCount;

        /**
         * 按视图类型查找对应的控件
         *
         * @param itemView
         * @param viewType
         */
        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // ButterKnife fills the two annotated fields only in type 1 holders, and throws if the
            // layout lacks either id.
            if (viewType == 1) {
                ButterKnife.bind(this, itemView);
            } else if (viewType == 2) {
                userName = (TextView) itemView.findViewById(R.id.item_tv_user_name);
                userInfo = (TextView) itemView.findViewById(R.id.item_tv_user_info);
                titleChar = (TextView) itemView.findViewById(R.id.item_tv_user_title_char);
                divider = itemView.findViewById(R.id.item_line);
                // Shown only for users whose deleted flag is set.
                leaveOfficeLabel = (TextView) itemView.findViewById(R.id.item_tv_leave_office_label);
                userIcon = (ImageView) itemView.findViewById(R.id.item_iv_user_icon);
            } else {
                userCount = (TextView) itemView.findViewById(R.id.item_tv_user_count);
            }

        }
    }

    //设置item的单击事件，在外面设置
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener is read at tap time, so it can be set after rows are bound.
        this.itemClickListener = listener;
    }

    /**
     * 获取拼音首字母相同的第一个用户的position
     */
    public int findPositionByInitial(String Initial) {
        // Recomputes each user's initial starting from the first index, so binding n users takes
        // work on the order of n squared; returns -1 when no user matches.
        for (int i = 0; i < getItemCount(); i++) {
            if (dataList.get(i) instanceof AddressBookUserCacheBean) {
                AddressBookUserCacheBean userCacheBean = (AddressBookUserCacheBean) dataList.get(i);
                String pinYinHeadChar = PinYinUtils.getFirstPinYinHeadChar(userCacheBean.getName());
                if (TextUtils.equals(pinYinHeadChar, Initial)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
