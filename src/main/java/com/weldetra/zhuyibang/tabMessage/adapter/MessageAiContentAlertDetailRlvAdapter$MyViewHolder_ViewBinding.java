/*
 * Fills the title and answer views of one list row holder by looking them up in the inflated row,
 * and clears them on unbind. Each binding object serves one holder and can be unbound only once.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.JustifyTextView;

public class MessageAiContentAlertDetailRlvAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MessageAiContentAlertDetailRlvAdapter.MyViewHolder target;

    public MessageAiContentAlertDetailRlvAdapter$MyViewHolder_ViewBinding(MessageAiContentAlertDetailRlvAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id in source and casts it. The quoted field
        // name appears in the error if the view is missing or of another type.
        target.mItemTvAiAlertContentQuestionTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_ai_alert_content_question_title, "field 'mItemTvAiAlertContentQuestionTitle'", TextView.class);
        target.mItemTvAiAlertContentQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.item_tv_ai_alert_content_question_answer, "field 'mItemTvAiAlertContentQuestionAnswer'", JustifyTextView.class);
    }

    @Override
    public void unbind() {
        MessageAiContentAlertDetailRlvAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemTvAiAlertContentQuestionTitle = null;
        target.mItemTvAiAlertContentQuestionAnswer = null;
    }
}
