/*
 * Renders chat messages as sent or received bubbles in a RecyclerView. getItemViewType derives a
 * code from the body's getMgsBmpType and from whether the sender id equals AppState.loginType, and
 * stores that code on the item with setContentType. onCreateViewHolder and MyViewHolder use the
 * code to pick the layout and which holder fields to fill. onBindViewHolder reads getContentType
 * back, so it relies on getItemViewType having run for that position first; it also shows or hides
 * each row's time label by comparing creation times with the next element.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushApplicationBean;

import java.util.List;

/**
 * 聊天详情
 */
public class MessageChatRlvAdapter<T> extends RecyclerView.Adapter<MessageChatRlvAdapter<T>.MyViewHolder> {

    public int chatType;
    public Context context;
    public List<T> items;

    public MessageChatRlvAdapter(List<T> lists, Context mcontext, int chatType) {
        this.items = lists;
        this.context = mcontext;
        this.chatType = chatType;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Elements must be MessagePushApplicationBean or null; any other type throws
        // ClassCastException.
        MessagePushApplicationBean item = (MessagePushApplicationBean) items.get(position);
        // Every position except the last compares its creation time with the element after it; the
        // last position skips this block and gets its time shown further down. Example with three
        // items: position 0 is checked against item 1, and position 2 is not checked here.
        if (position < items.size() - 1) {
            Object beanLastObj = items.get(position + 1);
            if (beanLastObj != null) {//上一条
                MessagePushApplicationBean beanLast = (MessagePushApplicationBean) beanLastObj;
                String cpd_end_lastTime = beanLast.getCreated();//上一次的时间
                if (item != null) {
                    MessageChatBean messageBody = item.getImMsgBody();
                    // When isBetween2 is true for the neighbour's time and this one's, the time
                    // label is hidden; otherwise it is shown. imSender picks the sent or received
                    // label, and it matches the inflated layout because getItemViewType uses the
                    // same getSenderType, with a null body meaning the received side in both
                    // places.
                    String cpd_startTime = item.getCreated();
                    int imSender = 0;
                    if (messageBody != null) {//判断是否是登录用户所发的消息
                        int sendid = messageBody.getSendUserId();
                        imSender = getSenderType(sendid);
                    }
                    //是否显示时间
                    if (TimeUtils.isBetween2(cpd_end_lastTime, cpd_startTime)) {
                        if (imSender == 0) {
                            holder.mtvReceiveTime.setVisibility(View.GONE);
                        } else {
                            holder.mtvSendTime.setVisibility(View.GONE);
                        }
                    } else {
                        if (imSender == 0) {
                            holder.mtvReceiveTime.setVisibility(View.VISIBLE);
                        } else {
                            holder.mtvSendTime.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // A null neighbour leaves nothing to compare with, so the time label is shown.
                if (item != null) {
                    MessageChatBean messageBody = item.getImMsgBody();
                    int imSender = 0;
                    if (messageBody != null) {//判断是否是登录用户所发的消息
                        int sendid = messageBody.getSendUserId();
                        imSender = getSenderType(sendid);
                    }
                    if (imSender == 0) {
                        holder.mtvReceiveTime.setVisibility(View.VISIBLE);
                    } else {
                        holder.mtvSendTime.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (item != null) {
            String time = TimeUtils.friendly_time3(item.getCreated());
            //绑定数据
            MessageChatBean messageBody = item.getImMsgBody();
            // Codes 1, 5, 7 and 9 are exactly the codes getItemViewType gives the logged-in user's
            // messages and the codes for which MyViewHolder fills the send fields. Only that field
            // set is non-null for those rows, so these code lists must change together.
            int contentType = item.getContentType();
            Logutils.i("MessageChatRlvAdapter", "==lContentType==" + contentType);
            // With a null body, the content, name and avatar URL stay empty strings, so the row
            // shows an empty bubble and the image helper gets an empty URL.
            String localContent = "";
            String localNickName = "";
            String sendimg = "";
            if (messageBody != null) {
                int sendid = messageBody.getSendUserId();
                getSenderType(sendid);
                localContent = messageBody.getContent();
                localNickName = messageBody.getSendName();
                sendimg = messageBody.getSendHead();
            }
            //是否显示时间
            if (contentType == 1 || contentType == 5 || contentType == 7 || contentType == 9) {
                // The last position never passes the neighbour check above, so its time label is
                // made visible here.
                if (position == items.size() - 1) {
                    holder.mtvSendTime.setVisibility(View.VISIBLE);
                }
                SpannableString spannableString = SpanStringUtils.buildEmojiSpannable(1, context, holder.mtvSendContent, localContent);
                holder.mtvSendTime.setText(time);
                holder.mtvSendContent.setText(spannableString);
                holder.mtvSendReadStatus.setVisibility(View.GONE);
                ImageViewUtils.setGlideUrlImageRound(sendimg, holder.mItemIvJmuiAvatarSend, R.mipmap.icon_user_head, 8);
                //聊天内容点击事件
                holder.mtvSendContent.setOnClickListener(view -> {
                    // Only taps on the content text, not the whole row, reach here; they report
                    // the bound position, and with no listener set they do nothing.
                    if (listener != null)
                        listener.onItemClick(position);
                });
            } else {
                if (position == items.size() - 1) {
                    holder.mtvReceiveTime.setVisibility(View.VISIBLE);
                }
                SpannableString spannableString = SpanStringUtils.buildEmojiSpannable(1, context, holder.mtvReceiveContent, localContent);
                holder.mtvReceiveTime.setText(time);
                holder.mtvReceiveContent.setText(spannableString);
                holder.mtvReceiveDisplayName.setText(localNickName);
                // Only chat types 3 and 4 show the sender's name on received messages; every other
                // value hides it, which also resets a recycled row that had shown it.
                if (chatType == 3 || chatType == 4) {
                    holder.mtvReceiveDisplayName.setVisibility(View.VISIBLE);
                } else
                    holder.mtvReceiveDisplayName.setVisibility(View.GONE);
                ImageViewUtils.setGlideUrlImageRound(sendimg, holder.mItemIvJmuiAvatarReceive, R.mipmap.icon_user_head, 8);
                //聊天内容点击事件
                holder.mtvReceiveContent.setOnClickListener(view -> {
                    if (listener != null)
                        listener.onItemClick(position);
                });
            }
        }
    }

    // 1: sent by the logged-in user, 0: received
    private int getSenderType(int sendid) {
        // Example: with AppState.loginType 42, sender id 42 gives 1 and sender id 7 gives 0.
        return sendid == AppState.loginType ? 1 : 0;
    }


    @NonNull
    @Override
    public MessageChatRlvAdapter<T>.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Codes 1, 5, 7 and 9 inflate the send layout; every other code, including 2 and unknown
        // values, inflates the receive layout.
        switch (viewType) {
            case 5:
            case 7:
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.item_message_chat_send_text, parent, false);
                break;
            case 6:
            case 8:
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.item_message_chat_receive_text, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_message_chat_receive_text, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_message_chat_send_text, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_message_chat_receive_text, parent, false);
                break;
        }
        return new MyViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // 2 is the default (a received plain message) and is also returned when the item or its
        // body is null.
        int oneMyState = 2;
        MessagePushApplicationBean item = (MessagePushApplicationBean) items.get(position);
        if (item != null) {
            MessageChatBean messageBody = item.getImMsgBody();
            if (messageBody != null) {//判断是否是登录用户所发的消息
                int contentType = messageBody.getMgsBmpType();
                int sendid = messageBody.getSendUserId();
                int imSender = getSenderType(sendid);
                // Each body type maps to a pair of codes, odd for the logged-in user and even for
                // others: 3 gives 9 or 10, 2 gives 5 or 6, 4 gives 7 or 8, and anything else gives
                // 1 or 2. Example: body type 4 from another user gives 8 and the receive layout.
                if (contentType == 3) {
                    oneMyState = imSender == 1 ? 9 : 10;
                } else if (contentType == 2) {
                    oneMyState = imSender == 1 ? 5 : 6;
                } else if (contentType == 4) {
                    oneMyState = imSender == 1 ? 7 : 8;
                } else {
                    oneMyState = imSender == 1 ? 1 : oneMyState;
                }
            }
            // onBindViewHolder depends on this write-back through getContentType; for a null item,
            // 2 is returned but nothing is stored.
            item.setContentType(oneMyState);
        }
        return oneMyState;
    }

    /**
     * Holds two field sets but fills only one: the send-side fields for codes 1, 5, 7 and 9, and
     * the receive-side fields otherwise. The other set stays null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mtvReceiveContent;
        @BindView(R.id.tv_sendtime)
        TextView mtvReceiveTime;
        @BindView(R.id.tv_display_name)
        TextView mtvReceiveDisplayName;

        TextView mtvSendContent;
        TextView mtvSendTime;
        TextView mtvSendReadStatus;
        @BindView(R.id.item_iv_jmui_avatar_receive)
        ImageView mItemIvJmuiAvatarReceive;
        ImageView mItemIvJmuiAvatarSend;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case 1:
                case 5:
                case 7:
                case 9:
                    mtvSendContent = itemView.findViewById(R.id.tv_content);
                    mtvSendTime = itemView.findViewById(R.id.tv_sendtime);
                    mtvSendReadStatus = itemView.findViewById(R.id.tv_isRead);
                    mItemIvJmuiAvatarSend = itemView.findViewById(R.id.item_iv_jmui_avatar_send);
                    break;
                default:
                    // ButterKnife binds the four annotated receive fields and throws at once if
                    // the receive layout lacks any of them.
                    ButterKnife.bind(this, itemView);
                    break;
            }
        }
    }

    public interface OnChatItemClickListener {
        void onItemClick(int position);
    }

    private OnChatItemClickListener listener;

    public void setListener(OnChatItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

}
