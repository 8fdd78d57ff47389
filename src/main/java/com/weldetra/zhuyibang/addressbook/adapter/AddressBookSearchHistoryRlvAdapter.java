/*
 * Shows search-history rows in a RecyclerView, and each element must be an
 * AddressBookSearchHistoryListBean. The bean's item type picks both the layout and how its words
 * are shown. Type 1 gets the text layout, bound through ButterKnife. Every other type gets the
 * clear-all layout, whose bottom text is found by id and coloured blue for type 2 or gray
 * otherwise. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on that type,
 * because each holder fills only the fields of its own layout, while taps and long presses report
 * the bound position to listeners set from outside.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookSearchHistoryListBean;

import java.util.List;

/**
 * 搜索历史
 */
public class AddressBookSearchHistoryRlvAdapter<T> extends RecyclerView.Adapter<AddressBookSearchHistoryRlvAdapter<T>.MyViewHolder> {
    /**
     * Read by index in every bind and type lookup; a null list shows no rows.
     */
    public List<T> dataList;
    public Context context;
    //设置item的点击监听
    private OnItemClickListener itemClickListener;
    //设置item的长按点击监听
    private OnItemLongClickListener itemLongClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int index);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(int index);
    }


    public AddressBookSearchHistoryRlvAdapter(List<T> list, Context context, int type) {
        this.dataList = list;
        this.context = context;
    }


    //设置数据的展示
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The cast is unchecked, so an element of another class throws ClassCastException here.
        AddressBookSearchHistoryListBean item = (AddressBookSearchHistoryListBean) dataList.get(position);
        if (item != null) {
            int searchDataItemType = item.getSearchDataItemType();
            String searchWords = item.getSearchWords();
            // Type 1 holders have only the ButterKnife fields and other holders only bottomText,
            // so this branch must use the same type that getItemViewType returned; for example,
            // type 2 and type 3 beans both land on the clear-all layout, one in blue and one in
            // gray.
            if (searchDataItemType == 1) {
                holder.mItemTvSearchHistoryWords.setText(searchWords);
            } else if (searchDataItemType == 2) {
                holder.bottomText.setText(searchWords);
                holder.bottomText.setTextColor(context.getResources().getColor(R.color.color_blue_select));
            } else {
                holder.bottomText.setText(searchWords);
                holder.bottomText.setTextColor(context.getResources().getColor(R.color.color_gray_un_select));
            }
        }
        // The position captured at bind time is reported, and the listener field is read on each
        // tap, so a listener set after binding still takes effect.
        holder.itemView.setOnClickListener(view -> {
            //如果设置了监听器，则进行监听的回调
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }

        });
        holder.itemView.setOnLongClickListener(view -> {
            //如果设置了监听器，则进行监听的回调
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(position);
            }
            // Returning false leaves the long press unconsumed, so the same touch may still end in
            // a normal click.
            return false;
        });
    }

    //返回数据总数
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // A null element maps to type 0, which onCreateViewHolder treats like any non-1 type and
        // gives the clear-all layout.
        AddressBookSearchHistoryListBean bean = (AddressBookSearchHistoryListBean) dataList.get(position);
        if (bean != null) {
            return bean.getSearchDataItemType();
        }
        return 0;
    }

    //给布局xml设置并和持有者关联
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = null;
        // Must match the type-1 test in MyViewHolder, which decides whether ButterKnife or
        // findViewById fills the fields.
        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_address_book_search_history_text, viewGroup, false);

        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_address_book_search_history_clear_all_record, viewGroup, false);
        }


        MyViewHolder holder = new MyViewHolder(itemView, viewType);
        return holder;
    }


    //创建持有者的类
    class MyViewHolder extends RecyclerView.ViewHolder {
        //------------------------------------------------布局1---------------------------------
        @BindView(R.id.item_tv_search_history_words)
        TextView mItemTvSearchHistoryWords;
        @BindView(R.id.item_line_down_search_history_words)
        View mItemLineDownSearchHistoryWords;
        @BindView(R.id.ll_item_select_root)
        LinearLayout mLlItemSelectRoot;
        //------------------------------------------------布局2---------------------------------
        TextView bottomText;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // ButterKnife binds only the text layout, which holds every view its required lookups
            // expect; the clear-all layout is read by id instead.
            if (viewType == 1) {
                ButterKnife.bind(this, itemView);
            } else {
                bottomText = (TextView) itemView.findViewById(R.id.item_tv_search_history_bottom_text);
                itemView.findViewById(R.id.item_line_down_search_history_bottom_text);
            }

        }
    }

    //设置item的单击事件，在外面设置
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replacing the listener needs no rebind, since the click lambdas read this field when
        // they fire.
        this.itemClickListener = listener;
    }

    //设置长按的监听器
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
}
