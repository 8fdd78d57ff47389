/*
 * Shows search history as two row kinds chosen from each bean's searchDataItemType. Type 1 rows
 * show the saved words, and every other type shows the bottom row, coloured color_blue_select for
 * type 2 and color_gray_un_select otherwise. Every item is cast to
 * AddressBookSearchHistoryListBean, so any other non-null element makes the cast throw.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.content.Context;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookSearchHistoryListBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.ItemViewDelegate;

import java.util.List;

public class SearchHistoryAdapter<T> extends DelegateRecyclerAdapter<T> {

    public SearchHistoryAdapter(List<T> dataList, Context context) {
        super(context, dataList);
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public boolean isForViewType(T item, int position) {
                // Both delegates return true for a null item, and each convert then skips binding
                // it.
                AddressBookSearchHistoryListBean searchHistoryListBean = (AddressBookSearchHistoryListBean) item;
                if (searchHistoryListBean == null) {
                    return true;
                }
                if (searchHistoryListBean.getSearchDataItemType() == 1) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_address_book_search_history_text;
            }

            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                // A null item gets no text, leaving whatever a recycled view held.
                AddressBookSearchHistoryListBean searchHistoryListBean = (AddressBookSearchHistoryListBean) t;
                if (searchHistoryListBean != null) {
                    holder.setText(R.id.item_tv_search_history_words, searchHistoryListBean.getSearchWords());
                }
            }
        });
        // Matches every non-null bean the first delegate rejects, so each non-null bean fits
        // exactly one delegate.
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public boolean isForViewType(T item, int position) {
                AddressBookSearchHistoryListBean searchHistoryListBean = (AddressBookSearchHistoryListBean) item;
                if (searchHistoryListBean == null) {
                    return true;
                }
                if (searchHistoryListBean.getSearchDataItemType() != 1) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_address_book_search_history_clear_all_record;
            }

            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                AddressBookSearchHistoryListBean searchHistoryListBean = (AddressBookSearchHistoryListBean) t;
                // The words are shown here too, so the bottom row's label comes from the bean, not
                // from the layout.
                if (searchHistoryListBean != null) {
                    holder.setText(R.id.item_tv_search_history_bottom_text, searchHistoryListBean.getSearchWords());
                    // Example: type 2 gets color_blue_select, while types 0 or 3 get
                    // color_gray_un_select. The colour is set in both branches, so a recycled row
                    // never keeps the other colour.
                    if (searchHistoryListBean.getSearchDataItemType() == 2) {
                        holder.setTextColorRes(R.id.item_tv_search_history_bottom_text, R.color.color_blue_select);
                    } else {
                        holder.setTextColorRes(R.id.item_tv_search_history_bottom_text, R.color.color_gray_un_select);
                    }

                }
            }
        });
    }


}
