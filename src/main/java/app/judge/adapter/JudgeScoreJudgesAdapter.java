/*
 * Fills one grid cell per judge with a "评委n" label and that judge's score string, numbered by
 * 1-based position.
 */
package app.judge.adapter;

import android.content.Context;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;

import java.util.List;

/**
 * 考试评分详情
 */
public class JudgeScoreJudgesAdapter<T> extends SingleLayoutAdapter<T> {


    public JudgeScoreJudgesAdapter(Context context, List<T> data) {
        super(context, R.layout.item_score_judge_detail_judges, data);
    }

    @Override
    protected void convert(CommonViewHolder holder, T bean, final int position) {

        // There is no empty-value fallback here, unlike AlertScoreListAdapter. Each item must be a
        // String and goes straight into StringUtils.strSubmitZero.
        String judgesSocre = (String) bean;
        judgesSocre = StringUtils.strSubmitZero(judgesSocre);
        holder.setText(R.id.item_tv_score_judges_name, "评委" + (position + 1));
        holder.setText(R.id.item_tv_score_judges_score, judgesSocre);
    }
}
