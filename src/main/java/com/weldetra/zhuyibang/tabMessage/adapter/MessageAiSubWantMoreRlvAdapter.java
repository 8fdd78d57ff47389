/*
 * Shows related documents as RecyclerView rows, each with a file-type icon and a title.
 * onBindViewHolder picks the icon from the element's doctype string, sets the title, and sends
 * taps to the registered OnWantMoreItemClickListener with the bound position. MyViewHolder gets
 * its views through ButterKnife from one inflated layout.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;

import java.util.List;

public class MessageAiSubWantMoreRlvAdapter<T> extends RecyclerView.Adapter<MessageAiSubWantMoreRlvAdapter<T>.MyViewHolder> {

    public Context context;
    public List<T> items;

    public MessageAiSubWantMoreRlvAdapter(List<T> lists, Context mcontext, int type) {
        this.items = lists;
        this.context = mcontext;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Elements must be MessageAiSubAlertWantKnowMoreBean or null; any other type throws
        // ClassCastException here, even though the list is typed T.
        MessageAiSubAlertWantKnowMoreBean item = (MessageAiSubAlertWantKnowMoreBean) items.get(position);
        // A null element sets nothing, so a recycled holder keeps the icon, title and click
        // handler of the row it showed before.
        if (item != null) {
            String title = item.getTitle();
            String doctype = item.getDoctype();
            // A null or empty doctype falls back to the html icon. A non-empty doctype outside the
            // list below also falls back to the html icon.
            if (!TextUtils.isEmpty(doctype)) {
                // Matching is exact and case-sensitive: "pdf" gets the pdf icon, but "PDF" matches
                // no branch and gets the html icon. "audio" uses the same icon as "video".
                if (TextUtils.equals("pdf", doctype)) {
                    holder.mItemIvMessageAiAlertSubWantMore.setImageResource(R.mipmap.icon_ai_file_pdf);
                } else if (TextUtils.equals("image", doctype)) {
                    holder.mItemIvMessageAiAlertSubWantMore.setImageResource(R.mipmap.icon_ai_file_pic);
                } else if (TextUtils.equals("video", doctype)) {
                    holder.mItemIvMessageAiAlertSubWantMore.setImageResource(R.mipmap.icon_ai_file_video);
                } else if (TextUtils.equals("html", doctype)) {
                    holder.mItemIvMessageAiAlertSubWantMore.setImageResource(R.mipmap.icon_ai_file_html);
                } else if (TextUtils.equals("text", doctype)) {
                    holder.mItemIvMessageAiAlertSubWantMore.setImageResource(R.mipmap.icon_ai_file_text);
                } else if (TextUtils.equals("audio", doctype)) {
                    holder.mItemIvMessageAiAlertSubWantMore.setImageResource(R.mipmap.icon_ai_file_video);
                } else {
                    holder.mItemIvMessageAiAlertSubWantMore.setImageResource(R.mipmap.icon_ai_file_html);
                }
            } else {
                holder.mItemIvMessageAiAlertSubWantMore.setImageResource(R.mipmap.icon_ai_file_html);
            }
            // A null title passed to setText leaves the TextView empty.
            holder.mItemTvMessageAiAlertSubWantMoreTitle.setText(title);
            // The tap reports the position captured when this row was bound. The listener field is
            // read at tap time, so a listener set later still applies, and with none set the tap
            // does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemClick(position);
            });
        }

    }


    @NonNull
    @Override
    public MessageAiSubWantMoreRlvAdapter<T>.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_ai_sub_want_more, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_line_ai_alert_sub_want_more)
        View mItemLineAiAlertSubWantMore;
        @BindView(R.id.ll_item_message_ai_alert_sub_want_more_root)
        LinearLayout mLlItemMessageAiAlertSubWantMoreRoot;
        @BindView(R.id.item_iv_message_ai_alert_sub_want_more)
        ImageView mItemIvMessageAiAlertSubWantMore;
        @BindView(R.id.item_tv_message_ai_alert_sub_want_more_title)
        TextView mItemTvMessageAiAlertSubWantMoreTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching view binding class, so a
            // missing id fails here, when the row is created, rather than during binding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnWantMoreItemClickListener {
        void onItemClick(int position);
    }

    private OnWantMoreItemClickListener listener;

    public void setListener(OnWantMoreItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return items != null ? items.size() : 0;
    }

}
