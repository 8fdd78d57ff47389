/*
 * Lists text buttons, each a MessagePushTextButtonBean shown by name in a row inflated from one
 * layout. Binding sets the name and hides the divider under the last row. Only non-null beans get
 * a click handler, which reports the bound position to the OnButtonItemClickListener; the
 * constructor's int argument is not stored.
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
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushTextButtonBean;

import java.util.List;

public class MessagePushApplicationGroupSubButtonRlvAdapter<T> extends
		RecyclerView.Adapter<MessagePushApplicationGroupSubButtonRlvAdapter<T>.MyViewHolder> {

	/**
	 * 上下文
	 */
	public Context context;
	/**
	 * 数据
	 */
	public List<T> data;

	public MessagePushApplicationGroupSubButtonRlvAdapter(List<T> data, Context context, int type) {
		this.data = data;
		this.context = context;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_message_push_application_group_sub_text_button, parent, false);
		MyViewHolder myViewHolder = new MyViewHolder(view);
		return myViewHolder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// Every element must be a MessagePushTextButtonBean or the cast throws; null elements are
		// allowed and give an empty row.
		MessagePushTextButtonBean buttonBean= (MessagePushTextButtonBean) data.get(position);
		if (buttonBean!=null) {
			String name = buttonBean.getName();
			buttonBean.getUrl();
			buttonBean.getType();
			holder.mItemTvMessagePushSubTextButtonTitle.setText(name);

				holder.itemView.setOnClickListener(v -> {
					if (listener!=null){
						listener.onItemClick(position);
					}
				});
		} else {
			holder.mItemTvMessagePushSubTextButtonTitle.setText("");
			// Holders are recycled, so without this a null row would keep the click handler of the
			// bean it showed before.
			holder.itemView.setOnClickListener(null);
		}
		// With 4 items only position 3 hides the divider; the other rows set VISIBLE again to undo
		// a hide left over from reuse.
		if (position==data.size()-1){
			holder.mItemLineApplicationSubTextButton.setVisibility(View.GONE);
		}else {
			holder.mItemLineApplicationSubTextButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
    public int getItemCount() {
		return data != null ? data.size() : 0;
	}

	class MyViewHolder  extends RecyclerView.ViewHolder {
		@BindView(R.id.item_tv_message_push_sub_text_button_title)
		TextView mItemTvMessagePushSubTextButtonTitle;
		@BindView(R.id.item_line_application_sub_text_button)
		View mItemLineApplicationSubTextButton;
		@BindView(R.id.ll_item_message_push_application_sub_text_button_root)
		LinearLayout mLlItemMessagePushApplicationSubTextButtonRoot;
		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}

	private  OnButtonItemClickListener listener;

	/**
	 * The field is read when a click happens, so setting or replacing the listener after binding
	 * takes effect without rebinding.
	 */
	public void setOnButtonItemClickListener(OnButtonItemClickListener listener){
		this.listener=listener;
	}

	public interface OnButtonItemClickListener{
		void onItemClick(int position);
	}
}
