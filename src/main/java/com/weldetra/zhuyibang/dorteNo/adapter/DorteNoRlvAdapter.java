/*
 * Shows a list of DorteNoBean entries as cards inflated from item_meeting_centre, with an optional
 * callback for taps on a whole card. onCreateViewHolder inflates a card and ButterKnife fills the
 * holder's fields. onBindViewHolder reads one bean, formats its time range, attendance count and
 * sign-in state into the holder's views, and picks the address line from the bean's address list.
 * dataList and context are public fields, so a caller that replaces or changes the list must
 * notify the adapter before the view refreshes.
 */
package com.weldetra.zhuyibang.dorteNo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
 * T is only nominal: onBindViewHolder casts every element to DorteNoBean. The list may hold
 * only that type or null. The itype argument is not stored.
 */
public class DorteNoRlvAdapter<T> extends RecyclerView.Adapter<DorteNoRlvAdapter<T>.MyViewHolder> {

    /**
     * May be null; getItemCount then reports zero and no binding happens.
     */
    public List<T> dataList;
    public Context context;
    /**
     * Optional; stays null until setItemClickListener is called, and taps are ignored while it is
     * null.
     */
    private OnItemClickListener itemClickListener;

    public DorteNoRlvAdapter(List<T> dataList, Context context, int itype) {
        this.dataList = dataList;
        this.context = context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the card the parent's layout params
        // without adding it, since RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_centre, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        DorteNoBean dorteNoBean = (DorteNoBean)dataList.get(position);
        // A null element skips all text and image updates but still gets the click listener below.
        if (dorteNoBean != null){
            String title = dorteNoBean.getTitle();
            String synopsis = dorteNoBean.getSynopsis();
            String oneImg = dorteNoBean.getOneImg();
            String startTime = dorteNoBean.getStartTime();
            String endTime = dorteNoBean.getEndTime();
            int attendance = dorteNoBean.getAttendance();
            String signResult = dorteNoBean.getSignResult();
            String nearestPosition = dorteNoBean.getNearestPosition();

            // The format resource receives startTime and then endTime, in that order.
            String timeFormat = context.getString(R.string.string_format_to);
            String timeSelect = String.format(timeFormat, startTime, endTime);

            String signPersonFormat = context.getString(R.string.string_format_person_sign);
            // attendance is turned into a string first, so 12 is passed as "12".
            String signPersonSelect = String.format(signPersonFormat, "" + attendance);

            ImageViewUtils.setGlideUrlImage(oneImg, myViewHolder.mItemIvDorteNo, R.mipmap.ic_application_loading_bg);
            myViewHolder.mItemTvDorteNoTitle.setText(title);
            myViewHolder.mItemTvDorteNoTopicTitle.setText(synopsis);
            myViewHolder.mItemTvDorteNoTime.setText(timeSelect);
            myViewHolder.mItemTvDorteNoSignCounts.setText(signPersonSelect);
            // Two exact status strings each get their own label and background. TextUtils.equals
            // treats a null signResult as unequal to both, so null falls through to the last
            // branch.
            if (TextUtils.equals("待签到", signResult)){
                myViewHolder.mItemTvBtnDorteNoSign.setText(R.string.string_text_go_sign);
                myViewHolder.mItemTvBtnDorteNoSign.setBackgroundResource(R.drawable.shape_blue_bg_corner_26);
            }else if(TextUtils.equals("已签到", signResult)){
                myViewHolder.mItemTvBtnDorteNoSign.setText(R.string.string_text_signed);
                myViewHolder.mItemTvBtnDorteNoSign.setBackgroundResource(R.drawable.shape_gray_bg_corner_26);
            }else {
                // Any other status, including null, which TextView shows as empty text, is
                // displayed as it is on the gray background.
                myViewHolder.mItemTvBtnDorteNoSign.setText(signResult);
                myViewHolder.mItemTvBtnDorteNoSign.setBackgroundResource(R.drawable.shape_gray_bg_corner_26);
            }
            List<MeetingAcitivitiesSigAddressBean> activityPositionVOList = dorteNoBean.getActivityPositionVOList();
            //必须要有签到地址才显示
            if (activityPositionVOList != null && activityPositionVOList.size() > 0){
                // With several addresses, the bean's nearestPosition is preferred. For example,
                // three addresses and a nearestPosition of "Hall B" put the formatted
                // nearest-place text containing "Hall B" in the remark, while an empty
                // nearestPosition falls back to a fixed string.
                if (activityPositionVOList.size() > 1){
                    if (!TextUtils.isEmpty(nearestPosition)){
                        String nearestStringFormat = context.getString(R.string.string_format_signed_place_nearest);
                        String nearestStringSelect = String.format(nearestStringFormat, nearestPosition);
                        myViewHolder.mItemTvDorteNoSignAddressRemark.setText(nearestStringSelect);
                    }else {
                        myViewHolder.mItemTvDorteNoSignAddressRemark.setText(R.string.string_more_meeting_sign);
                    }
                }else{
                    // With exactly one address, its name is shown directly and nearestPosition is
                    // ignored.
                    MeetingAcitivitiesSigAddressBean meetingAcitivitiesSigAddressBean = activityPositionVOList.get(0);
                    if (meetingAcitivitiesSigAddressBean != null){
                        myViewHolder.mItemTvDorteNoSignAddressRemark.setText(meetingAcitivitiesSigAddressBean.getName());
                    }else {
                        myViewHolder.mItemTvDorteNoSignAddressRemark.setText("");
                    }
                }
            }else {
                //没有签到地址则不显示
                myViewHolder.mItemTvDorteNoSignAddressRemark.setText("");
            }
        }
        // The lambda reports the position passed to this bind call. The listener is replaced on
        // every bind, so a recycled holder does not keep an earlier one.
        myViewHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }


    /**
     * Can be called before or after items are bound, because each click reads the field at tap
     * time; passing null stops click reporting.
     */
    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Receives the position of the tapped card, which indexes dataList.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * A non-static inner class, so each holder refers to its adapter; the fields are
     * package-private because the binding class writes them directly.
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
        @BindView(R.id.item_tv_meeting_centre_sign_counts)
        TextView mItemTvDorteNoSignCounts;

        @BindView(R.id.item_tv_btn_meeting_centre_sign)
        TextView mItemTvBtnDorteNoSign;
        @BindView(R.id.rl_meeting_centre_root_view)
        RoundLinearlayout mRlDorteNoRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds DorteNoRlvAdapter$MyViewHolder_ViewBinding for this class and
            // fills the fields from itemView; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
