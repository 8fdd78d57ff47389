/*
 * Plain RecyclerView adapter that shows chat lines, with any sender name drawn in gray "#888888"
 * ahead of the emoji-rendered content. Each position reports view type 2, so every row inflates
 * the same layout. The view holder gets its TextView through ButterKnife when it is created.
 * chatType chosen at construction decides which bean type every item is cast to during binding.
 */
package com.weldetra.zhuyibang.liveplay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCommentsBean;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;

import java.util.List;

public class LivePlayerMessageChatRlvAdapter<T> extends RecyclerView.Adapter<LivePlayerMessageChatRlvAdapter<T>.MyViewHolder> {

    public Context context;
    public List<T> items;
    /**
     * 1 casts items to MessageChatBean; any other value casts to MeetingLiveCommentsBean.
     */
    public int chatType;

    public LivePlayerMessageChatRlvAdapter(List<T> items, Context context, int chatType) {
        this.items = items;
        this.context = context;
        this.chatType = chatType;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type lets every row share one holder pool and one layout.
        return 2;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String content;
        String userName;
        if(chatType == 1){
            // A list whose items don't match chatType throws ClassCastException here.
            MessageChatBean messageChatBean = (MessageChatBean) items.get(position);
            content = messageChatBean.getContent();
            userName = messageChatBean.getSendUserName();
        }else{
            MeetingLiveCommentsBean messageChatBean = (MeetingLiveCommentsBean) items.get(position);
            content = messageChatBean.getContent();
            userName = messageChatBean.getName();
        }

        SpannableString userNameTemp;
        //对普通名称增加灰色
        if (!TextUtils.isEmpty(userName)) {
            // For name "Li" the text reads "Li：" plus the content, with the name in gray.
            userNameTemp = SpanStringUtils.buildColoredEmojiSpannable(1, context, holder.mItemTvLiveplayerChatMessageContent, content, userName + "：","#888888",true);
        } else {
            userNameTemp = SpanStringUtils.buildEmojiSpannable(1, context, holder.mItemTvLiveplayerChatMessageContent, content);
        }
        holder.mItemTvLiveplayerChatMessageContent.setText(userNameTemp);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives RecyclerView correct layout params
        // while leaving it to add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_liveplayer_message_chat, parent, false);
        MyViewHolder holder = new LivePlayerMessageChatRlvAdapter.MyViewHolder(view, viewType);
        return holder;

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_liveplayer_chat_message_content)
        TextView mItemTvLiveplayerChatMessageContent;
        public MyViewHolder(View view, int viewType) {
            super(view);
            // Fills mItemTvLiveplayerChatMessageContent; this must run before onBindViewHolder
            // uses that field.
            ButterKnife.bind(this, view);
        }
    }

    public void setMessageListener(ChatMessageListener messageListener) {
    }

    public interface ChatMessageListener {
    }

}
