/*
 * Binds a mixed list into three row layouts: department rows get their layout with no fields set,
 * user rows get an avatar, name, info line, leave-office label and an optional initial header, and
 * count rows show a total. Unlike AddressBookContactAdapter, the avatar URL comes straight from
 * the user bean and the info line comes from its full name. bindUser calls findPositionByPinYin,
 * which rescans the list from the start on each bind, so only the earliest user row with a given
 * initial shows that initial. Clicks on user rows go to the listener set through
 * setOnItemClickListener.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCountBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.ItemViewDelegate;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.PinYinUtils;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;

import io.realm.RealmObject;

import java.util.List;

/**
 * Address book list in which each user row can carry a pinyin initial header above it. Items are
 * cast to RealmObject before the instanceof checks, so elements must be null or RealmObjects.
 */
public class AddressBookPinYinAdapter<T> extends DelegateRecyclerAdapter<T> {

    public Context context;
    /**
     * Indexed by findPositionByPinYin up to getItemCount().
     */
    public List<T> dataList;
    /**
     * Null until set; clicks on user rows are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    public AddressBookPinYinAdapter(List<T> dataList, Context context, int type) {
        super(context, dataList);
        this.dataList = dataList;
        this.context = context;
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public boolean isForViewType(T item, int position) {
                RealmObject object = (RealmObject) item;
                if (object != null && object instanceof AddressBookDepartmentCacheBean) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_tab_address_book;
            }

            @Override
            public void convert(CommonViewHolder holder, T t, int position) {

            }
        });
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public boolean isForViewType(T item, int position) {
                RealmObject object = (RealmObject) item;
                if (object != null && object instanceof AddressBookUserCacheBean) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_address_book_user_info;
            }

            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                AddressBookUserCacheBean userCacheBean = (AddressBookUserCacheBean) t;
                // Built on every bind and captures this bind's position, which is what the
                // listener receives.
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                });
                bindUser(holder, position, userCacheBean);
            }
        });
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public boolean isForViewType(T item, int position) {
                RealmObject object = (RealmObject) item;
                if (object != null && object instanceof AddressBookUserCountBean) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_address_book_user_count;
            }

            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                AddressBookUserCountBean userCountBean = (AddressBookUserCountBean) t;
                if (userCountBean != null) {
                    // Shows string_all_have, then the count, then string_person. A null bean
                    // leaves the recycled text as it was.
                    holder.setText(R.id.item_tv_user_count, context.getString(R.string.string_all_have) + userCountBean.getUserCount() + context.getString(R.string.string_person));
                }
            }
        });
    }

    /**
     * Fills one user row. Every view here is set in both branches of its condition, so a recycled
     * row never keeps another user's label, avatar or header state. A null bean leaves the row
     * untouched.
     */
    private void bindUser(CommonViewHolder holder, int position, AddressBookUserCacheBean userCacheBean) {
        if (userCacheBean != null) {
            String nameStr = userCacheBean.getName();
            String userInfoStr = userCacheBean.getFullName();
            // isIsDeleted decides whether the leave-office label shows.
            if (userCacheBean.isIsDeleted()) {
                holder.setVisibility(R.id.item_tv_leave_office_label, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_tv_leave_office_label, View.GONE);
            }
            // The avatar URL is read from the user bean itself; an empty or null URL falls back to
            // a text avatar.
            String headImage = userCacheBean.getHeadImage();
            ImageView ivIcon = holder.getImageView(R.id.item_iv_user_icon);
            if (TextUtils.isEmpty(headImage)) {
                ivIcon.setVisibility(View.GONE);
                holder.setVisibility(R.id.item_tv_user_icon, View.VISIBLE);
                // Shows the first character of the name, or sets empty text so a recycled row does
                // not keep a previous initial.
                if (!TextUtils.isEmpty(nameStr)) {
                    holder.setText(R.id.item_tv_user_icon, nameStr.charAt(0) + "");
                } else {
                    holder.setText(R.id.item_tv_user_icon, "");
                }
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                holder.setVisibility(R.id.item_tv_user_icon, View.GONE);
                ImageViewUtils.setGlideUrlImageRound(headImage, ivIcon, R.mipmap.icon_user_head, 4);
            }
            // Uses the same PinYinUtils call as findPositionByPinYin, so the scan finds either
            // this row or an earlier one with the same initial.
            String pinYin = PinYinUtils.getFirstPinYinHeadChar(nameStr);
            holder.setText(R.id.item_tv_user_name, TextUtils.isEmpty(nameStr) ? context.getString(R.string.string_unknow) : nameStr);
            // The full name is passed through RegularMatch.repalceString with "_" and "/" before
            // display; an empty result shows string_unknow.
            String userInfoText = RegularMatch.repalceString(userInfoStr, "_", "/");
            holder.setText(R.id.item_tv_user_info, TextUtils.isEmpty(userInfoText) ? context.getString(R.string.string_unknow) : userInfoText);
            // Example: user rows at 3, 4 and 7 share an initial. The scan returns 3, so row 3
            // shows the initial and hides item_line, while rows 4 and 7 show item_line.
            if (position == findPositionByPinYin(pinYin)) { //如果是该类型的finditem，则显示标签
                holder.setVisibility(R.id.item_tv_user_title_char, View.VISIBLE);
                holder.setVisibility(R.id.item_line, View.GONE);
                //add data
                holder.setText(R.id.item_tv_user_title_char, pinYin);
            } else {
                holder.setVisibility(R.id.item_line, View.VISIBLE);
                holder.setVisibility(R.id.item_tv_user_title_char, View.GONE);
            }
        }
    }

    /**
     * Returns the index of the first user item, up to getItemCount(), whose name's initial equals
     * pinYin, or -1 when none does; non-user items are skipped. TextUtils.equals treats two nulls
     * as equal. Each user bind calls this, so binding a row costs a pass over the rows before it.
     */
    public int findPositionByPinYin(String pinYin) {
        for (int i = 0; i < getItemCount(); i++) {
            if (dataList.get(i) instanceof AddressBookUserCacheBean) {
                String nameStr = ((AddressBookUserCacheBean) dataList.get(i)).getName();
                String currentPinyin = PinYinUtils.getFirstPinYinHeadChar(nameStr);
                if (TextUtils.equals(currentPinyin, pinYin)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Replaces any earlier listener; null stops clicks being forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
