/*
 * Shows a list of follow-up question texts as RecyclerView rows, each inflated from one item
 * layout and bound through ButterKnife in MyViewHolder. onBindViewHolder writes an element's text
 * into the title view and sends row taps to the registered OnAskMoreItemClickListener with the
 * bound position. setListener can be called before or after binding, because the click lambda
 * reads the field when the row is tapped.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertAskMoreBean;

import java.util.List;

public class MessageAiSubAskMoreRlvAdapter<T> extends RecyclerView.Adapter<MessageAiSubAskMoreRlvAdapter<T>.MyViewHolder> {

    public Context context;
    public List<T> items;

    public MessageAiSubAskMoreRlvAdapter(List<T> lists, Context mcontext, int type) {
        this.items = lists;
        this.context = mcontext;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The list is typed T, but every non-null element is cast to MessageAiSubAlertAskMoreBean,
        // so any other element type throws ClassCastException here.
        MessageAiSubAlertAskMoreBean item = (MessageAiSubAlertAskMoreBean) items.get(position);
        // A null element clears the text and the click handler a recycled row had before.
        if (item != null) {
            String cpd_source = item.getText();
            holder.mItemTvMessageAiAlertSubAskQuestionTitle.setText(cpd_source);
            // The lambda captures the position passed to this bind call and checks the listener
            // only when tapped, so with no listener set a tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(position);
            });
        } else {
            holder.mItemTvMessageAiAlertSubAskQuestionTitle.setText("");
            holder.itemView.setOnClickListener(null);
        }

    }


    @NonNull
    @Override
    public MessageAiSubAskMoreRlvAdapter<T>.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_ai_sub_ask_question, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_line_ai_alert_sub_ask_question)
        View mItemLineAiAlertSubAskQuestion;
        @BindView(R.id.ll_item_message_ai_alert_sub_ask_question_root)
        LinearLayout mLlItemMessageAiAlertSubAskQuestionRoot;
        @BindView(R.id.item_tv_message_ai_alert_sub_ask_question_title)
        TextView mItemTvMessageAiAlertSubAskQuestionTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAskMoreItemClickListener {
        void onItemClick(int position);
    }

    private OnAskMoreItemClickListener listener;

    public void setListener(OnAskMoreItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

}
