/*
 * Lists address-book search results of three kinds in one RecyclerView: departments, users and a
 * user-count row. instanceof checks sort them into view types 1, 2 and 3, with 0 for anything
 * else. onCreateViewHolder inflates a layout per type, MyViewHolder fills only that layout's
 * fields, and onBindViewHolder then sets them by the item's class. The first department and the
 * first user each show a section title, found by scanning the list on every bind. When viewMode is
 * 1, the rows at the positions given through the two setters also show a “more” button, which
 * reports 2 for departments or 1 for users; any row tap reports its position.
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

import java.util.List;

public class AddressBookSearchRlvAdapter<T> extends RecyclerView.Adapter<AddressBookSearchRlvAdapter<T>.MyViewHolder> {
    /**
     * Elements may be of any class, but only the three bean classes are drawn; a null list shows
     * no rows.
     */
    public List<T> dataList;
    public Context context;
    /**
     * Only 1 enables the “more” buttons; any other value never touches them, leaving their
     * visibility as the layout inflates it.
     */
    public int viewMode;
    /**
     * 显示部门“更多”入口的位置
     */
    private int departmentMorePosition;

    /**
     * Position of the user row that shows the “more” button; like departmentMorePosition it starts
     * at 0, so position 0 qualifies until a setter is called.
     */
    private int userMorePosition;
    //设置item的点击监听
    private OnItemClickListener itemClickListener;

    /**
     * Receives 2 from the department “more” button and 1 from the user one, never a row position.
     */
    private OnMoreClickListener moreClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int index);
    }

    public interface OnMoreClickListener {
        public void onMoreClick(int index);
    }

    /**
     * Keeps a reference to the caller's list, so later changes to it show once the adapter is
     * notified.
     */
    public AddressBookSearchRlvAdapter(List<T> list, Context context, int viewMode) {
        this.dataList = list;
        this.context = context;
        this.viewMode = viewMode;
    }


    //设置数据的展示
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // These class checks mirror getItemViewType, so the holder always has the fields each
        // branch uses; an item of another class only gets the tap listener.
        T item = dataList.get(position);
        if (item instanceof AddressBookDepartmentCacheBean) {
            AddressBookDepartmentCacheBean depment = (AddressBookDepartmentCacheBean) item;
            if (depment != null) {
                holder.mItemTvCompanyName.setText(depment.getDeptName());
            }
            // Only the first department in the list shows the section title and hides its divider.
            // For example, with [dept, dept, user, user, count], position 0 gets the title and
            // position 1 the divider. The scan runs from the start on every bind.
            if (findFirstPositionOfType(1) == position) {

                holder.mItemDepartmentLine.setVisibility(View.GONE);
                holder.mItemTvDepartmentTitle.setVisibility(View.VISIBLE);
            } else {
                holder.mItemDepartmentLine.setVisibility(View.VISIBLE);
                holder.mItemTvDepartmentTitle.setVisibility(View.GONE);
            }
            // Visibility is set in both branches because holders are recycled between positions.
            if (viewMode == 1) {
                if (departmentMorePosition == position) {
                    holder.mItemDepartmentLineDowm.setVisibility(View.VISIBLE);
                    holder.mItemLlBtnMoreDepartmentSearch.setVisibility(View.VISIBLE);
                   
                } else {
                    holder.mItemDepartmentLineDowm.setVisibility(View.GONE);
                    holder.mItemLlBtnMoreDepartmentSearch.setVisibility(View.GONE);
                }
                // Set again on each bind; it ignores the row and always reports 2.
                holder.mItemLlBtnMoreDepartmentSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (moreClickListener != null) {
                            moreClickListener.onMoreClick(2);
                        }
                    }
                });

            }


        } else if (item instanceof AddressBookUserCacheBean) {
            AddressBookUserCacheBean user = (AddressBookUserCacheBean) item;
            if (user != null) {
                user.getFullName();
                String name = user.getName();
                // An empty or null name shows 未知 instead.
                holder.userName.setText(TextUtils.isEmpty(name) ? "未知" : name);
                AddressBookUserCacheBean.UsrInfoBean usrInfo = user.getUsrInfo();
                // Without usrInfo, neither the position text nor the avatar is set, so a recycled
                // holder keeps what it last showed.
                if (usrInfo != null) {
                    String headImage = usrInfo.getHeadImage();
                    String positionname = usrInfo.getPositionname();
                    holder.userInfo.setText(TextUtils.isEmpty(positionname) ? "未知" : positionname);
                    ImageViewUtils.setGlideUrlImageRound(headImage, holder.userIcon, R.mipmap.icon_user_head, 4);
                }
            }
            // Same rule as for departments: with [dept, user, user], only position 1 shows
            // titleChar.
            if (findFirstPositionOfType(2) == position) {
                holder.userLine.setVisibility(View.GONE);
                holder.titleChar.setVisibility(View.VISIBLE);
            } else {
                holder.userLine.setVisibility(View.VISIBLE);
                holder.titleChar.setVisibility(View.GONE);
            }


            if (viewMode == 1) {
                if (userMorePosition == position) {
                    holder.userLineSecondary.setVisibility(View.VISIBLE);
                    holder.moreUserButton.setVisibility(View.VISIBLE);

                } else {
                    holder.userLineSecondary.setVisibility(View.GONE);
                    holder.moreUserButton.setVisibility(View.GONE);
                }
                // Always reports 1, whichever user row holds the button.
                holder.moreUserButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (moreClickListener != null) {
                            moreClickListener.onMoreClick(1);
                        }
                    }
                });
            }

        } else if (item instanceof AddressBookUserCountBean) {
            AddressBookUserCountBean userCount = (AddressBookUserCountBean) item;
            if (userCount != null) {
                // Builds the text from the count; for example, 12 gives 共有12人.
                holder.userCount.setText("共有" + userCount.getUserCount() + "人");
            }
        }
        // Runs for every item class and reports the position captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            //如果设置了监听器，则进行监听的回调
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }

        });
    }


    /**
     * Only stores the value; rows already on screen change after they are bound again.
     */
    public void setDepartmentMorePosition(int departmentMorePosition) {
        this.departmentMorePosition = departmentMorePosition;
    }

    public void setUserMorePosition(int userMorePosition) {
        this.userMorePosition = userMorePosition;
    }

    //返回数据总数
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Items outside the three classes get type 0, which onCreateViewHolder inflates as the
        // count layout.
        T item = dataList.get(position);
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
        // Type 1 must pair with the ButterKnife branch in MyViewHolder, because only the
        // department layout holds every id that binding requires.
        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_address_book_department, viewGroup, false);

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
        /**
         * These ButterKnife fields are filled only in type 1 holders and stay null in the others.
         */
        @BindView(R.id.item_tv_company_name)
        TextView mItemTvCompanyName;
        @BindView(R.id.item_tv_head_company)
        TextView mItemTvHeadCompany;
        @BindView(R.id.item_line_down)
        View mItemDepartmentLineDowm;
        @BindView(R.id.item_department_line)
        View mItemDepartmentLine;
        @BindView(R.id.item_tv_department_title)
        TextView mItemTvDepartmentTitle;
        @BindView(R.id.item_ll_btn_more_department_search)
        LinearLayout mItemLlBtnMoreDepartmentSearch;
        //------------------------------------------------布局2---------------------------------
        TextView userName, userInfo, titleChar;
        /**
         * Filled by id only in type 2 holders; findViewById returns null for an id that is absent
         * from the layout.
         */
        View userLine,userLineSecondary;
        LinearLayout moreUserButton;
        ImageView userIcon;
        //------------------------------------------------布局3---------------------------------
        TextView userCount;


        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                // ButterKnife throws if any bound id is missing, so it runs only on the department
                // layout.
                ButterKnife.bind(this, itemView);
            } else if (viewType == 2) {
                userName = (TextView) itemView.findViewById(R.id.item_tv_user_name);
                userInfo = (TextView) itemView.findViewById(R.id.item_tv_user_info);
                titleChar = (TextView) itemView.findViewById(R.id.item_tv_user_title_char);
                userLine = itemView.findViewById(R.id.item_line);
                userLineSecondary = itemView.findViewById(R.id.item_line1);
                moreUserButton = (LinearLayout) itemView.findViewById(R.id.item_ll_btn_more_user_search);
                userIcon = (ImageView) itemView.findViewById(R.id.item_iv_user_icon);
            } else {
                // Reached for type 3 and also for type 0, both of which use the count layout.
                userCount = (TextView) itemView.findViewById(R.id.item_tv_user_count);
            }

        }
    }


    //设置item的单击事件，在外面设置
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Read when a “more” button is tapped, so it can be set after binding.
     */
    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }


    /**
     * 获取某一类数据的第一个position
     */
    public int findFirstPositionOfType(int itemType) {
        // Any itemType other than 2 searches departments, so 1 and 3 give the same answer.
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

        // Returned when the list has no item of the requested class.
        return -1;
    }


}
