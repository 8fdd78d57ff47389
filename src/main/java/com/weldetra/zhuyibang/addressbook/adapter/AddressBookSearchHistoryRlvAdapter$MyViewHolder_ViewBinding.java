/*
 * Sets the three view fields of a search-history row holder from its item view, and sets them back
 * to null on unbind; the constructor must run first, and unbind works only once.
 */
package com.weldetra.zhuyibang.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;

public class AddressBookSearchHistoryRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private AddressBookSearchHistoryRlvAdapter.MyViewHolder target;

  public AddressBookSearchHistoryRlvAdapter$MyViewHolder_ViewBinding(AddressBookSearchHistoryRlvAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // class.
    target.mItemTvSearchHistoryWords = Utils.findRequiredViewAsType(source, R.id.item_tv_search_history_words, "field 'mItemTvSearchHistoryWords'", TextView.class);
    target.mItemLineDownSearchHistoryWords = Utils.findRequiredView(source, R.id.item_line_down_search_history_words, "field 'mItemLineDownSearchHistoryWords'");
    target.mLlItemSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_select_root, "field 'mLlItemSelectRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookSearchHistoryRlvAdapter.MyViewHolder target = this.target;
    // A second call sees null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTvSearchHistoryWords = null;
    target.mItemLineDownSearchHistoryWords = null;
    target.mLlItemSelectRoot = null;
  }
}
