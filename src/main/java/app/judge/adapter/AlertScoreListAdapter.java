/*
 * Binds one judge's score string per row, with a header shown only above the first row. Each row
 * is labelled by its 1-based position, so the list order sets the judge numbering.
 */
package app.judge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;

import java.util.List;

/**
 * 考试评分详情
 */
public class AlertScoreListAdapter<T> extends SingleLayoutAdapter<T> {


    public AlertScoreListAdapter(Context context, List<T> data) {
        super(context, R.layout.item_alert_socre_list, data);
    }

    @Override
    protected void convert(CommonViewHolder holder, T bean, final int position) {
        // Items are cast straight to String, so the list must hold strings or binding throws
        // ClassCastException.
        String socre = (String) bean;
        // The header visibility is set in both branches because a recycled holder keeps the
        // previous row's state.
        if (position == 0){
            holder.setVisibility(R.id.item_ll_score_title_view, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.item_ll_score_title_view, View.GONE);
        }
        holder.setText(R.id.item_tv_score_judges, "评委"+(position+1));
        // A null or empty score shows "0" and skips StringUtils.strSubmitZero.
        if (!TextUtils.isEmpty(socre)){
            holder.setText(R.id.item_tv_score, StringUtils.strSubmitZero(socre));
        }else {
            holder.setText(R.id.item_tv_score, "0");
        }
    }
}
