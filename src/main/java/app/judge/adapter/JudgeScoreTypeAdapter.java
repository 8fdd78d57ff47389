/*
 * Drives the judge's scoring form as typed rows: a head row with department and project, one row
 * per scoring type with an editable nested sub-item list, and a last row with the total, a remark
 * box and submit. Each JudgeScoreBean picks its row through getAppItemsType (1 head, 0 type, 2
 * remark). Score edits and add/reduce taps from JudgeScoreSubItemsAdapter2 are tagged with the
 * outer row position and forwarded to the listeners set through the setters. Typing in the remark
 * box writes straight into its JudgeScoreRemarkBean, so the data list already holds the remark
 * when submit fires.
 */
package app.judge.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.ItemViewDelegate;
import com.weldetra.zhuyibang.rootcommon.utils.RegularMatch;
import com.weldetra.zhuyibang.studyscore.bean.ExamStudentInfoBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreRemarkBean;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubItemsBean;

import java.util.List;

/**
 * 考试评分详情
 */
public class JudgeScoreTypeAdapter<T> extends DelegateRecyclerAdapter<T> {


    /**
     * Receives reduce and add taps from sub-item rows. While it is null, they are dropped.
     */
    private OnSubItemListener subItemListener;
    /**
     * Receives sub-item score text changes. While it is null, they are dropped.
     */
    private OnScoreTextChangedListener scoreTextListener;
    /**
     * Called from the remark row's submit button. While it is null, the tap does nothing.
     */
    private OnSubmitClickListener submitListener;

    /**
     * Used to build the nested layout managers and adapters.
     */
    public Context context;

