/*
 * Shows live-session records as RecyclerView rows whose layout depends on a display mode.
 * onCreateViewHolder inflates the row, and MyViewHolder binds its views. onBindViewHolder casts
 * the element at the position to MeetingLiveRecordBean and fills the cover image, title, presenter
 * line and time text. It then uses showMode to decide which of the time block, action button and
 * viewer count are visible, and what the button and count say. Taps go to an optional listener
 * along with the bound position.
 */
package com.weldetra.zhuyibang.dorteNo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.rootcommon.widget.RoundRectImageView;

import java.util.List;

/**
 * The class is generic in T, but binding casts each element to MeetingLiveRecordBean, so the list
 * must hold only that type.
 */
public class MeetingLivePreviewRlvAdapter<T> extends RecyclerView.Adapter<MeetingLivePreviewRlvAdapter<T>.MyViewHolder> {

    public List<T> dataList;
    public Context context;
    /**
     * The value 1, the value 2, or anything else selects one of three row layouts in
     * onBindViewHolder. The field is public, but rows already bound keep their old layout until
     * they are rebound.
     */
    public int showMode;
    /**
     * Stays null until setClickListener is called; taps do nothing meanwhile.
     */
    private OnItemClickListener clickListener;


    public MeetingLivePreviewRlvAdapter(List<T> dataList, Context context, int showMode) {
        this.dataList = dataList;
        this.context = context;
        this.showMode = showMode;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_live_preview, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // A null element skips all the filling below, so the recycled row keeps the text and
        // visibility it last had.
        MeetingLiveRecordBean bean = (MeetingLiveRecordBean) dataList.get(position);
        if (bean != null) {
            String title = bean.getTitle();
            bean.getSynopsis();
            String startTime = bean.getStartTime();
            String endTime = bean.getEndTime();
            bean.getStatus();
            bean.getLiveTypeName();
            String anchorName = bean.getAnchorName();
            String liveInfoImage = bean.getCoverImg();
            int views = bean.getViews();
            // Both time strings are parsed by DateUtils, and TimeUtils turns the two dates into
            // the single time text shown.
            String time = TimeUtils.getTimeStrMonth_day_hour_min(DateUtils.parse(startTime), DateUtils.parse(endTime));
            String orgName = bean.getOrgName();
            String anchorPosition = bean.getAnchorPosition();
            //进行设置数据
            ImageViewUtils.setGlideUrlImage(liveInfoImage, myViewHolder.mItemIvMeetingLive, R.mipmap.ic_application_loading_bg);
            myViewHolder.mItemTvMeetingLiveTitle.setText(title);
            // Joins the three parts with two spaces each. A null part is concatenated as the text
            // null, so A, null and C give "A  null  C".
            myViewHolder.mItemTvMeetingLivePerson.setText(anchorName + "  " + orgName + "  " + anchorPosition);
            myViewHolder.mItemTvMeetingLiveTime.setText(time);
            //根据展示模式配置UI
            String personCounts = "";
            // Mode 1 shows the time block and hides the button and the count. Mode 2 hides the
            // time block and shows a go-look button and a count. Any other mode shows the time
            // block and the count, with a playback button and a different count format.
            if (showMode == 1) {
                myViewHolder.mItemLlMeetingLiveTimeView.setVisibility(View.VISIBLE);
                myViewHolder.mItemTvBtnMeetingLivePreview.setVisibility(View.GONE);
                myViewHolder.mItemTvMeetingLivePreviewCounts.setVisibility(View.GONE);
            } else if (showMode == 2) {
                myViewHolder.mItemLlMeetingLiveTimeView.setVisibility(View.GONE);
                myViewHolder.mItemTvBtnMeetingLivePreview.setVisibility(View.VISIBLE);
                myViewHolder.mItemTvMeetingLivePreviewCounts.setVisibility(View.VISIBLE);
                myViewHolder.mItemTvBtnMeetingLivePreview.setText(R.string.string_go_look);
                myViewHolder.mItemTvBtnMeetingLivePreview.setBackgroundResource(R.drawable.shape_blue_bg_corner_26);
                // views is an int, so it is prefixed with an empty string to pass it as text. For
                // example, 120 becomes "120" before it enters the format.
                personCounts = String.format(context.getString(R.string.string_format_person), "" + views);
            } else {
                myViewHolder.mItemLlMeetingLiveTimeView.setVisibility(View.VISIBLE);
                myViewHolder.mItemTvMeetingLivePreviewCounts.setVisibility(View.VISIBLE);
                myViewHolder.mItemTvBtnMeetingLivePreview.setText(R.string.string_go_look_playback);
                myViewHolder.mItemTvBtnMeetingLivePreview.setBackgroundResource(R.drawable.shape_blue_bg_corner_26);
                personCounts = String.format(context.getString(R.string.string_format_person_count), "" + views);
            }
            //人数的的显示放在外面
            myViewHolder.mItemTvMeetingLivePreviewCounts.setText(personCounts);

        }
        // The listener is rebuilt on each bind and reads clickListener at tap time, so a listener
        // set later still receives taps. It reports the position given to this bind.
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
        // A null list gives zero rows.
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Row holder whose annotated fields ButterKnife.bind fills from itemView in the constructor.
     * The binding throws if a required view is missing.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_meeting_live)
        RoundRectImageView mItemIvMeetingLive;
        @BindView(R.id.item_tv_meeting_live_title)
        TextView mItemTvMeetingLiveTitle;
        @BindView(R.id.item_tv_meeting_live_person)
        TextView mItemTvMeetingLivePerson;
        @BindView(R.id.item_tv_meeting_live_time)
        TextView mItemTvMeetingLiveTime;
        @BindView(R.id.item_ll_meeting_live_time_counts_view)
        LinearLayout mItemLlMeetingLiveTimeCountsView;
        @BindView(R.id.item_ll_meeting_live_time_view)
        LinearLayout mItemLlMeetingLiveTimeView;
        @BindView(R.id.item_tv_meeting_live_preview_counts)
        TextView mItemTvMeetingLivePreviewCounts;
        @BindView(R.id.item_tv_btn_meeting_live_preview)
        TextView mItemTvBtnMeetingLivePreview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row-tap callback that receives the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
