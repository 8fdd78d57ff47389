/*
 * Renders one RecyclerView list that mixes department rows, user rows and a total-count row,
 * picking each item's layout by its runtime class through three ItemViewDelegates registered in
 * the constructor. Department and user rows report a click as their bound position to the single
 * listener set through setOnItemClickListener. Both bind methods call findPositionByTitle, a
 * linear scan of dataList, to decide whether a row is the first of its group and so shows a title:
 * departments pass an empty string, users pass the pinyin initial of their name.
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
import com.weldetra.zhuyibang.rootcommon.utils.PinYinUtils;

import io.realm.RealmObject;

import java.util.List;

/**
 * 通讯录列表适配器
 */
public class AddressBookAdapter<T> extends DelegateRecyclerAdapter<T> {

    /**
     * The list the base adapter was given; findPositionByTitle reads it by index, so its items
     * must match the rows on screen.
     */
    public Context context;
    public List<T> dataList;//数据
    /**
     * Null until setOnItemClickListener is called; clicks on rows do nothing while it is null.
     */
    private OnItemClickListener itemClickListener;

    public AddressBookAdapter(List<T> dataList, Context context, int type) {
        super(context, dataList);
        this.dataList = dataList;
        this.context = context;
        //通讯录部门单独显示
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                //返回的实体是否是部门
                RealmObject obj = (RealmObject) item;
                // Every item is cast to RealmObject before the type test, so the list must hold
                // only RealmObject instances; a null item matches none of the three delegates.
                return obj != null && obj instanceof AddressBookDepartmentCacheBean;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                // The listener is read at click time, not bind time, so a listener set after rows
                // are bound still receives clicks; the position reported is the one captured when
                // this row was bound.
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position);
                });
                AddressBookDepartmentCacheBean departmentCacheBean = (AddressBookDepartmentCacheBean) item;
                //绑定部门信息
                bindDepartment(holder, position, departmentCacheBean);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_tab_address_book;
            }
        });

        //通讯录用户单独显示
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                //返回的实体是否是用户
                RealmObject obj = (RealmObject) item;
                return obj != null && obj instanceof AddressBookUserCacheBean;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                AddressBookUserCacheBean userCacheBean = (AddressBookUserCacheBean) item;
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position);
                });
                //绑定用户信息
                bindUser(holder, position, userCacheBean);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_address_book_user_info;
            }
        });

        //通讯录总人数
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                RealmObject obj = (RealmObject) item;
                return obj != null && obj instanceof AddressBookUserCountBean;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                AddressBookUserCountBean userCountBean = (AddressBookUserCountBean) item;
                if (userCountBean != null) {
                    // Text is the string_all_have resource, then the count, then string_person,
                    // joined with no separator; a null bean leaves the text view unchanged.
                    holder.setText(R.id.item_tv_user_count, context.getString(R.string.string_all_have) + userCountBean.getUserCount() + context.getString(R.string.string_person));
                }
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_address_book_user_count;
            }
        });
    }

    /**
     * 绑定部门信息
     *
     * @param holder                      holder
     * @param position                    视图位置
     * @param departmentCacheBean 实体
     */
    private void bindDepartment(CommonViewHolder holder, int position, AddressBookDepartmentCacheBean departmentCacheBean) {
        // Name and member count are set only for a non-null bean; the icon and title steps below
        // run either way.
        if (departmentCacheBean != null) {
            //设置部门名称
            holder.setText(R.id.item_tv_company_name, departmentCacheBean.getDeptName());

            int userCount = departmentCacheBean.getUsrCount();
            // A positive count shows as, for example, "(5)"; zero or a negative count hides the
            // view, so no "(0)" appears.
            if (userCount > 0) {
                holder.setText(R.id.item_tv_departmnet_person_count, "(" + userCount + ")");
                holder.setVisibility(R.id.item_tv_departmnet_person_count, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_tv_departmnet_person_count, View.GONE);
            }
        }
        // The icon is chosen again on every bind, so a row redrawn after a night-mode switch gets
        // the matching image.
        if (NigthModeUtils.isAppNightMode(context)) {
            holder.setImageRes(R.id.item_iv_dept_tab, R.mipmap.address_book_dept_night);
        } else {
            holder.setImageRes(R.id.item_iv_dept_tab, R.mipmap.address_book_departmnet);
        }
        //非首项且为列表中第一个部门时显示标题
        if (position != 0 && position == findPositionByTitle("")) {
            holder.setVisibility(R.id.item_tv_depart_title_char, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_tv_depart_title_char, View.GONE);
        }
    }

    /**
     * 绑定用户信息
     *
     * @param holder                   holder
     * @param position                 视图位置
     * @param userCacheBean 用户实体
     */
    private void bindUser(CommonViewHolder holder, int position, AddressBookUserCacheBean userCacheBean) {
        if (userCacheBean != null) {
            //获取姓名及其拼音首字母
            String name = userCacheBean.getName();
            // Computed even for an empty name; it is the group key used below to decide whether
            // this row shows the title.
            String pinyinChar = PinYinUtils.getFirstPinYinHeadChar(name);
            //设置名称
            holder.setText(R.id.item_tv_user_name, TextUtils.isEmpty(name) ? context.getString(R.string.string_unknow) : name);

            // Position text and avatar are updated only when usrInfo is non-null.
            AddressBookUserCacheBean.UsrInfoBean usrInfoBean = userCacheBean.getUsrInfo();
            if (usrInfoBean != null) {
                String headImage = usrInfoBean.getHeadImage();
                //设置职位
                String positionName = usrInfoBean.getPositionname();
                // An empty or null position name falls back to the same unknown-text resource used
                // for names.
                holder.setText(R.id.item_tv_user_info, TextUtils.isEmpty(positionName) ? context.getString(R.string.string_unknow) : positionName);
                ImageView user_icon = holder.getImageView(R.id.item_iv_user_icon);
                // With no head image, the ImageView is hidden and a text view shows the first
                // character of the name instead, or nothing with an empty name.
                if (TextUtils.isEmpty(headImage)) {
                    user_icon.setVisibility(View.GONE);
                    holder.setVisibility(R.id.item_tv_user_icon, View.VISIBLE);
                    holder.setText(R.id.item_tv_user_icon, TextUtils.isEmpty(name) ? "" : name.charAt(0) + "");
                } else {
                    user_icon.setVisibility(View.VISIBLE);
                    holder.setVisibility(R.id.item_tv_user_icon, View.GONE);
                    ImageViewUtils.setGlideUrlImageRound(headImage, user_icon, R.mipmap.icon_user_head, 4);
                }
            }
            //设置分组的字符
            if (position == findPositionByTitle(pinyinChar)) {
                holder.setVisibility(R.id.item_tv_user_title_char, View.VISIBLE);
                holder.setVisibility(R.id.item_line, View.GONE);
                holder.setText(R.id.item_tv_user_title_char, pinyinChar);
            } else {
                holder.setVisibility(R.id.item_line, View.VISIBLE);
                holder.setVisibility(R.id.item_tv_user_title_char, View.GONE);
            }
        }
    }

    /**
     * 根据字符获取位置
     *
     * @param str 字符
     * @return 对应视图位置
     */
    public int findPositionByTitle(String str) {
        // Scans from the start on every bound row, so binding cost grows with list length; items
        // of other types, such as the count row, are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            if (dataList.get(i) instanceof AddressBookUserCacheBean) {
                if (TextUtils.equals(PinYinUtils.getFirstPinYinHeadChar(((AddressBookUserCacheBean) dataList.get(i)).getName()), str)) {
                    return i;
                }
            } else if (dataList.get(i) instanceof AddressBookDepartmentCacheBean) {
                // Any department ends the scan and returns its own index, whatever str is.
                return i;
            }
        }
        // -1 never equals a row position, so callers hide their title when nothing matched,
        // including on an empty list.
        return -1;
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
