/*
 * Shows AI alert detail entries in a RecyclerView, each row a title above a justified body text.
 * The contentType given to the constructor fixes how every item is read. Type 2 reads items as
 * sub-alert question/answer beans, and any other value reads them as text title/content beans. All
 * rows share one layout, and each holder binds its views through ButterKnife when it is created.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.JustifyTextView;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertContentBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiTextContentBean;

import java.util.List;

public class MessageAiContentAlertDetailRlvAdapter<T> extends RecyclerView.Adapter<MessageAiContentAlertDetailRlvAdapter<T>.MyViewHolder> {

    public List<T> items;
    public Context context;
    /**
     * Set once in the constructor. Every item must be of the matching bean class, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public int contentType;

    public MessageAiContentAlertDetailRlvAdapter(List<T> items, Context context, int contentType) {
        this.items = items;
        this.context = context;
        this.contentType = contentType;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        T object = items.get(position);
        String title = "";
        // Both strings stay empty when the item at position is null, so a null entry shows blank
        // text.
        String content = "";
        // content type 2 holds question/answer items, everything else title/content text items
        if (contentType == 2) {
            MessageAiSubAlertContentBean bean = (MessageAiSubAlertContentBean) object;
            if (bean != null) {
                title = bean.getQuestion();
                content = bean.getAnswer();
            }
        } else {
            MessageAiTextContentBean bean = (MessageAiTextContentBean) object;
            if (bean != null) {
                title = bean.getTitle();
                content = bean.getContent();
            }
        }
        holder.mItemTvAiAlertContentQuestionTitle.setText(title);
        holder.mItemTvAiAlertContentQuestionAnswer.setText(content);
    }

    @Override
    public MessageAiContentAlertDetailRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_ai_alert_detail_text, parent, false);
        MessageAiContentAlertDetailRlvAdapter<T>.MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items != null ? items.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_ai_alert_content_question_title)
        TextView mItemTvAiAlertContentQuestionTitle;
        @BindView(R.id.item_tv_ai_alert_content_question_answer)
        JustifyTextView mItemTvAiAlertContentQuestionAnswer;

        public MyViewHolder(View view) {
            super(view);
            // Fills both annotated fields from the row view through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }
}
