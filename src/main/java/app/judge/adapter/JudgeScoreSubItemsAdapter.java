/*
 * Binds each scoring sub-item of a module: its title, its average over the full score, an
 * expandable grid of per-judge scores, and a button that shows the scoring standard in a dialog.
 * The judges grid is rebuilt with JudgeScoreJudgesAdapter on every bind and starts expanded when
 * there are judges. Tapping the row header flips the grid between shown and hidden and swaps the
 * arrow icon to match.
 */
package app.judge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubItemsBean;

import java.util.List;

/**
 * 考试评分详情
 */
public class JudgeScoreSubItemsAdapter<T> extends SingleLayoutAdapter<T> {


    /**
     * Needed to build the nested grid and to show the standard dialog.
     */
    public Context context;

    public JudgeScoreSubItemsAdapter(Context context, List<T> data) {
        super(context, R.layout.item_judge_score_detail_sub_items, data);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, T bean, final int position) {

        final JudgeScoreSubItemsBean subItemsBean = (JudgeScoreSubItemsBean) bean;
        if (subItemsBean != null) {

            final String title = subItemsBean.getItem();
            String fullScore = subItemsBean.getMaxScore();
            String score = subItemsBean.getAvgScore();
            List judgesList = subItemsBean.getJuryScoreList();
            final String standard = subItemsBean.getStandard();


            holder.setText(R.id.item_tv_score_title, title);
            // A null or empty average shows "0分". Otherwise the raw string gets "分" appended, so
            // "8.5" becomes "8.5分".
            if (TextUtils.isEmpty(score)) {
                holder.setText(R.id.item_tv_score_avg_items, "0分");
            } else {
                holder.setText(R.id.item_tv_score_avg_items, score + "分");
            }

            // The full score follows a slash, so with "10" the row reads "8.5分" then "/10分". An
            // empty value gives "/0分".
            if (TextUtils.isEmpty(fullScore)) {
                holder.setText(R.id.item_tv_score_total_items, "/0分");
            } else {
                holder.setText(R.id.item_tv_score_total_items, "/" + fullScore + "分");
            }

            final RecyclerView judgesView = (RecyclerView) holder.getView(R.id.item_rlv_socre_judge_detail_judges);
            final ImageView toggleView = (ImageView) holder.getView(R.id.item_tv_score_judge_items_toggle);

            // Visibility and icon are set on every bind, so a recycled holder that was collapsed
            // opens again when this item has judges.
            if (judgesList != null && judgesList.size() > 0) {

                int judgeSize = judgesList.size();
                GridLayoutManager gridLayoutManager;
                // The column count equals the judge count, capped at five. Three judges give one
                // row of 3 columns; seven judges give 5 columns over two rows.
                switch (judgeSize) {
                    case 1:
                        gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                        break;
                    case 2:
                        gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                        break;
                    case 3:
                        gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                        break;
                    case 4:
                        gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
                        break;
                    default:
                        gridLayoutManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
                        break;
                }
                judgesView.setLayoutManager(gridLayoutManager);
                judgesView.setVisibility(View.VISIBLE);
                toggleView.setImageResource(R.mipmap.icon_unfold);
                judgesView.setNestedScrollingEnabled(false);
                JudgeScoreJudgesAdapter adapter = new JudgeScoreJudgesAdapter<>(context, judgesList);
                judgesView.setAdapter(adapter);
            } else {
                judgesView.setVisibility(View.GONE);
                toggleView.setImageResource(R.mipmap.icon_fold);
            }

            // The toggle reads the grid's current visibility rather than a stored flag. The open
            // or closed state therefore lives only in the view and is reset on the next bind.
            holder.setOnClickListener(R.id.item_ll_score_judge_detail_sub_items_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (judgesView.getVisibility() == View.VISIBLE) {
                        judgesView.setVisibility(View.GONE);
                        toggleView.setImageResource(R.mipmap.icon_fold);
                    } else {
                        judgesView.setVisibility(View.VISIBLE);
                        toggleView.setImageResource(R.mipmap.icon_unfold);
                    }
                }
            });

            holder.setOnClickListener(R.id.item_tv_btn_score_programs_introduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shows the sub-item title and its standard text under the heading "评分标准". The
                    // remaining numeric and visibility arguments go to DialogShowUtils as written.
                    DialogShowUtils.showAlertDialogWarn(context, "评分标准", title, standard,
                            0.40f, 66, View.GONE, View.VISIBLE, View.VISIBLE);
                }
            });
        }
    }
}
