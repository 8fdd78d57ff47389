package com.weldetra.zhuyibang.tabMessage.adapter;

import android.content.Context;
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

import java.util.List;

/**
 * 消息的通知的适配器
 **/
public class MessagePushRlvAdapter<T> extends RecyclerView.Adapter<MessagePushRlvAdapter<T>.MyViewHolder> {

    private MessagePushRlvAdapter.OnItemClickListener listener;
    public Context context;
    public List<T> items;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }


    /**
     * The list is held by reference, not copied. Later changes to it show up once the adapter is
     * notified.
     */
    public MessagePushRlvAdapter(List<T> items, Context context, int type) {
        this.items = items;
        this.context = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_message_push_time)
        TextView mItemTvMessagePushTime;//推送时间


        @BindView(R.id.item_iv_message_icon)
        ImageView mItemIvMessageIcon; //消息icon


        @BindView(R.id.item_tv_message_push_title)
        TextView mItemTvMessagePushTitle; // 消息title

        @BindView(R.id.item_tv_message_push_content)
        TextView mItemTvMessagePushContent; //推送消息副标题

        @BindView(R.id.ll_item_message_push_root)
        LinearLayout mLlItemMessagePushRoot;//当前消息的点击项



        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife throws if item_message_push lacks any of the five ids.
            ButterKnife.bind(this, itemView);

        }
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // The position is fixed at bind time. The listener field is read at click time, so a
        // listener set after binding still applies.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }


    @NonNull
    @Override
    public MessagePushRlvAdapter<T>.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // attachToRoot is false: layout params come from parent, while RecyclerView adds the
            // view itself.
            View v = LayoutInflater.from(context).inflate(R.layout.item_message_push, parent, false);

        return new MyViewHolder(v);
    }

    public void setOnItemClickListener(MessagePushRlvAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
