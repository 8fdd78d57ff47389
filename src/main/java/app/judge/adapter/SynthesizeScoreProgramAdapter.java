/*
 * Binds each SynthesizeScoreProgramBean to a row showing the sub-project name and its average
 * score with the 分 suffix.
 */
package app.judge.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.studyscore.bean.SynthesizeScoreProgramBean;

import java.util.List;

public class SynthesizeScoreProgramAdapter<T> extends SingleLayoutAdapter<T> {

    public SynthesizeScoreProgramAdapter(Context context, List<T> datas) {
        super(context, R.layout.item_synthesize_score_programs_items, datas);
    }

    @Override
    protected void convert(CommonViewHolder holder, T model, int position) {
        SynthesizeScoreProgramBean bean = (SynthesizeScoreProgramBean) model;
        // A null model leaves the recycled row with its previous text.
        if (bean != null) {
            String iTitle = bean.getSynSubprojectName();
            String iScore = bean.getAvgScore();

            holder.setText(R.id.item_tv_synthesize_score_programs_title, iTitle);
            // An empty or null average shows "0分" rather than a bare "分"; otherwise the server
            // string is shown as is, so "85.5" becomes "85.5分".
            if (TextUtils.isEmpty(iScore)){
                holder.setText(R.id.item_tv_synthesize_score_programs_score, "0分");
            }else {
                holder.setText(R.id.item_tv_synthesize_score_programs_score, iScore + "分");
            }
        }
    }
}
