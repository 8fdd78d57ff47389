/*
 * Lists image-and-title entries from MessagePushApplicationImageBean items, each in a row inflated
 * from one layout. Binding loads the bean's image URL into the icon through
 * ImageViewUtils.setGlideUrlImage and sets the title. A click passes the bean's URL string, not
 * the position, to the OnUrlClickListener. The divider is hidden under the last row, and the
 * content TextView and root layout are bound but never written here.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.content.Context;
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
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationImageBean;

import java.util.List;

public class MessagePushApplicationGroupSubRlvAdapter<T> extends
		RecyclerView.Adapter<MessagePushApplicationGroupSubRlvAdapter<T>.MyViewHolder> {

	/**
	 * 上下文
	 */
	public Context context;
	/**
	 * 数据
	 */
	public List<T> data;

	public MessagePushApplicationGroupSubRlvAdapter(List<T> data, Context context, int type) {
		this.data = data;
		this.context = context;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_message_push_application_group_sub, parent, false);
		MyViewHolder myViewHolder = new MyViewHolder(view);
		return myViewHolder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// The cast requires every element to be a MessagePushApplicationImageBean; an element of
		// another type throws ClassCastException.
		MessagePushApplicationImageBean imageBean= (MessagePushApplicationImageBean) data.get(position);
		// Title, image and click listener are set for non-null beans and cleared for null ones.
		if (imageBean!=null){
		String img = imageBean.getImg();
		String title = imageBean.getTitle();
		// The URL is read at bind time and captured by the lambda, so a click sends the value the
		// bean held when the row was bound.
		String url = imageBean.getUrl();
			holder.mItemTvMessagePushSubTitle.setText(title);
			ImageViewUtils.setGlideUrlImage(img,holder.mItemIvMessagePushSubIcon);
			holder.itemView.setOnClickListener(v->{
				if (listener!=null){
					listener.onUrlClick(url);
				}
			});
		}else {
			holder.mItemTvMessagePushSubTitle.setText("");
			// Removing the drawable keeps a reused holder from showing the icon of the row it
			// showed before.
			holder.mItemIvMessagePushSubIcon.setImageDrawable(null);
			holder.itemView.setOnClickListener(null);
		}
		// For 5 items, position 4 hides the divider and positions 0 to 3 show it.
		if (position==data.size()-1){
			holder.mLlItemlineApplicationSub.setVisibility(View.GONE);
		}else {
			holder.mLlItemlineApplicationSub.setVisibility(View.VISIBLE);
		}

	}

	@Override
    public int getItemCount() {
		return data != null ? data.size() : 0;
	}

	class MyViewHolder  extends RecyclerView.ViewHolder {
		@BindView(R.id.item_tv_message_push_sub_title)
		TextView mItemTvMessagePushSubTitle;
		@BindView(R.id.item_tv_message_push_sub_content)
		TextView mItemTvMessagePushSubContent;
		@BindView(R.id.item_iv_message_push_sub_icon)
		ImageView mItemIvMessagePushSubIcon;
		@BindView(R.id.ll_item_message_push_application_sub_root)
		LinearLayout mLlItemMessagePushApplicationSubRoot;
		@BindView(R.id.item_line_application_sub)
		View mLlItemlineApplicationSub;
		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}
	private OnUrlClickListener listener;

	/**
	 * May be called before or after binding, because the lambda reads the field on each click;
	 * passing null stops clicks from being reported.
	 */
	public void setOnUrlClickListener(OnUrlClickListener listener) {
		this.listener=listener;
    }

	public interface OnUrlClickListener{
		void onUrlClick(String url);
	}

}
