/*
 * Renders message group rows. Each element is cast to TabMessageGroupBean, and its title, content,
 * unread count, relative time and icon are written into one row layout. Because there is only one
 * layout, every holder is bound through ButterKnife. A click and a long press on a row are both
 * passed on, by position, to a single MessageItemListener. That listener is set with setListener
 * and read at the moment of the event.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.tabMessage.bean.TabMessageGroupBean;

import java.util.List;

/**
 * 消息控制器
 */
public class MainTabMessageRlvAdapter<T> extends RecyclerView.Adapter<MainTabMessageRlvAdapter<T>.MyViewHolder> {

    /**
     * 数据源
     */
    public List<T> items;
    public Context context;
    public MainTabMessageRlvAdapter(List<T> items, Context context, int from) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MainTabMessageRlvAdapter<T>.MyViewHolder holder, final int position) {
        // Every element must be a TabMessageGroupBean or the cast throws. A null element skips all
        // text updates, so the recycled holder keeps its previous contents.
        TabMessageGroupBean bean = (TabMessageGroupBean) items.get(position);
        if (null != bean) {
            String title = bean.getTitle();
            String content = bean.getContent();
            bean.getType();
            int unreadCount = bean.getUnreadCount();
            String icnoImg = bean.getIcnoImg();
            //modified
            String modified = bean.getModified();
            // The modified value is turned into display text by TimeUtils.friendly_time before any
            // view is written.
            String timeStr = TimeUtils.friendly_time(modified);

            // Empty or null titles set "" explicitly, so a reused holder does not keep the
            // previous row's title. The content field below follows the same rule.
            if(!TextUtils.isEmpty(title)){
                holder.mItemTvMessageTypeName.setText(title);
            }else{
                holder.mItemTvMessageTypeName.setText("");
            }

            if(!TextUtils.isEmpty(content)){
                holder.mItemTvMessageContent.setText(content);
            }else{
                holder.mItemTvMessageContent.setText("");
            }

            //未读
            if(unreadCount>0){
                holder.mItemTvMessageUnReadCount.setVisibility(View.VISIBLE);
                if(unreadCount <100){

                    holder.mItemTvMessageUnReadCount.setText(""+unreadCount);

                }else {
                    holder.mItemTvMessageUnReadCount.setText("99+");
                }
            }else{
                holder.mItemTvMessageUnReadCount.setVisibility(View.GONE);
            }
            holder.mItemTvMessageTime.setText(timeStr);
            //头像
            ImageViewUtils.setGlideUrlImageRound(icnoImg,holder.mItemIvMessageIcon, R.mipmap.ic_application_loading_bg,8);
        }

        // Handlers are attached even when the bean is null, so every row responds to taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener)
                    listener.onItemClick(position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(null != listener)
                    listener.onItemLongClick(position);
                // Returning true consumes the long press, so the same gesture does not also
                // deliver a normal click.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null
                ? items.size()
                : 0;

    }


    @Override
    public MainTabMessageRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored because every row uses the same layout.
        View view =null;
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_main_tab_message, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 内部类
     * 创建ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_message_icon)
         ImageView mItemIvMessageIcon;
        @BindView(R.id.item_tv_message_type_name)
         TextView mItemTvMessageTypeName;
        @BindView(R.id.item_tv_message_time)
         TextView mItemTvMessageTime;
        @BindView(R.id.item_tv_message_content)
         TextView mItemTvMessageContent;
        @BindView(R.id.item_tv_message_un_read_count)
         TextView mItemTvMessageUnReadCount;
        @BindView(R.id.ll_item_select_root)
         LinearLayout mLlItemSelectRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds all six annotated fields. It throws if the inflated layout lacks any of their
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /** 监听 **/
    public interface MessageItemListener {
        void onItemClick(int position);
        void onItemLongClick(int position);
    }
    /**
     * Null until setListener is called. Both handlers check it before each call.
     */
    private MessageItemListener listener;
    /** 设置监听 **/
    public void setListener(MessageItemListener listener){
        this.listener = listener;
    }
}
