/*
 * Lists the child entries of a feedback module as tappable rows and passes the tapped position to
 * an optional listener. The constructor flag decides how rows are filled: only flag 1 treats
 * elements as FeedbackModuleChildsBean and shows their module name.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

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
import com.weldetra.zhuyibang.zenlezo.bean.FeedbackModuleChildsBean;

import java.util.List;

/**
 * 反馈建议 模块 子类别 选择【具体都是哪些选择项】
 */
public class AdviceModulsSubTypeSelectRlvAdapter<T> extends RecyclerView.Adapter<AdviceModulsSubTypeSelectRlvAdapter<T>.MyViewHolder> {

	public List<T> items;
	public Context context;
	/**
	 * Set from the constructor flag and read in onBindViewHolder; unrelated to RecyclerView's own
	 * view type.
	 */
	public int viewType;

	public AdviceModulsSubTypeSelectRlvAdapter(List<T> datas, Context ctx, int flag) {
		items = datas;
		context = ctx;
		viewType = flag;
	}


	/**
	 * 创建一个ViewHolder
	 */
	@Override
	public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// The viewType parameter here shadows the field and is not used; every row comes from the
		// same layout.
		View inflater=LayoutInflater.from(context).inflate(R.layout.item_advice_sub_moduls_select, parent,
				false);
		MyViewHolder myViewHolder =new  MyViewHolder(inflater);
		return myViewHolder;
	}

	/**
	 * 数据的绑定显示
	 */
	@Override
	public void onBindViewHolder(final AdviceModulsSubTypeSelectRlvAdapter<T>.MyViewHolder holder, final int position) {


		// Every bind resets the title background to white, replacing whatever background a reused
		// row carried.
		holder.mTvItemSelectTitle.setBackgroundColor(context.getResources().getColor(R.color.color_white));

		// With any flag other than 1 the title text is never set, so rows show the layout's text
		// or a recycled row's old text.
		if(viewType==1){//类型选择适配器
			FeedbackModuleChildsBean feedbackModuleBean = (FeedbackModuleChildsBean) items.get(position);
			if(feedbackModuleBean!=null){
				String module =  feedbackModuleBean.getModule();//名称
				holder.mTvItemSelectTitle.setText(module);

			}
		}



		//item的点击事件
		holder.itemView.setOnClickListener(v ->{
			// Reports the position captured at bind time; the listener itself is read when the tap
			// happens.
			if(onItemClickListener!=null){
				onItemClickListener.onItemClick(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}


	//内部类
	class MyViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_item_select_title)
		TextView mTvItemSelectTitle;

		@BindView(R.id.ll_item_select_root)
		LinearLayout mLlItemSelectRoot;

		public MyViewHolder(View inflater) {
			super(inflater);
			ButterKnife.bind(this,inflater);
		}
	}

	private OnItemClickListener onItemClickListener;
	//设置接口回调

	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.onItemClickListener=onItemClickListener;
	}


	public  interface  OnItemClickListener {
		void  onItemClick(int postion);
	}


}
