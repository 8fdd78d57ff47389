/*
 * Shows map POI results as rows, each with a title, an address with a distance, and an icon on the
 * selected entry. Selection lives in the caller's selectedItems list. A row click reduces that
 * list to the clicked item and redraws every row, then the optional OnItemClickListener receives
 * the row position. Rows are inflated from one item layout, and their views reach MyViewHolder
 * through ButterKnife.bind.
 */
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

import com.amap.api.services.core.PoiItem;
import com.weldetra.zhuyibang.R;

import java.util.List;

public class AttendanceSelectStationLocationRlvAdapter
    extends RecyclerView.Adapter<AttendanceSelectStationLocationRlvAdapter.MyViewHolder> {

  private OnItemClickListener listener;

  /**
   * poiItems and selectedItems are stored as passed, so the caller's later changes show on the
   * next bind. selectedItems must be non-null because both onBindViewHolder and the click handler
   * call contains on it.
   */
  public List<PoiItem> poiItems;
  public Context context;
  public List<PoiItem> selectedItems;

  public AttendanceSelectStationLocationRlvAdapter(
      List<PoiItem> poiItems, Context context, int mSelectedPosition, List<PoiItem> selectedItem) {
    this.poiItems = poiItems;
    this.context = context;
    this.selectedItems = selectedItem;
  }

  @Override
  public int getItemCount() {
    // A null poiItems list shows as an empty list.
    return poiItems != null ? poiItems.size() : 0;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View viewItem =
        LayoutInflater.from(context)
            .inflate(R.layout.item_attendance_station_select_location, parent, false);
    MyViewHolder myViewHolder = new MyViewHolder(viewItem);
    return myViewHolder;
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {
    PoiItem poiItem = poiItems.get(position);
    holder.itemView.setOnClickListener(
        v -> {
          // A click on the already selected row skips the reset and redraw but still notifies the
          // listener. Otherwise, with selection [A], a click on B leaves [B], and
          // notifyDataSetChanged hides A's icon and shows B's.
          if (!selectedItems.contains(poiItem)) {
            selectedItems.clear();
            selectedItems.add(poiItem);
            notifyDataSetChanged();
          }
          if (listener != null) {
            // position is the value captured when this row was last bound.
            listener.onItemClick(position);
          }
        });

    // Selection is matched through contains, which uses PoiItem.equals.
    if (selectedItems.contains(poiItem)) {
      holder.mItemIvLocationIcon.setVisibility(View.VISIBLE);
    } else {
      holder.mItemIvLocationIcon.setVisibility(View.GONE);
    }
    //获取位置信息
    if (poiItem != null) {
      String title = poiItem.getTitle();
      String snippet = poiItem.getSnippet();
      String businessArea = poiItem.getBusinessArea();
      float distance = poiItem.getDistance();
      // The title falls back to 未知 when empty; otherwise the business area is appended in
      // parentheses when present, e.g. title Park with area Downtown gives Park(Downtown).
      holder.mItemIvLocationTitle.setText(
          TextUtils.isEmpty(title)
              ? "未知"
              : TextUtils.isEmpty(businessArea) ? title : title + "(" + businessArea + ")");
      // Distance is printed as a float, so 120 meters with snippet Main St shows as Main
      // St(120.0m). An empty snippet shows 未知 without the distance.
      holder.mItemIvLocationAddress.setText(
          TextUtils.isEmpty(snippet) ? "未知" : snippet + "(" + distance + "m)");
    }
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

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
