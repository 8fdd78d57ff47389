/*
 * Shows one row per monthly attendance summary in a RecyclerView: the sign date, the number of
 * sign-ins and the total mileage. Rows are inflated from the month record layout, and the binding
 * class fills the holder's text views when each holder is built. Tapping a row reports its
 * position to the listener set through setItemClickListener, if there is one.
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
import com.weldetra.zhuyibang.attendancecard.bean.AttendanceSignMonthSubRecordBean;

import java.util.List;

public class AttendanceRecordMonthRlvAdapter<T> extends RecyclerView.Adapter<AttendanceRecordMonthRlvAdapter<T>.MyViewHolder> {
    public Context context;
    public List<T> items;

    public AttendanceRecordMonthRlvAdapter(List<T> items, Context context, int statues) {
        this.items = items;
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Null until setItemClickListener is called; taps are ignored while it is null.
     */
    private AttendanceRecordMonthRlvAdapter.OnItemClickListener itemClickListener;

    //点击回掉接口
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every element of items must be an AttendanceSignMonthSubRecordBean, or this cast throws
        // ClassCastException whatever T is declared as.
        AttendanceSignMonthSubRecordBean record = (AttendanceSignMonthSubRecordBean) items.get(position);
        if (record!=null){
            String siDate = record.getSiDate();
            int siNumber = record.getSiNumber();
            double totalMileage = record.getTotalMileage();

            holder.mItemTvAttendanceSignDate.setText(siDate);
            // The count sits between two string resources, e.g. siNumber 3 gives the sign-in text,
            // then 3, then the mileage label.
            holder.mItemTvAttendanceSignCounts.setText(context.getString(R.string.string_sign_in)+siNumber+context.getString(R.string.string_all_mileage));
            // A double concatenates in Java form, so 12.5 shows as 12.5 and a whole 12 as 12.0,
            // followed by the km unit.
            holder.mItemTvAttendanceSignMileage.setText(totalMileage+context.getString(R.string.string_km));

        }


        // The listener reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_sign_record_month, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }



    @Override
    public int getItemCount() {
        return items!=null ?items.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.item_tv_attendance_sign_date)
        TextView mItemTvAttendanceSignDate;
        @BindView(R.id.item_tv_attendance_sign_counts)
        TextView mItemTvAttendanceSignCounts;
        @BindView(R.id.item_tv_attendance_sign_mileage)
        TextView mItemTvAttendanceSignMileage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
         }
    }
}
