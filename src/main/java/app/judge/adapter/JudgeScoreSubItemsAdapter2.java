/*
 * Binds each JudgeScoreSubItemsBean to a row with a title, a score EditText, minus and plus
 * buttons and a button for the scoring standard. Every edit is written straight back into the
 * bean, so the list's beans always hold the judge's current scores. Typed text goes through a
 * TextWatcher that saves the parsed score and the raw text, strips a leading zero and clamps the
 * value to the item's maximum; the buttons step the score by 0.5 through changeScore. Each
 * EditText keeps its current watcher under the tag key R.id.item_et_score, so a recycled row can
 * drop the previous row's watcher before new text is set. The iRefcous flag, set by
 * JudgeScoreRepository.collectScoreItems on the first unscored item, makes that row take focus and
 * raise the keyboard.
 */
package app.judge.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.InputUtils;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PointLengthFilter;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.studyscore.bean.JudgeScoreSubItemsBean;

import java.util.List;

/**
 * 评分项目下分项评分
 */
public class JudgeScoreSubItemsAdapter2<T> extends SingleLayoutAdapter<T> {
    /**
     * Kept for showing the keyboard and the standard dialog from the row handlers.
     */
    public Context context;

    /**
     * Read when text changes rather than when a row is bound, so a listener set after binding
     * still reaches rows already on screen; while null, text changes are not reported.
     */
    private ScoreTextChangedListener textChangedListener;
    /**
     * Read inside changeScore at click time; while null, the buttons still change the score but
     * report nothing.
     */
    private ScoreButtonListener buttonListener;

    public JudgeScoreSubItemsAdapter2(Context context, List<T> datas) {
        super(context, R.layout.item_judge_score_sub_items, datas);
        this.context = context;
    }

    @Override
    protected void convert(final CommonViewHolder holder, T model, final int position) {
        // The cast assumes the list holds JudgeScoreSubItemsBean objects; a null model leaves a
        // recycled row showing whatever it held before.
        final JudgeScoreSubItemsBean bean = (JudgeScoreSubItemsBean) model;
        if (bean != null) {
            final String iItem = bean.getItem();
            final double iItemScore = bean.getItemScore();
            final String iMaxScore = bean.getMaxScore();
            // Parsed once per bind and captured by both the clamp in afterTextChanged and the
            // plus-button limit in changeScore.
            final double lMaxScore = StringUtils.strParseToDouble(iMaxScore, 1);
            String iItemScoreS = bean.getItemScoreS();
            boolean iRefcous = bean.isiRefcous();
            // For example, item "A" with max "10" gives the title "A(10分)".
            String iTitle = iItem + "(" + iMaxScore + "分)";
            String iStandard = bean.getStandard();

            holder.setText(R.id.item_tv_score_title, iTitle);
            EditText lRecycledEt = (EditText) holder.getView(R.id.item_et_score);
            // The previous bind's watcher must come off before setText below. Otherwise setting
            // this row's text would fire the old watcher and write this row's score into another
            // position's bean.
            Object lOldWatcher = lRecycledEt.getTag(R.id.item_et_score);
            if (lOldWatcher instanceof TextWatcher) {
                lRecycledEt.removeTextChangedListener((TextWatcher) lOldWatcher);
            }
            // Empty raw text means not yet scored, so the field stays blank instead of showing
            // 0.0. Otherwise the numeric score is shown, so a stored 3 appears as "3.0".
            if (TextUtils.isEmpty(iItemScoreS)) {
                holder.setText(R.id.item_et_score, "");
            } else {
                holder.setText(R.id.item_et_score, iItemScore + "");
            }
            final EditText item_et_score = (EditText) holder.getView(R.id.item_et_score);


            //成为焦点
            if (iRefcous) {
                item_et_score.setFocusable(true);
                item_et_score.requestFocus();
                InputUtils.showInput( context);
            }

            // The untagged slot holds the raw max string; the watcher lives in the keyed slot, so
            // the two values do not overwrite each other.
            item_et_score.setTag(iMaxScore);
            // setFilters replaces any earlier filters, so a recycled row does not keep the
            // previous item's maximum.
            InputFilter[] arrInputFilter = {new PointLengthFilter(lMaxScore)};
            item_et_score.setFilters(arrInputFilter);
            TextWatcher lWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String lText = item_et_score.getText().toString().trim();
                    double lScore = StringUtils.strParseToDouble(lText, 1);
                    Logutils.i("JudgeScoreSubItemsRlvAdapter", "==lText=" + lText + "==position==" + position + "==lScore==" + lScore);

                    //发送编辑情况到自身的bean内
                    bean.setItemScore(lScore);
                    bean.setItemScoreS(lText);
                    // Once anything is typed the focus flag is cleared; deleting the text again
                    // does not set it back.
                    if (!TextUtils.isEmpty(lText)) {
                        bean.setiRefcous(false);
                    }

                    //发送填写的成绩情况
                    if (textChangedListener != null) {
                        textChangedListener.onScoreChanged(s, start, before, count, position);
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {
                    Logutils.i("JudgeScoreSubItemsRlvAdapter", "=afterTextChanged==lMaxScore=" + iMaxScore + "==position==" + position);
                    String lText = s.toString();
                    double lScore = StringUtils.strParseToDouble(lText, 1);
                    //判断首位是否为0 + Edit输入框内原来文字不少于2个字符， 不包含"." 才会操作
                    if (lText.length() >= 2 && lText.startsWith("0")) {
                        if (!lText.contains(".")) {
                            item_et_score.setText(lText.substring(1));
                            item_et_score.setSelection(lText.length() - 1);
                        }
                    }

                    // Example with max 10: typing "12" rewrites the field to "10.0" with the
                    // cursor at the end. That setText fires onTextChanged again, so the bean ends
                    // up with the clamped value.
                    if (lScore > lMaxScore) {
                        String s1 = lMaxScore + "";
                        item_et_score.setText(s1);
                        item_et_score.setSelection(s1.length());
                    }
                }
            };
            item_et_score.addTextChangedListener(lWatcher);
            item_et_score.setTag(R.id.item_et_score, lWatcher);


            //小于按钮发送点击事件
            holder.setOnClickListener(R.id.item_tv_btn_score_reduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing true makes changeScore step down.
                    changeScore(v, item_et_score, position, true, lMaxScore);
                }
            });

