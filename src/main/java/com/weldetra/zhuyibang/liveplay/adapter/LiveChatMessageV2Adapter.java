/*
 * Shows chat rows through one delegate that claims every item, so MessageChatBean and
 * MeetingLiveCommentsBean items can share one list. The delegate checks each item's runtime type
 * and takes content and name from the matching bean; any other type shows empty content with no
 * name. A non-empty name is drawn as a prefix in "#FFFFE68E" ahead of the emoji-rendered content.
 * A long press on the text opens a dialog whose onFinish callback copies the trimmed displayed
 * text.
 */
package com.weldetra.zhuyibang.liveplay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveCommentsBean;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.ItemViewDelegate;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;
import com.weldetra.zhuyibang.rootcommon.emoge.SpanStringUtils;
import com.weldetra.zhuyibang.rootcommon.utils.CopyButtonTextUtils;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageChatBean;

import java.util.List;

/**
 * 聊天消息列表适配器
 */
public class LiveChatMessageV2Adapter<T> extends DelegateRecyclerAdapter<T> {

    /**
     * Used by the delegate when building spannables and by showCopyDialog for strings and the
     * dialog.
     */
    public Context context;
    /**
     * Same reference as the list given to super; the MeetingLiveCommentsBean branch reads from it
     * by position.
     */
    public List<T> items;

    public LiveChatMessageV2Adapter(List<T> items, Context context) {
        super(context,items);
        this.items = items;
        this.context = context;

        // The delegate is registered in the constructor, so it is in place before any row is
        // bound.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_liveplayer_message_chat_v2;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Claims every item at every position, so every row uses this one layout.
                return true;
            }

            @Override
            public void convert(CommonViewHolder holder, T item, int position) {
                // Starting at "" means an item of neither type renders as empty text with no name
                // prefix.
                String content = "";
                String userName = "";
                if(item instanceof MessageChatBean){
                    MessageChatBean messageChatBean = (MessageChatBean) item;
                    content = messageChatBean.getContent();
                    userName = messageChatBean.getSendUserName();
                }else if(item instanceof MeetingLiveCommentsBean){
                    // This branch reads the bean from the outer list by position instead of
                    // casting item.
                    MeetingLiveCommentsBean messageChatBean = (MeetingLiveCommentsBean) LiveChatMessageV2Adapter.this.items.get(position);
                    content = messageChatBean.getContent();
                    userName = messageChatBean.getName();
                }
                // The outer adapter's context is taken explicitly because this code runs inside
                // the anonymous delegate.
                Context adapterContext = LiveChatMessageV2Adapter.this.context;
                TextView contentView = (TextView) holder.getView(R.id.item_tv_liveplayer_chat_message_content);
                // A non-empty name gives "name：content" with the name colored "#FFFFE68E"; an
                // empty or null name gives the content alone.
                holder.setCharSequenceText(R.id.item_tv_liveplayer_chat_message_content, !TextUtils.isEmpty(userName) ? SpanStringUtils.buildColoredEmojiSpannable(1, adapterContext, contentView, content, userName + "：", "#FFFFE68E", true) : SpanStringUtils.buildEmojiSpannable(1, adapterContext, contentView, content));

                holder.setOnLongClickListener(R.id.item_tv_liveplayer_chat_message_content, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showCopyDialog(v);
                        // Returning true consumes the long press so no click follows it.
                        return true;
                    }
                });
            }
        });


    }


    public void setBarrageListener(BarrageListener barrageListener) {
    }

    public interface BarrageListener {
    }

    private void showCopyDialog(View view) {
        if (view instanceof TextView) {
            // The copied string is the view's displayed text, name prefix included, trimmed of
            // outer whitespace.
            final String text = ((TextView) view).getText().toString().trim();
            String msg = context.getString(R.string.string_is_copy);
            DialogShowUtils.showAlertDialogCopy(context, msg, 0.4F, 80, R.string.string_cancle
                    , R.string.string_confirm, new ErrorCallback() {
                @Override
                public void onFinish() {
                    // Uses the text captured when the long press happened.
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
