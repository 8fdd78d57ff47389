/*
 * Shows a ranked list of step counts, with one row per element of dataList and each element cast
 * to SportSepsDeptNumberBean. A row's rank comes only from its position. The first three rows show
 * a fixed badge image and mark the daily-steps text as selected, and every later row shows its
 * rank as text. The user avatar is always shown as the first character of the user name in a text
 * view, with the image view hidden.
 */
package com.weldetra.zhuyibang.mineStep.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.mineStep.bean.SportSepsDeptNumberBean;

import java.util.List;

public class MineStepNumberRlvAdapter <T> extends RecyclerView.Adapter<MineStepNumberRlvAdapter<T>.MyViewHolder> {
    public Context context;
    public List<T> dataList;

    public MineStepNumberRlvAdapter(List<T> dataList, Context context, int position) {
        this.dataList = dataList;        this.context = context;
    }

    @NonNull
    @Override
    public MineStepNumberRlvAdapter<T>.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_mine_step_number, viewGroup, false);
        return new MyViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MineStepNumberRlvAdapter<T>.MyViewHolder holder, int position) {
        // Each branch sets both rank views' visibility and the selected state, because holders are
        // recycled and would otherwise keep the previous row's look. For example, a holder that
        // showed rank 2 and is rebound at position 5 must hide the badge again.
        if (position == 0){
            holder.mItemIvUserStepsNumber.setImageResource(R.mipmap.ic_number_one);
            holder.mItemIvUserStepsNumber.setVisibility(View.VISIBLE);
            holder.mItemTvUserStepsNumber.setVisibility(View.GONE);
            holder.mItemTvUserDaySteps.setSelected(true);
        }else if (position == 1){
            holder.mItemIvUserStepsNumber.setImageResource(R.mipmap.ic_number_two);
            holder.mItemIvUserStepsNumber.setVisibility(View.VISIBLE);
            holder.mItemTvUserStepsNumber.setVisibility(View.GONE);
            holder.mItemTvUserDaySteps.setSelected(true);
        }else if (position == 2){
            holder.mItemIvUserStepsNumber.setImageResource(R.mipmap.ic_number_three);
            holder.mItemIvUserStepsNumber.setVisibility(View.VISIBLE);
            holder.mItemTvUserStepsNumber.setVisibility(View.GONE);
            holder.mItemTvUserDaySteps.setSelected(true);
        }else {
            holder.mItemIvUserStepsNumber.setVisibility(View.GONE);
            holder.mItemTvUserStepsNumber.setVisibility(View.VISIBLE);
            // The rank is one-based: position 3 shows "4".
            holder.mItemTvUserStepsNumber.setText(position+1 + "");
            holder.mItemTvUserDaySteps.setSelected(false);
        }

        // The cast runs after the rank views are set. A null element still gets its rank and
        // avatar visibility but keeps the name, info and step texts from the row the holder last
        // showed.
        SportSepsDeptNumberBean bean = (SportSepsDeptNumberBean) dataList.get(position);
        // The avatar text is always shown and the image always hidden, whatever the element holds,
        // so the image view is never filled here.
        holder.mItemTvUserIcon.setVisibility(View.VISIBLE);
        holder.mItemIvUserIcon.setVisibility(View.GONE);
        if (bean != null){
            String userName = bean.getUserName();
            int pace = bean.getPace();
            String positionName = bean.getPositionName();
            // A null or empty name clears the initial text. Only the first char
            // is used.
            if (!TextUtils.isEmpty(userName)){
                // For example, the name "Alice" puts "A" in the avatar.
                char c = userName.charAt(0);
                holder.mItemTvUserIcon.setText(c+"");
            } else {
                holder.mItemTvUserIcon.setText("");
            }
            holder.mItemTvUserName.setText(userName);
            holder.mItemTvUserInfo.setText(positionName);
            // The step count is written with a trailing space, so a pace of 8500 becomes "8500 ".
            holder.mItemTvUserDaySteps.setText(pace + " ");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public interface OnItemClickListener {
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_user_steps_number)
        ImageView mItemIvUserStepsNumber;
        @BindView(R.id.item_tv_user_steps_number)
        AppCompatTextView mItemTvUserStepsNumber;
        @BindView(R.id.item_iv_user_icon)
        ImageView mItemIvUserIcon;
        @BindView(R.id.item_tv_user_icon)
        AppCompatTextView mItemTvUserIcon;
        @BindView(R.id.item_tv_user_name)
        TextView mItemTvUserName;
        @BindView(R.id.item_tv_user_info)
        TextView mItemTvUserInfo;
        @BindView(R.id.item_tv_user_day_steps)
        TextView mItemTvUserDaySteps;
        @BindView(R.id.ll_item_select_root)
        LinearLayout mLlItemSelectRoot;

        public MyViewHolder(View view, int viewType) {
            super(view);
            // Binds all eight annotated fields at construction, before the adapter's first bind
            // call reads them.
            ButterKnife.bind(this,view);
        }
    }
}
