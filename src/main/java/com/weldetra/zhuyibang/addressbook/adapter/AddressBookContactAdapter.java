/*
 * Binds a mixed list into three row layouts: department rows get their layout with no fields set,
 * user rows get a name, position title, avatar and an optional initial header, and count rows show
 * a total. The constructor registers the three delegates. bindUser fills user rows and calls
 * findPositionByPinYin, which rescans the list from the start on each bind, so the header appears
 * only on the earliest user row that shares an initial. Row clicks go to the listener stored by
 * setOnItemClickListener, which is read at click time, so it may be set before or after binding.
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

import io.realm.RealmObject;

import java.util.List;

/**
 * Contact list of departments, users and a user-count row, each chosen by instanceof. Items are
 * cast to RealmObject before the check, so elements must be null or RealmObjects.
 */
public class AddressBookContactAdapter<T> extends DelegateRecyclerAdapter<T> {

    public Context context;
    /**
     * Kept for findPositionByPinYin and getList. findPositionByPinYin indexes it up to
     * getItemCount(), so it must hold at least that many elements.
     */
    public List<T> dataList;
    /**
     * Null until setOnItemClickListener is called; clicks on user rows are dropped while it is
     * null.
     */
    private OnItemClickListener itemClickListener;

    public AddressBookContactAdapter(List<T> dataList, Context context, int type) {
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
                // A fresh listener is made on each bind and captures the position this row was
                // bound at; the listener receives that index, not the item.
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
                    // The text is string_all_have, then the count, then string_person. With a null
                    // bean the row keeps any text a recycled view already held.
                    holder.setText(R.id.item_tv_user_count, context.getString(R.string.string_all_have) + userCountBean.getUserCount() + context.getString(R.string.string_person));
                }
            }
        });
    }

    /**
     * Fills a user row from one bean and chooses between the initial header and the divider line;
     * a null bean leaves the row unchanged.
     */
    private void bindUser(CommonViewHolder holder, int position, AddressBookUserCacheBean userCacheBean) {
        if (userCacheBean != null) {
            String nameStr = userCacheBean.getName();
            String userInfoStr = userCacheBean.getFullName();
            // Uses the same PinYinUtils call as findPositionByPinYin, so equal names give matching
            // initials in both places.
            String pinYin = PinYinUtils.getFirstPinYinHeadChar(nameStr);
            // A null or empty name shows string_unknow.
            holder.setText(R.id.item_tv_user_name, TextUtils.isEmpty(nameStr) ? context.getString(R.string.string_unknow) : nameStr);
            AddressBookUserCacheBean.UsrInfoBean usrInfoBean = userCacheBean.getUsrInfo();
            // Without usrInfo, the info text and both avatar views are not touched.
            if (usrInfoBean != null) {
                String headImage = usrInfoBean.getHeadImage();
                String title = usrInfoBean.getPositionname();
                holder.setText(R.id.item_tv_user_info, TextUtils.isEmpty(title) ? context.getString(R.string.string_unknow) : title);
                ImageView ivIcon = holder.getImageView(R.id.item_iv_user_icon);
                // With no image URL, the ImageView is hidden and a text avatar shows the name's
                // first character, or empty text when there is no name.
                if (TextUtils.isEmpty(headImage)) {
                    ivIcon.setVisibility(View.GONE);
                    holder.setVisibility(R.id.item_tv_user_icon, View.VISIBLE);
                    holder.setText(R.id.item_tv_user_icon, TextUtils.isEmpty(nameStr) ? "" : nameStr.charAt(0) + "");
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                    holder.setVisibility(R.id.item_tv_user_icon, View.GONE);
                    ImageViewUtils.setGlideUrlImageRound(headImage, ivIcon, R.mipmap.icon_user_head, 4);
                }
            }
            // Example: user rows at positions 1 and 2 share an initial. The scan returns 1, so row
            // 1 shows the initial and hides item_line, while row 2 shows item_line instead.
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
     * Returns the stored list itself, not a copy.
     */
    public List<T> getList() {
        return dataList;
    }

    /**
     * Linear scan for the first user item whose name's initial equals pinYin; other item types are
     * skipped, and -1 is returned when nothing matches. TextUtils.equals treats two nulls as
     * equal. Each user bind runs this scan, converting the names of the users before the match
     * again.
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
     * Replaces any earlier listener; passing null stops clicks being forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the adapter position captured when the user row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
