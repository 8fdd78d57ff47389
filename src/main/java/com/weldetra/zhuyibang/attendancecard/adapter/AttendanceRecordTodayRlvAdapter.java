/*
 * Shows one row per sign-in of a single day as a vertical timeline in a RecyclerView. Each row
 * gets its time, a colored status badge, up to two addresses and the distance from the previous
 * sign-in, and the connector lines above and below are hidden at the ends of the list. Holders are
 * built from the one-day record layout, and the binding class fills their views. A tap reports the
 * row position to itemClickListener when one is set.
 */
package com.weldetra.zhuyibang.attendancecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignSubDayRecordBean;

import java.util.List;

public class AttendanceRecordTodayRlvAdapter<T> extends RecyclerView.Adapter<AttendanceRecordTodayRlvAdapter<T>.MyViewHolder> {
    public Context context;
    public List<T> items;

    public AttendanceRecordTodayRlvAdapter(List<T> items, Context context, int statues) {
        this.items = items;
        this.context = context;
    }

    /**
     * Stays null unless assigned, and taps are dropped while it is null.
     */
    private AttendanceRecordTodayRlvAdapter.OnItemClickListener itemClickListener;

    //点击回掉接口
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // items must hold AttendanceSignSubDayRecordBean objects, otherwise this cast throws
        // ClassCastException.
        AttendanceSignSubDayRecordBean record = (AttendanceSignSubDayRecordBean) items.get(position);
        // Both branches are set because holders are reused: a holder that showed row 0 must get
        // its upper line back when it is rebound elsewhere. With one item, row 0 is also the last,
        // so both lines are hidden.
        if (position==0){
            holder.mItemLineUp.setVisibility(View.INVISIBLE);
        }else {
            holder.mItemLineUp.setVisibility(View.VISIBLE);
        }
        if (position==items.size()-1){
            holder.mItemLineDown.setVisibility(View.INVISIBLE);
        }else {
            holder.mItemLineDown.setVisibility(View.VISIBLE);
        }

        if (record!=null){
            List<AttendanceSignSubDayRecordBean.AddressesBean> addresses = record.getAddresses();
            double mileage = record.getMileage();
            String siTime = record.getSiTime();
            int status = record.getStatus();
            // Cleared first so a reused holder never keeps an address from an earlier row when
            // this record has fewer than two.
            holder.mItemTvAttendanceSignLastLocationAddress.setText("");
            holder.mItemTvAttendanceSignCurrentLocationAddress.setText("");
            if (addresses != null && addresses.size()>0) {
                // The first address fills the last-location line and the second fills the
                // current-location line; any further entries are not shown.
                AttendanceSignSubDayRecordBean.AddressesBean addrLast = addresses.get(0);
                if (addrLast!=null){
                    String address = addrLast.getAddress();
                    holder.mItemTvAttendanceSignLastLocationAddress.setText(address);
                }
                if (addresses.size()>1){
                    AttendanceSignSubDayRecordBean.AddressesBean addrCurrent = addresses.get(1);
                    if (addrCurrent!=null){
                        String address = addrCurrent.getAddress();
                        holder.mItemTvAttendanceSignCurrentLocationAddress.setText(address);
                    }
                }

            }
            
            // Status 1 is normal and 2 is a missed sign-in, while every other value, e.g. 0 or 3,
            // gets the error text, color and background.
            if (status == 1){
                //正常
                holder.mItemTvAttendanceSignStatus.setText(R.string.string_attendance_status_nommal);//状态
                holder.mItemTvAttendanceSignStatus.setTextColor(context.getResources().getColor(R.color.color_blue_FF1989FA));// 文字颜色
                holder.mItemTvAttendanceSignStatus.setBackgroundResource(R.drawable.shape_ffe4f1ff_bg);//背景色
            }else  if (status == 2){
                //漏签
                holder.mItemTvAttendanceSignStatus.setText(R.string.string_attendance_status_miss_meal);// 签到状态
                holder.mItemTvAttendanceSignStatus.setTextColor(context.getResources().getColor(R.color.color_red_FFF56C6C));// 文字颜色
                holder.mItemTvAttendanceSignStatus.setBackgroundResource(R.drawable.shape_ffffe7e7_bg);//背景色
            }else {
                //异常
                holder.mItemTvAttendanceSignStatus.setText(R.string.string_attendance_status_error);// 签到状态
                holder.mItemTvAttendanceSignStatus.setTextColor(context.getResources().getColor(R.color.color_gray_un_select));// 文字颜色
                holder.mItemTvAttendanceSignStatus.setBackgroundResource(R.drawable.shape_ffeeeff4_bg);//背景色
            }


            //设置--本次签到距离上一次的距离
            holder.mItemTvAttendanceSignDistance.setText(context.getString(R.string.string_mileage)+mileage+context.getString(R.string.string_km));

            holder.mItemTvAttendanceSignTime.setText(context.getString(R.string.string_sign_time)+" "+siTime);



        }





        // Every row gets a listener, even when the record is null, and it reports the position
        // captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_sign_record_one_day, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return items!=null ?items.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.item_line_up)
        View mItemLineUp;
        @BindView(R.id.item_line_down)
        View mItemLineDown;
        @BindView(R.id.item_tv_attendance_sign_time)
        TextView mItemTvAttendanceSignTime;
        @BindView(R.id.item_tv_attendance_sign_status)
        TextView mItemTvAttendanceSignStatus;
        @BindView(R.id.item_tv_attendance_sign_last_location_address)
        TextView mItemTvAttendanceSignLastLocationAddress;
        @BindView(R.id.item_tv_attendance_sign_current_location_address)
        TextView mItemTvAttendanceSignCurrentLocationAddress;
        @BindView(R.id.item_tv_attendance_sign_distance)
        TextView mItemTvAttendanceSignDistance;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the seven annotated fields from itemView through the binding class, so these
            // ids must exist in the row layout.
            ButterKnife.bind(this, itemView);
         }
    }
}
