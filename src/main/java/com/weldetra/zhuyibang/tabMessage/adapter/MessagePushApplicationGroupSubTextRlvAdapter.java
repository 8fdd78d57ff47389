/*
 * Lists key-value lines from MessagePushApplicationTextBean.BodyBean items, each in a row inflated
 * from one layout, with the key as the title and the value as the content. A row click reports the
 * bound position to the listener field when one is held.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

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
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationTextBean;

import java.util.List;

public class MessagePushApplicationGroupSubTextRlvAdapter<T> extends
		RecyclerView.Adapter<MessagePushApplicationGroupSubTextRlvAdapter<T>.MyViewHolder> {

	/**
	 * 上下文
	 */
	public Context context;
	/**
	 * 数据
	 */
	public List<T> data;

	public MessagePushApplicationGroupSubTextRlvAdapter(List<T> data, Context context, int type) {
		this.data = data;
		this.context = context;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_message_push_application_group_sub_text, parent, false);
		MyViewHolder myViewHolder = new MyViewHolder(view);
		return myViewHolder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// Every element must be a BodyBean or the cast throws ClassCastException; a null element
		// gives a row with both texts empty.
		MessagePushApplicationTextBean.BodyBean textBean= (MessagePushApplicationTextBean.BodyBean) data.get(position);
		if (textBean!=null) {
			String itemKey = textBean.getItemKey();
			String value = textBean.getValue();
			// A full-width colon is appended to the key, so a key of Name shows as Name：, and a
			// null key shows as null： because string concatenation renders null as text.
			holder.mItemTvMessagePushSubTextTitle.setText(itemKey + "：");
			holder.mItemTvMessagePushSubTextContent.setText(value);
		} else {
			holder.mItemTvMessagePushSubTextTitle.setText("");
			holder.mItemTvMessagePushSubTextContent.setText("");
		}
		// Set for every row, null beans included, with the position captured at bind time; a click
		// does nothing while the listener is null.
		holder.itemView.setOnClickListener(v->{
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
		@BindView(R.id.item_tv_message_push_sub_text_title)
		TextView mItemTvMessagePushSubTextTitle;
		@BindView(R.id.item_tv_message_push_sub_text_content)
		TextView mItemTvMessagePushSubTextContent;
		@BindView(R.id.ll_item_message_push_application_sub_root_text)
		LinearLayout mLlItemMessagePushApplicationSubRootText;
		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}

	private OnSubTextItemClickListener listener;

	public interface OnSubTextItemClickListener{
		void onItemClick(int position);
	}
}