    public JudgeScoreTypeAdapter(Context context, List<T> data) {
        super(context, data);
        this.context = context;

        // Same registration pattern as the detail list. A null item passes every type check,
        // leaving the choice to DelegateRecyclerAdapter, and any other type value matches none.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                JudgeScoreBean scoreBean = (JudgeScoreBean) item;
                return scoreBean == null || scoreBean.getAppItemsType() == 1;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                bindDeptItem(holder, item, position);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_judge_score_type_head;
            }
        });

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                JudgeScoreBean scoreBean = (JudgeScoreBean) item;
                return scoreBean == null || scoreBean.getAppItemsType() == 0;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                bindTypeItem(holder, item, position);

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_judge_score_type;
            }
        });

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                JudgeScoreBean scoreBean = (JudgeScoreBean) item;
                return scoreBean == null || scoreBean.getAppItemsType() == 2;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                bindRemarkItem(holder, item, position);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_judge_score_type_remark;
            }
        });
    }

    /**
     * Binds a scoring-type row: its title and a fresh nested list of sub-items whose events carry
     * this row's position.
     */
    private void bindTypeItem(CommonViewHolder holder, T item, int position) {

        final JudgeScoreBean scoreBean = (JudgeScoreBean) item;
        if (scoreBean != null) {
            String title = scoreBean.getJudgeScoreTypeBean();
            final List<JudgeScoreSubItemsBean> subItemsBeans = scoreBean.getJudgeScoreSubItemsBeans();

            holder.setText(R.id.item_tv_score_type_title, title);

            if (subItemsBeans != null && subItemsBeans.size() > 0) {
                holder.setVisibility(R.id.item_rlv_score_sub_items, View.VISIBLE);

                // The outer position is copied into a final local so the anonymous callbacks below
                // can capture it. They report the position as it was at this bind.
                final int postion = position;
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                RecyclerView subItemsRecyclerView = (RecyclerView) holder.getView(R.id.item_rlv_score_sub_items);
                subItemsRecyclerView.setLayoutManager(layoutManager);
                subItemsRecyclerView.setNestedScrollingEnabled(false);
                JudgeScoreSubItemsAdapter2 adapter = new JudgeScoreSubItemsAdapter2<>(context, subItemsBeans);
                subItemsRecyclerView.setAdapter(adapter);
                // Item click and long click do nothing here. Scoring input arrives only through
                // the text and button listeners.
                adapter.setOnItemClickListener(new OnItemClickListener<JudgeScoreSubItemsBean>() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int childPostion, JudgeScoreSubItemsBean bean) {
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position, JudgeScoreSubItemsBean bean) {
                        return false;
                    }
                });

                // The edit arguments pass through unchanged with both positions added. A change in
                // the third sub-item of row 1 arrives as groupPostion 1 and childPosition 2.
                adapter.setTextChangedListener(new JudgeScoreSubItemsAdapter2.ScoreTextChangedListener() {
                    @Override
                    public void onScoreChanged(CharSequence s, int start, int before, int count, int childPostion) {
                        if (scoreTextListener != null) {
                            scoreTextListener.onScoreTextChanged(s, start, before, count, postion, childPostion);
                        }
                    }
                });

                // Both buttons report the outer row position together with the sub-item index they
                // were given.
                adapter.setButtonListener(new JudgeScoreSubItemsAdapter2.ScoreButtonListener() {
                    @Override
                    public void onReduce(View view, int childPosition) {
                        if (subItemListener != null) {
                            subItemListener.onSubItemClick(view, postion, childPosition);
                        }
                    }

                    @Override
                    public void onAdd(View view, int childPosition) {
                        if (subItemListener != null) {
                            subItemListener.onSubItemLongClick(view, postion, childPosition);
                        }
                    }
                });

            } else {
                holder.setVisibility(R.id.item_rlv_score_sub_items, View.GONE);
            }

        } else {
            holder.setVisibility(R.id.item_rlv_score_sub_items, View.GONE);
        }
    }

    /**
     * Binds the head row from the bean's ExamStudentInfoBean. If the bean or its info is null, the
     * texts stay as the holder last had them.
     */
    private void bindDeptItem(CommonViewHolder holder, T item, int position) {

        JudgeScoreBean scoreBean = (JudgeScoreBean) item;
        if (scoreBean != null) {
            ExamStudentInfoBean studentInfoBean = scoreBean.getJudgeScoreDeptBean();
            if (studentInfoBean != null) {
                String projectName = studentInfoBean.getProjectName();

                holder.setText(R.id.tv_student_dept, RegularMatch.repalceString(studentInfoBean.getFullName(), "_", "/"));
                // The group text is the project name.
                holder.setText(R.id.tv_student_exam_group, projectName);
            }

        }
    }

    /**
     * Binds the remark row: shows the total, keeps the remark box in step with its bean, and wires
     * the submit button.
     */
    private void bindRemarkItem(CommonViewHolder holder, T item, int position) {

        JudgeScoreBean scoreBean = (JudgeScoreBean) item;
        if (scoreBean != null) {
            final JudgeScoreRemarkBean remarkBean = scoreBean.getJudgeScoreRemarkBean();
            if (remarkBean != null) {
                double socre = remarkBean.getAllScore();
                String remark = remarkBean.getJudgeRemark();

                // Concatenating the double gives text such as "85.0" for a total of 85.
                holder.setText(R.id.tv_score_all, socre + "");
                final EditText remarkInput = (EditText) holder.getView(R.id.tv_judge_remark);
                // The watcher from the previous bind is stored as a view tag and removed first.
                // Otherwise setText below, and later typing, would also write into the remark bean
                // of the row that last used this holder.
                Object oldWatcher = remarkInput.getTag(R.id.tv_judge_remark);
                if (oldWatcher instanceof TextWatcher) {
                    remarkInput.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The input always shows the bean's remark, so an empty remark clears it.
                remarkInput.setText(remark);

                // Added only after setText, so loading the stored remark does not write back into
                // the bean.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The text is trimmed before storing, so "  好 " is saved as "好" while the
                        // box still shows the spaces.
                        remarkBean.setJudgeRemark(remarkInput.getText().toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                remarkInput.addTextChangedListener(watcher);
                remarkInput.setTag(R.id.tv_judge_remark, watcher);
            }
        }

        // This sits outside the null checks, so submit still works when the bean or its remark is
        // missing.
        holder.setOnClickListener(R.id.tv_btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onSubmitClick();
                }
            }
        });
    }

    /**
     * 子选项点击事件
     */
    public void setSubItemListener(OnSubItemListener subItemListener) {
        this.subItemListener = subItemListener;
    }

    /**
     * 得分文本改变事件
     */
    public void setScoreTextListener(OnScoreTextChangedListener scoreTextListener) {
        this.scoreTextListener = scoreTextListener;
    }

    /**
     * 提交按钮事件
     */
    public void setSubmitListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Carries the TextWatcher onTextChanged arguments plus the outer row position and the sub-item
     * index.
     */
    public interface OnScoreTextChangedListener {
        void onScoreTextChanged(CharSequence s, int start, int before, int count, int groupPostion, int childPosition);
    }

    /**
     * onSubItemClick receives reduce taps and onSubItemLongClick receives add taps, each with the
     * row position and the sub-item index.
     */
    public interface OnSubItemListener {

        void onSubItemClick(View convertView, int groupPostion, int childPosition);

        void onSubItemLongClick(View convertView, int groupPostion, int childPosition);
    }

    /**
     * Carries no data. The remark typed so far is already stored in the remark bean.
     */
    public interface OnSubmitClickListener {

        void onSubmitClick();
    }

}
