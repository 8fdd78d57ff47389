/*
 * Shows sign records as rows in a RecyclerView. onCreateViewHolder inflates the row layout, and
 * MyViewHolder binds its view fields through ButterKnife. onBindViewHolder then reads one record
 * by position and fills the image, title, synopsis, time range, signed time and sign-address
 * remark. Row taps go to an optional listener, along with the position given at bind time.
 * dataList and context are public fields read on every bind, so changes to the list appear only
 * when RecyclerView rebinds the rows.
 */
package com.weldetra.zhuyibang.dorteNo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingAcitivitiesSigAddressBean;
import com.weldetra.zhuyibang.dorteNo.bean.DorteNoBean;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;

import java.util.List;

/**
 * Adapter for the sign-record list. It is declared generic, but onBindViewHolder casts every
 * element to DorteNoBean, so the list must hold only that type or binding throws
 * ClassCastException.
 */
public class DorteNoSignRecordRlvAdapter<T> extends RecyclerView.Adapter<DorteNoSignRecordRlvAdapter<T>.MyViewHolder> {

    /**
     * Records shown, read by position on each bind. The field may be null, and getItemCount treats
     * that as an empty list.
     */
    public List<T> dataList;
    public Context context;
    /**
     * Stays null until setClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener clickListener;


    /**
     * Keeps a reference to the given list rather than a copy, so later edits to it appear once
     * rows are rebound.
     */
    public DorteNoSignRecordRlvAdapter(List<T> dataList, Context context, int mode) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_centre_sign_record, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // A null element skips all the filling below, so a recycled row keeps what it last showed.
        // Only the click listener is reset.
        DorteNoBean bean = (DorteNoBean) dataList.get(position);
        if (bean != null) {
            String title = bean.getTitle();
            String synopsis = bean.getSynopsis();
            String oneImg = bean.getOneImg();
            String startTime = bean.getStartTime();
            String endTime = bean.getEndTime();
            bean.getAttendance();
            String signTime = bean.getSignTime();
            // Both texts come from format resources: the range takes startTime then endTime, and
            // the signed text takes signTime.
            String time = String.format(context.getString(R.string.string_format_to), startTime, endTime);
            String signTimeV = String.format(context.getString(R.string.string_format_signed_time), signTime);
            //图片
            ImageViewUtils.setGlideUrlImage(oneImg, myViewHolder.mItemIvDorteNo, R.mipmap.ic_application_loading_bg);
            myViewHolder.mItemTvDorteNoTitle.setText(title);
            myViewHolder.mItemTvDorteNoTopicTitle.setText(synopsis);
            myViewHolder.mItemTvDorteNoTime.setText(time);
            myViewHolder.mItemTvDorteNoSignTime.setText(signTimeV);
            //sign_address
            List<MeetingAcitivitiesSigAddressBean> activityPositionVOList = bean.getActivityPositionVOList();
            // The remark has three cases. More than one address shows a fixed string. Exactly one
            // shows that address's name. A null or empty list, or a null single entry, clears the
            // text so a recycled row does not keep an earlier record's address. For example, two
            // addresses give the fixed string and one gives its name.
            if (activityPositionVOList != null && activityPositionVOList.size() > 0) {
                if (activityPositionVOList.size() > 1) {
                    //多语言适配
                    myViewHolder.mItemTvDorteNoSignAddressRemark.setText(R.string.string_more_meeting_sign);
                } else {
                    MeetingAcitivitiesSigAddressBean activitiesSigAddressBean = activityPositionVOList.get(0);
                    if (activitiesSigAddressBean != null) {
                        myViewHolder.mItemTvDorteNoSignAddressRemark.setText(activitiesSigAddressBean.getName());
                    } else {
                        myViewHolder.mItemTvDorteNoSignAddressRemark.setText("");
                    }
                }
            } else {
                myViewHolder.mItemTvDorteNoSignAddressRemark.setText("");
            }

        }

        // The listener is reattached on every bind and reads clickListener only when tapped, so a
        // listener set after binding still receives taps. It reports the position given to this
        // bind.
        myViewHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Row holder whose annotated fields are filled from itemView during construction. The binding
     * throws if a required view is missing.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_meeting_centre)
        ImageView mItemIvDorteNo;
        @BindView(R.id.item_tv_meeting_centre_title)
        TextView mItemTvDorteNoTitle;
        @BindView(R.id.item_tv_meeting_centre_topic_title)
        TextView mItemTvDorteNoTopicTitle;
        @BindView(R.id.item_tv_meeting_centre_time)
        TextView mItemTvDorteNoTime;
        @BindView(R.id.item_tv_meeting_centre_sign_address_remark)
        TextView mItemTvDorteNoSignAddressRemark;
        @BindView(R.id.item_tv_meeting_centre_sign_time)
        TextView mItemTvDorteNoSignTime;
        @BindView(R.id.rl_meeting_centre_root_view)
        RoundLinearlayout mRlDorteNoRootView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callback for row taps, given the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