            //大于按钮发送点击事件
            holder.setOnClickListener(R.id.item_tv_btn_score_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeScore(v, item_et_score, position, false, lMaxScore);
                }
            });

            //发送说明按钮点击事件
            holder.setOnClickListener(R.id.item_tv_btn_score_programs_introduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
            // Shows the item name and its iStandard text in a warning dialog titled 评分标准.
            DialogShowUtils.showAlertDialogWarn(context, "评分标准", iItem, iStandard, 0.4f,
                    66, View.GONE, View.VISIBLE, View.VISIBLE);
                }
            });
        }
    }


    /**
     * Reads the field, steps it by 0.5, then writes the result back. The write fires the row's
     * TextWatcher, which saves the value to the bean and applies the maximum clamp before the
     * button listener is told.
     */
    private void changeScore(View v, EditText item_et_score, int lPosition, boolean isOnClickReduce, double lMaxScore) {
        String lText = item_et_score.getText().toString().trim();
        double lScore = StringUtils.strParseToDouble(lText, 1);

        Logutils.i("JudgeScoreSubItemsRlvAdapter", "==reduce==lScore==before==" + lScore);
        if (isOnClickReduce) {
            // Examples: 2.0 goes to 1.5, 0.3 goes to 0, and 0 returns at once with no text change
            // and no callback.
            if (lScore != 0) {
                if (lScore < 0.5) {
                    lScore = 0;
                } else {
                    lScore -= 0.5;
                }
            } else {
                return;
            }
        } else {
            // The stop is an exact equality test. With max 5, a score of 5.0 returns unchanged,
            // while 4.8 steps to 5.3, which the watcher's clamp then rewrites to "5.0".
            if (lScore == lMaxScore) {
                return;
            }
            lScore += 0.5;
        }

        double lScoreF = StringUtils.doubleParseToDouble(lScore, 1);
        Logutils.i("JudgeScoreSubItemsRlvAdapter", "==reduce==lScoreF==" + lScoreF);

        String lS = lScoreF + "";

        item_et_score.setText(lS);

        // The cursor is moved only when the field has focus; an unfocused field keeps its
        // selection.
        if (item_et_score.isFocused()) {
            item_et_score.setSelection(lS.length());
        }

        //按钮点击回调
        if (buttonListener != null) {
            if (isOnClickReduce) {
                buttonListener.onReduce(v, lPosition);
            } else {
                buttonListener.onAdd(v, lPosition);
            }
        }
    }

    /**
     * Receives the raw onTextChanged arguments plus the adapter position of the edited row.
     */
    public interface ScoreTextChangedListener {
        void onScoreChanged(CharSequence s, int start, int before, int count, int lPosition);
    }

    public void setTextChangedListener(ScoreTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Called after a minus or plus click has changed the score; a click that returns early, at 0
     * or at the maximum, is not reported.
     */
    public interface ScoreButtonListener {
        void onReduce(View v, int lPosition);

        void onAdd(View v, int lPosition);
    }

    public void setButtonListener(ScoreButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }
}
