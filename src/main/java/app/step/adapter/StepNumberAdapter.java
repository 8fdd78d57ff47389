package app.step.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.mineStep.bean.SportSepsDeptNumberBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;

import java.util.List;

public class StepNumberAdapter<T> extends SingleLayoutAdapter<T> {

    public StepNumberAdapter(List<T> list, Context context) {
        super(context, R.layout.item_mine_step_number, list);
    }

    @Override
    protected void convert(CommonViewHolder holder, T item, int position) {
        // position is the zero-based row position. The first three rows show a rank badge image and
        // select the step text. From the fourth row on, the rank is printed as text; for example,
        // position 3 shows 4. Every branch sets both views' visibility because rows are reused.
        if (position ==0) {
            holder.setImageRes(R.id.item_iv_user_steps_number,R.mipmap.ic_number_one);
            holder.setVisibility(R.id.item_iv_user_steps_number,View.VISIBLE);
            holder.setVisibility(R.id.item_tv_user_steps_number,View.GONE);
            holder.setSelected(R.id.item_tv_user_day_steps, true);
        } else if (position ==1) {
            holder.setImageRes(R.id.item_iv_user_steps_number,R.mipmap.ic_number_two);
            holder.setVisibility(R.id.item_iv_user_steps_number,View.VISIBLE);
            holder.setVisibility(R.id.item_tv_user_steps_number,View.GONE);
            holder.setSelected(R.id.item_tv_user_day_steps, true);
        } else if (position ==2) {
            holder.setImageRes(R.id.item_iv_user_steps_number,R.mipmap.ic_number_three);
            holder.setVisibility(R.id.item_iv_user_steps_number,View.VISIBLE);
            holder.setVisibility(R.id.item_tv_user_steps_number,View.GONE);
            holder.setSelected(R.id.item_tv_user_day_steps, true);
        }else{
            holder.setText(R.id.item_tv_user_steps_number, "" + (position + 1));
            holder.setVisibility(R.id.item_iv_user_steps_number,View.GONE);
            holder.setVisibility(R.id.item_tv_user_steps_number,View.VISIBLE);
            holder.setSelected(R.id.item_tv_user_day_steps, false);
        }



        // This assumes every element is a SportSepsDeptNumberBean; any other T fails this cast.
        SportSepsDeptNumberBean lRootBetn = (SportSepsDeptNumberBean) item;
        if (lRootBetn!= null) {
            String userName = lRootBetn.getUserName();
            int pace = lRootBetn.getPace();
            String imageUrl = lRootBetn.getHeadImage();
            String lPositionName=lRootBetn.getPositionName();
            // Without a head image the avatar falls back to the first character of the user name.
            // When the name is empty, the initial is cleared.
            if (TextUtils.isEmpty(imageUrl)) {
                holder.setVisibility(R.id.item_iv_user_icon,View.GONE);
                holder.setVisibility(R.id.item_tv_user_icon,View.VISIBLE);
                if(!TextUtils.isEmpty(userName)){
                    holder.setText(R.id.item_tv_user_icon, "" + userName.charAt(0));
                } else {
                    holder.setText(R.id.item_tv_user_icon, "");
                }
            } else {
                holder.setVisibility(R.id.item_iv_user_icon,View.VISIBLE);
                holder.setVisibility(R.id.item_tv_user_icon,View.GONE);
                ImageViewUtils.setGlideUrlImageCircle(imageUrl, holder.getImageView(R.id.item_iv_user_icon), R.mipmap.icon_user_head);
            }


            holder.setText(R.id.item_tv_user_name, userName);
            holder.setText(R.id.item_tv_user_info,  lPositionName);
            holder.setText(R.id.item_tv_user_day_steps, pace+" ");

        }

    }

}
