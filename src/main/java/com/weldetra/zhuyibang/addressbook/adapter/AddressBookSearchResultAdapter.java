/*
 * Binds search results into three row layouts: departments and users each show a section title on
 * their first row of that kind, and count rows show a total. findFirstItemPosition finds those
 * first rows by scanning the list on every bind. When searchMode is 1, the row whose position
 * equals selectedDeptPosition or selectedUserPosition also shows a more-results button, which
 * reports 2 for departments and 1 for users to the MoreSearchListener. Both selected positions
 * start at 0, and their setters do not redraw rows, so new values apply only as rows are bound
 * again.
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
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;

import io.realm.RealmObject;

import java.util.List;

/**
 * Search result list mixing departments, users and a user-count row, each chosen by instanceof.
 * Every item is cast to RealmObject before the check, so an element that is neither null nor a RealmObject makes the
 * cast throw.
 */
public class AddressBookSearchResultAdapter<T> extends DelegateRecyclerAdapter<T> {

    /**
     * Indexed by findFirstItemPosition up to getItemCount().
     */
    public List<T> dataList;
    public Context context;
    /**
     * Only the value 1 turns on the more-results buttons; any other value leaves those views as
     * the layout or a recycled row had them.
     */
    public int searchMode;
    private AddressBookSearchResultAdapter.OnItemClickListener itemClickListener;
    private AddressBookSearchResultAdapter.MoreSearchListener moreSearchListener;
    /**
     * Defaults to 0. In search mode 1, the department row bound at this position gets the more
     * button.
     */
    private int selectedDeptPosition;
    /**
     * Defaults to 0; the same rule applies to user rows.
     */
    private int selectedUserPosition;

