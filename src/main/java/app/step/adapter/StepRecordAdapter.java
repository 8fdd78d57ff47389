/*
 * Binds each step record row to item_mine_step_record, showing as text the statistical date, that
 * day's pace and the department ranking.
 */
package app.step.adapter;

import android.content.Context;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.mineStep.bean.EveryStepsListBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;

import java.util.List;

public class StepRecordAdapter<T> extends SingleLayoutAdapter<T> {

    public StepRecordAdapter(List<T> list, Context context) {
        super(context, R.layout.item_mine_step_record,list);
    }

    @Override
    protected void convert(CommonViewHolder holder, T item, int position) {
        // Items are cast to EveryStepsListBean whatever T is, so the list must hold only that
        // type; a null item leaves the reused row's earlier text in place.
        EveryStepsListBean  lStepsListBean= (EveryStepsListBean) item;
        if(lStepsListBean!=null){
            int  lPace=lStepsListBean.getPace();
            String   lStatisticalDate=lStepsListBean.getStatisticalDate();
            int lDeptRanking=lStepsListBean.getDeptRanking();
            holder.setText(R.id.item_tv_step_date,lStatisticalDate);
            holder.setText(R.id.item_tv_current_day_steps,""+lPace);
            holder.setText(R.id.item_tv_current_day_steps_number,""+lDeptRanking);
        }
    }
}
