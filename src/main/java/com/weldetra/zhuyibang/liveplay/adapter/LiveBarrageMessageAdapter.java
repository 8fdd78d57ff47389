/*
 * Renders each chat or live-comment item into one fixed row layout, and opens a copy dialog when
 * the row's text is long-pressed. The chatType given to the constructor decides which bean type
 * every item is cast to. The sender name, when non-empty, becomes a white prefix ahead of the
 * emoji-rendered content. The copy dialog reads the text back from the view itself, so whatever
 * was displayed, prefix included, is what gets copied.
 */
package com.weldetra.zhuyibang.liveplay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCommentsBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.CopyButtonTextUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;

import java.util.List;

public class LiveBarrageMessageAdapter<T> extends SingleLayoutAdapter<T> {

    public Context context;
    public List<T> items;
    /**
     * 1 casts every item to MessageChatBean, and any other value casts to MeetingLiveCommentsBean;
     * a list holding the other type fails with ClassCastException at bind time.
     */
    public int chatType;

    public LiveBarrageMessageAdapter(Context context, List<T> itemList, int chatType) {
        super(context, R.layout.item_liveplayer_mesage_barrage_full, itemList);
        // Holds the same list reference handed to super; convert reads from it by position, so
        // both must stay the same list.
        this.items = itemList;
        this.context = context;
        this.chatType = chatType;
    }

    @Override
    protected void convert(CommonViewHolder holder, T item, int position) {
        String content;
        String userName;
        if(chatType == 1){
            // The row data comes from items.get(position) rather than the item argument.
            MessageChatBean messageChatBean = (MessageChatBean)items.get(position);
            content = messageChatBean.getContent();
            userName = messageChatBean.getSendUserName();
        }else{
            MeetingLiveCommentsBean messageChatBean = (MeetingLiveCommentsBean)items.get(position);
            content = messageChatBean.getContent();
            userName = messageChatBean.getName();
        }
        TextView contentView = holder.getTextView(R.id.item_tv_liveplayer_chat_message_content);
        SpannableString userNameTemp;
        if (!TextUtils.isEmpty(userName)) {
            // The name plus a full-width colon is passed as a white prefix; for name "Li" and
            // content "hi" the row reads "Li：hi".
            userNameTemp = SpanStringUtils.buildColoredEmojiSpannable(1, context, contentView, content, userName + "：","#ffffff",true);
        } else {
            // A null or empty name gives content only, with no prefix or colon.
            userNameTemp = SpanStringUtils.buildEmojiSpannable(1, context, contentView, content);
        }
        contentView.setText(userNameTemp);
        // The same spannable is also set through the holder, so both paths show identical text.
        holder.setCharSequenceText(R.id.item_tv_liveplayer_chat_message_content, userNameTemp);

        //长按事件
        holder.setOnLongClickListener(R.id.item_tv_liveplayer_chat_message_content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCopyDialog(v);
                // Returning true consumes the long press, so no click is delivered afterwards.
                return true;
            }
        });
    }

    private void showCopyDialog(View view) {
        if (view instanceof TextView) {
            // Reads the displayed text at press time, so the copied string includes the "name："
            // prefix, with outer whitespace trimmed.
            final String text = ((TextView) view).getText().toString().trim();
            String msg = context.getString(R.string.string_is_copy);
            DialogShowUtils.showAlertDialogCopy(context, msg, 0.4F, 80, R.string.string_cancle
                    , R.string.string_confirm, new ErrorCallback() {
                @Override
                public void onFinish() {
                    // Copies the text captured when the dialog was opened, not the row's current
                    // text.
                    CopyButtonTextUtils.copyText(text);
                }

                @Override
                public void onError() {
                    ListenerHelper.bind(this);
                }
            });
        }
    }
}
