/*
 * Shows one-line menu rows, each inflated from the same layout, and the constructor's itemType
 * decides how every row reads its data item: as a MessageModuleMenuBean.ButtonBean name or as
 * MessageAiAdviceBean text. Binding fills the title, hides the divider under the last row for
 * itemType 1, and sends a row click to the registered OnItemClickListener with the bound position.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiAdviceBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageModuleMenuBean;

import java.util.List;

public class MessageModulesMenuRlvAdapter<T> extends
		RecyclerView.Adapter<MessageModulesMenuRlvAdapter<T>.MyViewHolder> {

	/**
	 * 上下文
	 */
	public Context context;
	/**
	 * 数据
	 */
	public List<T> data;
	//条目类型
	public int itemType;

	public MessageModulesMenuRlvAdapter(List<T> data, Context context, int itemType) {
		this.data = data;
		this.context = context;
		this.itemType = itemType;
	}


	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_message_module_menu, parent, false);
		MyViewHolder myViewHolder = new MyViewHolder(view);
		return myViewHolder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// itemType is fixed for the whole adapter, not per row, so every element of data must be
		// of the class its case casts to, or the cast throws ClassCastException; any other
		// itemType sets no text and leaves the divider as it was.
		switch (itemType){
			case 1:
				MessageModuleMenuBean.ButtonBean messageModuleMenuBean= (MessageModuleMenuBean.ButtonBean) data.get(position);
				if (messageModuleMenuBean!=null){
					String subName = messageModuleMenuBean.getName();
					holder.mItemTvMessageSubMenuTitle.setText(subName);
				} else {
					holder.mItemTvMessageSubMenuTitle.setText("");
				}
				// Only in case 1: with 3 items, positions 0 and 1 show the divider and position 2
				// hides it; VISIBLE is set again because holders are reused.
				if (position==data.size()-1){
					holder.mItemLineMessageMenu.setVisibility(View.GONE);
				}else {
					holder.mItemLineMessageMenu.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				MessageAiAdviceBean aiAdviceBean= (MessageAiAdviceBean) data.get(position);
				if (aiAdviceBean!=null){
					String text = aiAdviceBean.getText();
					holder.mItemTvMessageSubMenuTitle.setText(text);
				} else {
					holder.mItemTvMessageSubMenuTitle.setText("");
				}
				break;
		}

		// The lambda captures position at bind time, so a click reports that index, while the
		// listener field is read at click time, so a listener set after binding is still used.
		holder.itemView.setOnClickListener(v -> {
			if (listener!=null){
				listener.onItemClick(position);
			}
		});
	}

	@Override
    public int getItemCount() {
		return data != null ? data.size() : 0;
	}

	class MyViewHolder  extends RecyclerView.ViewHolder {
		@BindView(R.id.item_tv_message_sub_menu_title)
		TextView mItemTvMessageSubMenuTitle;
		@BindView(R.id.item_line_message_menu)
		View mItemLineMessageMenu;
		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}

	private OnItemClickListener listener;

	public void setOnItemClickListener(OnItemClickListener listener){
		this.listener =listener;
	}

	public interface OnItemClickListener{
		void onItemClick(int position);
	}
}
