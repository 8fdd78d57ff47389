/*
 * Shows a list of feedback history entries in a RecyclerView, one row per list element, and
 * reports row taps to an optional listener by position. Each row is inflated from one layout and
 * its views are filled through the holder's Butter Knife binding. onBindViewHolder copies the
 * entry's title, description, formatted creation time and a status label into those views.
 */
package com.weldetra.zhuyibang.zenlezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceBackHistoryBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;

import java.util.List;

/**
 * 历史建议
 */
public class AdviceHistoryRecordAllRlvAdapter<T> extends RecyclerView.Adapter<AdviceHistoryRecordAllRlvAdapter<T>.MyViewHolder>{


	/**
	 * Held as passed in by the caller; every element must be an AdviceBackHistoryBean, because
	 * binding casts to that type.
	 */
	public List<T> items;
	public Context context;

	public AdviceHistoryRecordAllRlvAdapter(List<T> datas, Context ctx, int flag) {
		items = datas;
		context = ctx;
	}


	/**
	 * 创建一个ViewHolder
	 */
	@Override
	public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		View inflater=LayoutInflater.from(context).inflate(R.layout.item_advice_history_record_all, parent,
				false);
		MyViewHolder myViewHolder =new  MyViewHolder(inflater);
		return myViewHolder;
	}

	/**
	 * 数据的绑定显示
	 */
	@Override
	public void onBindViewHolder(final AdviceHistoryRecordAllRlvAdapter<T>.MyViewHolder holder, final int position) {
		// A null entry skips all text updates, so a recycled row keeps what it showed before, but
		// it still gets the click listener below.
		AdviceBackHistoryBean adviceListBean = (AdviceBackHistoryBean) items.get(position);
		if(adviceListBean!=null) {

			String created = adviceListBean.getCreated();
			String title = adviceListBean.getTitle();

			//时间格式调整
			String dateTimeFormatSecond = DateUtils.dateTimeFormatSecond(created);
			String troubleDesc =  adviceListBean.getTroubleDesc();
			int status =  adviceListBean.getStatus();
			// Takes the output of dateTimeFormatSecond, not the raw created value.
			String friendly_time = TimeUtils.friendly_time(dateTimeFormatSecond);
			holder.mItemTvAdviceCreateTime.setText(friendly_time);
			title = TextUtils.isEmpty(title)?"":title;
			holder.mItemTvAdviceType.setText(title);

			if(!TextUtils.isEmpty(troubleDesc)){
				holder.mItemTvProblemDescrible.setText(troubleDesc);
			}else{
				// Cleared explicitly so a reused holder doesn't keep the previous entry's
				// description.
				holder.mItemTvProblemDescrible.setText("");
			}

			// Status codes 1, 3 and 4 all show 已完成 (completed), 2 shows 处理中 (in progress), and
			// anything else, including 0 or negative values, shows 待处理 (pending). For example,
			// status 3 gives the same label as 1.
			switch(status){
			case 1:
				holder.mItemTvAdviceStatus.setText("已完成");
				break;
			case 2:
				holder.mItemTvAdviceStatus.setText("处理中");
				break;
			case 3:
				holder.mItemTvAdviceStatus.setText("已完成");
				break;
			case 4:
				holder.mItemTvAdviceStatus.setText("已完成");
				break;
			default:
				holder.mItemTvAdviceStatus.setText("待处理");
			}


		}

		//item的点击事件
		holder.itemView.setOnClickListener(v ->{
			// The listener is read at click time, so one set after binding still receives taps.
			// The position reported is the one captured when this row was bound.
			if(onItemClickListener!=null){
				onItemClickListener.onItemClick(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}


	//内部类
	class MyViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.item_tv_advice_type)
		TextView mItemTvAdviceType;//问题类型

		@BindView(R.id.item_tv_advice_status)
		TextView mItemTvAdviceStatus;//受理状态

		@BindView(R.id.item_tv_problem_describle)
		TextView mItemTvProblemDescrible;//问题描述

		@BindView(R.id.item_tv_advice_create_time)
		TextView mItemTvAdviceCreateTime;//建议创建时间

		@BindView(R.id.item_tv_btn_advice_detail)
		TextView mItemTvBtnAdviceDetail;//跳转详情

		@BindView(R.id.ll_item_select_root)
		LinearLayout mLlItemSelectRoot;//item的根布局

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
