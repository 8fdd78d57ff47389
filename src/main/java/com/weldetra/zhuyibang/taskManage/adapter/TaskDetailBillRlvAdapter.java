/*
 * Shows a list of bill pictures, one row per item, each inflated from item_task_detail_bill.
 * Binding puts the item's downloaded bitmap into the row image and wires four click targets. The
 * two share rows and the share icon call ShareClickListener with tags 1, 2 and 3, and the image
 * calls PromotionClickListener. Both listeners are optional and are read only when a click
 * happens, so they may be set before or after rows are bound.
 */
package com.weldetra.zhuyibang.taskManage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.taskManage.bean.TaskDetailBillPicBean;

import java.util.List;

/**
 * 任务详情账单图片RecycleAdapter
 *
 * @param <T> 列表数据类型
 */
public class TaskDetailBillRlvAdapter<T> extends RecyclerView.Adapter<TaskDetailBillRlvAdapter<T>.MyViewHolder> {


    /**
     * Backing list read by getItemCount and onBindViewHolder; it is kept by reference, so later
     * changes to it appear only once the RecyclerView is notified.
     */
    public List<T> items;
    public Context context;

    /**
     * 点击回调设置
     */
    private ShareClickListener shareListener;
    /**
     * Null until setPromotionClickListener is called; taps on the bill image do nothing while it
     * is null.
     */
    private PromotionClickListener promotionListener;


    //  点击监听后的接口
    public interface ShareClickListener {
        /**
         *
         * @param position 列表位置
         * @param tag      点击标识 1 微信好友分享 2 微信朋友圈分享 3 分享按钮
         */
        public void onShareClick(int position, int tag);
    }

    //设置回调监听
    public void setShareClickListener(ShareClickListener listener) {
        this.shareListener = listener;
    }

    //  点击监听后的接口
    public interface PromotionClickListener {
        /**
         * @param position 列表位置
         */
        public void onPromotionClick(int position);
    }

    //设置回调监听
    public void setPromotionClickListener(PromotionClickListener listener) {
        this.promotionListener = listener;
    }




    /**
     * Stores both references as given; a null items list is allowed and gives zero rows.
     */
    public TaskDetailBillRlvAdapter(List<T> items, Context context, int structure) {
        this.items = items;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Items must be TaskDetailBillPicBean whatever T is, because this cast throws
        // ClassCastException for any other type.
        TaskDetailBillPicBean bean = (TaskDetailBillPicBean) items.get(position);
        // For a null item the image is left as it was, so a recycled row keeps the picture it last
        // showed; the listeners below are still replaced.
        if (bean != null) {
            ImageViewUtils.setGlideBitmaoImageCenterCrop(bean.getDownLoadDrawable(),holder.mItemIvPromotionTaskDetailBill,R.mipmap.message_push_error);
        }
        // Each bind installs new listeners that capture this bind's position and replace those
        // from the row's previous item; for position 3 this one calls onShareClick(3, 1).
        holder.mItemLlBtnBillShareWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信好友分享回调
                if (shareListener != null) {
                    shareListener.onShareClick(position,1);
                }
            }
        });

        holder.mItemLlBtnBillShareWxFriendCiecle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信朋友圈分享回调
                if (shareListener != null) {
                    shareListener.onShareClick(position,2);
                }
            }
        });

        holder.mItemIvBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享按钮回调
                if (shareListener != null) {
                    shareListener.onShareClick(position,3);
                }
            }
        });

        // Taps on the bill image go to the separate promotion listener, with only the position.
        holder.mItemIvPromotionTaskDetailBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //账单图片点击回调
                if (promotionListener != null) {
                    promotionListener.onPromotionClick(position);
                }
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_task_detail_bill, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked for a position.
        return items != null ? items.size() : 0;
    }


    /**
     * Inner, not static, so its type is TaskDetailBillRlvAdapter<T>.MyViewHolder; ButterKnife.bind
     * fills its four fields from the row view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_promotion_task_detail_bill)
        ImageView mItemIvPromotionTaskDetailBill;
        @BindView(R.id.item_ll_btn_bill_share_wx_friend)
        LinearLayout mItemLlBtnBillShareWxFriend;
        @BindView(R.id.item_ll_btn_bill_share_wx_friend_ciecle)
        LinearLayout mItemLlBtnBillShareWxFriendCiecle;
        @BindView(R.id.item_iv_btn_share)
        ImageView mItemIvBtnShare;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
