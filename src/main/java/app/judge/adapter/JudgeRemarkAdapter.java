/*
 * Shows each judge's written remark with a numbered prefix and hides rows whose remark is null or
 * empty, so blank entries take no space. The prefix uses the raw position, so numbering follows
 * the list index even when earlier remarks are hidden.
 */
package app.judge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;

import java.util.List;

/**
 * 考试评分详情
 */
public class JudgeRemarkAdapter<T> extends SingleLayoutAdapter<T> {


    public Context context;

    public JudgeRemarkAdapter(Context context, List<T> data) {
        super(context, R.layout.item_judge_score_detail_remark, data);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, T bean, final int position) {

        // Items must be Strings, or the cast fails.
        final String remark = (String) bean;
        if (TextUtils.isEmpty(remark)){
            holder.setVisibility(R.id.item_ll_score_remark_view, View.GONE);
        }else {

            holder.setVisibility(R.id.item_ll_score_remark_view, View.VISIBLE);
            TextView remarkView = (TextView) holder.getView(R.id.item_tv_score_remark);
            // The prefix is "评语", then position+1, then a full-width colon. For example, position
            // 2 gives "评语3：". It is passed with the remark, the target view and the colour to
            // SpanStringUtils.buildBoldEmojiSpannable.
            holder.setCharSequenceText(R.id.item_tv_score_remark,
                    SpanStringUtils.buildBoldEmojiSpannable(1,context,remarkView,remark,"评语"+(position+1)+"：","#666666"));
        }
    }
}
