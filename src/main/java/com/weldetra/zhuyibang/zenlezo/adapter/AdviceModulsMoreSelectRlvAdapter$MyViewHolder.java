/*
 * Row holder exposing a check box, its container layout and a name label, each tied to an id in
 * the row layout.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weldetra.zhuyibang.R;

class AdviceModulsMoreSelectRlvAdapter$MyViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.cb_item_property)
	CheckBox cbItemProperty;
	@BindView(R.id.ll_item_property_select)
	LinearLayout llItemPropertySelect;
	@BindView(R.id.tv_item_property_name)
	TextView tvItemPropertyName;

	/**
	 * The constructor only calls super; the three fields stay null until the matching binding
	 * class fills them.
	 */
	protected AdviceModulsMoreSelectRlvAdapter$MyViewHolder(View itemView) {
		super(itemView);
	}

}