    public AddressBookSearchResultAdapter(List<T> dataList, Context context, int searchMode) {
        super(context, dataList);
        this.dataList = dataList;
        this.context = context;
        this.searchMode = searchMode;
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public boolean isForViewType(T item, int position) {
                RealmObject obj = (RealmObject) item;
                if (obj != null && obj instanceof AddressBookDepartmentCacheBean) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_address_book_department;
            }

            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                // A listener is created on each bind with this bind's position; a null
                // itemClickListener means clicks do nothing.
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                });
                AddressBookDepartmentCacheBean departmentCacheBean = (AddressBookDepartmentCacheBean) t;
                bindDepartment(holder, position, departmentCacheBean);
            }
        });
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public boolean isForViewType(T item, int position) {
                RealmObject obj = (RealmObject) item;
                if (obj != null && obj instanceof AddressBookUserCacheBean) {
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
                RealmObject obj = (RealmObject) item;
                if (obj != null && obj instanceof AddressBookUserCountBean) {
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
                    // The text is string_all_have, then the count, then string_person.
                    holder.setText(R.id.item_tv_user_count, context.getString(R.string.string_all_have) + userCountBean.getUserCount() + context.getString(R.string.string_person));
                }
            }
        });
    }

    /**
     * Fills the name, position title and avatar the same way AddressBookContactAdapter does, then
     * sets the section title and, in search mode 1, the more button. The header and button steps
     * run even for a null bean.
     */
    private void bindUser(CommonViewHolder holder, int position, AddressBookUserCacheBean userCacheBean) {
        if (userCacheBean != null) {
            String nameStr = userCacheBean.getName();
            holder.setText(R.id.item_tv_user_name, TextUtils.isEmpty(nameStr) ? context.getString(R.string.string_unknow) : nameStr);
            AddressBookUserCacheBean.UsrInfoBean usrInfoBean = userCacheBean.getUsrInfo();
            if (usrInfoBean != null) {
                String headImage = usrInfoBean.getHeadImage();
                String title = usrInfoBean.getPositionname();
                holder.setText(R.id.item_tv_user_info, TextUtils.isEmpty(title) ? context.getString(R.string.string_unknow) : title);
                ImageView ivIcon = holder.getImageView(R.id.item_iv_user_icon);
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
        }
        // Example: for [dept, dept, user, user], findFirstItemPosition(2) is 2, so row 2 shows the
        // title and hides item_line, and row 3 shows item_line.
        if (findFirstItemPosition(2) == position) {
            holder.setVisibility(R.id.item_line, View.GONE);
            holder.setVisibility(R.id.item_tv_user_title_char, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_line, View.VISIBLE);
            holder.setVisibility(R.id.item_tv_user_title_char, View.GONE);
        }
        if (searchMode == 1) {
            // Example: with selectedUserPosition left at 0 and a department at position 0, no user
            // row shows the button.
            if (selectedUserPosition == position) {
                holder.setVisibility(R.id.item_line1, View.VISIBLE);
                holder.setVisibility(R.id.item_ll_btn_more_user_search, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_line1, View.GONE);
                holder.setVisibility(R.id.item_ll_btn_more_user_search, View.GONE);
            }
            // The user-section button reports 1.
            holder.setOnClickListener(R.id.item_ll_btn_more_user_search, v -> {
                if (moreSearchListener != null) {
                    moreSearchListener.onMoreSearchClick(1);
                }
            });
        }
    }

    /**
     * Does for departments what bindUser does for users: sets the name, the section title on the
     * first department row, a night-mode icon, and the more button in search mode 1.
     */
    private void bindDepartment(CommonViewHolder holder, int position, AddressBookDepartmentCacheBean departmentCacheBean) {
        if (departmentCacheBean != null) {
            holder.setText(R.id.item_tv_company_name, departmentCacheBean.getDeptName());
        }
        // Any type other than 2 makes findFirstItemPosition look for departments, so 1 here means
        // departments.
        if (findFirstItemPosition(1) == position) {
            holder.setVisibility(R.id.item_department_line, View.GONE);
            holder.setVisibility(R.id.item_tv_department_title, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_department_line, View.VISIBLE);
            holder.setVisibility(R.id.item_tv_department_title, View.GONE);
        }
        // The icon is chosen on every bind, so rows bound again after a mode change pick up the
        // matching icon.
        if (NigthModeUtils.isAppNightMode(context)) {
            holder.setImageRes(R.id.item_iv_dept, R.mipmap.address_book_dept_night);
        } else {
            holder.setImageRes(R.id.item_iv_dept, R.mipmap.address_book_departmnet);
        }
        if (searchMode == 1) {
            // Example: after setSelectedDeptPosition(1), the department bound at position 1 shows
            // item_line_down and the button, and all other department rows hide both.
            if (selectedDeptPosition == position) {
                holder.setVisibility(R.id.item_line_down, View.VISIBLE);
                holder.setVisibility(R.id.item_ll_btn_more_department_search, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_line_down, View.GONE);
                holder.setVisibility(R.id.item_ll_btn_more_department_search, View.GONE);
            }
            // The department-section button reports 2, the reverse of the user row's 1.
            holder.setOnClickListener(R.id.item_ll_btn_more_department_search, v -> {
                if (moreSearchListener != null) {
                    moreSearchListener.onMoreSearchClick(2);
                }
            });
        }
    }

    /**
     * Returns the first index below getItemCount() that holds a user when itemType is 2, or a
     * department for any other value, or -1 if none is found. Since -1 never equals a bound
     * position, no title shows in that case.
     */
    public int findFirstItemPosition(int itemType) {
        if (itemType == 2) {
            for (int i = 0; i < getItemCount(); i++) {
                if (dataList.get(i) instanceof AddressBookUserCacheBean) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                if (dataList.get(i) instanceof AddressBookDepartmentCacheBean) {
                    return i;
                }
            }
        }
        return -1;
    }


    public void setOnItemClickListener(AddressBookSearchResultAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public void setMoreSearchListener(AddressBookSearchResultAdapter.MoreSearchListener moreSearchListener) {
        this.moreSearchListener = moreSearchListener;
    }

    /**
     * type is 1 from the user button and 2 from the department button.
     */
    public interface MoreSearchListener {
        void onMoreSearchClick(int type);
    }

    /**
     * Does not notify the adapter; visible rows change only when they are bound again.
     */
    public void setSelectedDeptPosition(int position) {
        this.selectedDeptPosition = position;
    }

    /**
     * Same as setSelectedDeptPosition, for user rows.
     */
    public void setSelectedUserPosition(int position) {
        this.selectedUserPosition = position;
    }
}
