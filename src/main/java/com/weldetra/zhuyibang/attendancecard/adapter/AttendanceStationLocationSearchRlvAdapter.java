package com.weldetra.zhuyibang.attendancecard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.weldetra.zhuyibang.R;

import java.util.List;

/**
 * Lists the AMap search tips for a station location in the same rows as
 * AttendanceSelectStationLocationRlvAdapter.
 */
public class AttendanceStationLocationSearchRlvAdapter
    extends RecyclerView.Adapter<AttendanceStationLocationSearchRlvAdapter.MyViewHolder> {

  public List<Tip> tips;
  public Context context;

  public AttendanceStationLocationSearchRlvAdapter(List<Tip> tips, Context context) {
    this.tips = tips;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return tips != null ? tips.size() : 0;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View viewItem =
        LayoutInflater.from(context)
            .inflate(R.layout.item_attendance_station_select_location, parent, false);
    return new MyViewHolder(viewItem);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    Tip tip = tips.get(position);
    holder.mItemIvLocationIcon.setVisibility(View.GONE);
    if (tip != null) {
      holder.mItemIvLocationTitle.setText(TextUtils.isEmpty(tip.getName()) ? "未知" : tip.getName());
      holder.mItemIvLocationAddress.setText(
          TextUtils.isEmpty(tip.getAddress()) ? "未知" : tip.getDistrict() + tip.getAddress());
    }
  }

  /**
   * Uses the same five view ids as the holder in AttendanceSelectStationLocationRlvAdapter. The
   * fields are filled by the matching _ViewBinding class.
   */
  class MyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_iv_location_icon)
    ImageView mItemIvLocationIcon;

    @BindView(R.id.item_iv_location_title)
    TextView mItemIvLocationTitle;

    @BindView(R.id.item_iv_location_address)
    TextView mItemIvLocationAddress;

    @BindView(R.id.item_line)
    View mItemLine;

    @BindView(R.id.ll_item_select_location_root)
    LinearLayout mLlItemSelectLocationRoot;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
