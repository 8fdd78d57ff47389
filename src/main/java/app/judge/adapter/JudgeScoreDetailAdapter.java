/*
 * Lays out a read-only score report as typed rows: a head row with the final score and gauge, one
 * row per scoring module with a nested list of sub-items, and a closing row with the judges'
 * remarks and a back button. Each JudgeScoreDetailBean picks its row through getAppItemsType (1
 * head, 0 module, 2 remarks), and the three delegates hand off to the bind methods below. Nested
 * lists are rebuilt on every bind with JudgeScoreSubItemsAdapter and JudgeRemarkAdapter. Taps go
 * out through DialogShowUtils or the back listener.
 */
package app.judge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.ItemViewDelegate;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.widget.SemiCircleProgressView;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreDetailBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubItemsBean;

import java.util.List;

/**
 * 考试评分详情
 */
public class JudgeScoreDetailAdapter<T> extends DelegateRecyclerAdapter<T> {

    /**
     * Read when the back button is tapped, so it may be set after the list is shown. While it is
     * null, the tap does nothing.
     */
    private OnBackClickListener backListener;
    /**
     * Used to build the nested layout managers and adapters and to show the score dialog.
     */
    public Context context;

    public JudgeScoreDetailAdapter(Context context, List<T> data) {
        super(context, data);
        this.context = context;
        // Delegates are registered in the order head, module, remarks. A null item passes all
        // three type checks, so the choice among them is left to DelegateRecyclerAdapter. A type
        // value outside 0, 1 and 2 matches none of them.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                JudgeScoreDetailBean scoreBean = (JudgeScoreDetailBean) item;
                return scoreBean == null || scoreBean.getAppItemsType() == 1;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                bindScoreItem(holder, item, position);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_judge_score_detail_head;
            }
        });

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                JudgeScoreDetailBean scoreBean = (JudgeScoreDetailBean) item;
                return scoreBean == null || scoreBean.getAppItemsType() == 0;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                bindModuleItem(holder, item, position);

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_judge_score_detail_type;
            }
        });

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                JudgeScoreDetailBean scoreBean = (JudgeScoreDetailBean) item;
                return scoreBean == null || scoreBean.getAppItemsType() == 2;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                bindRemarksItem(holder, item, position);

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_judge_score_detail_remarks;
            }
        });

    }


    /**
     * Binds a module row: its title and, when it has sub-items, a nested vertical list in which
     * each sub-item shows its average, full score and per-judge scores.
     */
    private void bindModuleItem(CommonViewHolder holder, T item, int position) {

        JudgeScoreDetailBean scoreBean = (JudgeScoreDetailBean) item;
        if (scoreBean != null) {

            String title = scoreBean.getModule();
            final List<JudgeScoreSubItemsBean> subItemsBeans = scoreBean.getItems();

            holder.setText(R.id.item_tv_score_type_title, title);

            // A null or empty sub-item list hides the nested list, so a recycled holder does not
            // show the previous module's items.
            if (subItemsBeans != null && subItemsBeans.size() > 0) {
                holder.setVisibility(R.id.item_rlv_score_sub_items, View.VISIBLE);

                // A new layout manager and adapter are made on every bind. Nested scrolling is
                // turned off so the outer list does the scrolling.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                RecyclerView subItemsRecyclerView = (RecyclerView) holder.getView(R.id.item_rlv_score_sub_items);
                subItemsRecyclerView.setLayoutManager(layoutManager);
                subItemsRecyclerView.setNestedScrollingEnabled(false);
                JudgeScoreSubItemsAdapter adapter = new JudgeScoreSubItemsAdapter<>(context, subItemsBeans);
                subItemsRecyclerView.setAdapter(adapter);
            } else {
                holder.setVisibility(R.id.item_rlv_score_sub_items, View.GONE);
            }
        } else {
            holder.setVisibility(R.id.item_rlv_score_sub_items, View.GONE);
        }
    }

    /**
     * Binds the head row: the final score as text and on the semicircle gauge, the optional
     * score-change note, and a tap target that opens the per-judge breakdown.
     */
    private void bindScoreItem(CommonViewHolder holder, T item, int position) {
        JudgeScoreDetailBean scoreBean = (JudgeScoreDetailBean) item;
        if (scoreBean != null) {
            final double socre = scoreBean.getFinalScore();
            String changeScore = scoreBean.getSecondaryCause();
            final List<String> scoreList = scoreBean.getJutyTotalScoreList();

            SemiCircleProgressView circleProgressView = (SemiCircleProgressView) holder.getView(R.id.item_cpv_student_score);
            // The double is concatenated directly, so a score of 90 shows as "90.0分".
            holder.setText(R.id.item_tv_student_score, socre + "分");
            circleProgressView.setCurrentValue(socre);

            // INVISIBLE rather than GONE keeps the note's space, so the head row keeps the same
            // height when there is no note.
            if (TextUtils.isEmpty(changeScore)) {
                holder.setVisibility(R.id.ll_score_change_illustration, View.INVISIBLE);
            } else {
                holder.setVisibility(R.id.ll_score_change_illustration, View.VISIBLE);
                holder.setText(R.id.tv_score_change_illustration, changeScore);
            }

            // The score list and final score are captured at bind time. A tap with a null or empty
            // list does nothing. Otherwise the dialog gets the list and uses the final score as
            // its total.
            holder.setOnClickListener(R.id.item_tv_student_avg_score, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scoreList != null && scoreList.size() > 0) {
                        showScoreDetailDialog(scoreList, socre);
                    }
                }
            });
        }
    }

    /**
     * Binds the closing row: the remarks section appears only if at least one remark is non-empty,
     * and the back button is always wired.
     */
    private void bindRemarksItem(CommonViewHolder holder, T item, int position) {

        JudgeScoreDetailBean scoreBean = (JudgeScoreDetailBean) item;
        if (scoreBean != null) {

            List<String> remarksList = scoreBean.getJuryAppraiseList();

            if (remarksList != null && remarksList.size() > 0) {

                // Stops at the first non-empty remark. A list such as ["", null] counts as having
                // none and hides the section and its title.
                boolean hasRemarks = false;
                for (int i = 0; i < remarksList.size(); i++) {
                    if (!TextUtils.isEmpty(remarksList.get(i))) {
                        hasRemarks = true;
                        break;
                    }
                }
                if (hasRemarks) {
                    holder.setVisibility(R.id.ll_score_remarks_title_layout, View.VISIBLE);
                    holder.setVisibility(R.id.item_rlv_score_remarks_items, View.VISIBLE);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    RecyclerView remarksRecyclerView = (RecyclerView) holder.getView(R.id.item_rlv_score_remarks_items);
                    remarksRecyclerView.setLayoutManager(layoutManager);
                    remarksRecyclerView.setNestedScrollingEnabled(false);
                    // The whole list, blanks included, is handed on, and JudgeRemarkAdapter hides
                    // blank rows itself. Numbering therefore keeps the list index: ["", "好"] shows
                    // "评语2：好".
                    JudgeRemarkAdapter adapter = new JudgeRemarkAdapter<>(context, remarksList);
                    remarksRecyclerView.setAdapter(adapter);
                } else {
                    holder.setVisibility(R.id.ll_score_remarks_title_layout, View.GONE);
                    holder.setVisibility(R.id.item_rlv_score_remarks_items, View.GONE);
                }
            } else {
                holder.setVisibility(R.id.item_rlv_score_remarks_items, View.GONE);
                holder.setVisibility(R.id.ll_score_remarks_title_layout, View.GONE);
            }
        }

        // This sits outside the null check, so the back button still works when the bean is null.
        holder.setOnClickListener(R.id.item_tv_btn_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick();
                }
            }
        });
    }

    /**
     * Titles the dialog "详细得分" and passes the final score along with the judges' score strings.
     */
    private void showScoreDetailDialog(List<String> scoreList, double allScore) {
        DialogShowUtils.showScoreListDialog(context, scoreList, "详细得分", allScore);
    }

    public void setBackListener(OnBackClickListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Fired by the back button of the remarks row. It carries no data.
     */
    public interface OnBackClickListener {
        void onBackClick();
    }
}
