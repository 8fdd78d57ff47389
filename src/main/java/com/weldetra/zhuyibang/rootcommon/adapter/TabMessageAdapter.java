/*
 * Binds each grouped system-message row from a TabMessageGroupBean: title, content, a friendly
 * form of its modified time, an unread badge, and an icon loaded from a URL with rounding. Every
 * item must be of that bean type, since each one is cast before use.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;
import com.weldetra.zhuyibang.tabMessage.bean.TabMessageGroupBean;

import java.util.List;

/**
 * 系统消息分组统计adapter
 */

public class TabMessageAdapter<T> extends SingleLayoutAdapter<T> {
    public TabMessageAdapter(Context context, List<T> dataList) {
        super(context, R.layout.item_main_tab_message, dataList);
    }

    @Override
    protected void convert(CommonViewHolder holder, T item, int position) {
        TabMessageGroupBean data = (TabMessageGroupBean) item;
        // A null item binds nothing, so the holder keeps its previous contents.
        if (data != null) {
            String title  = data.getTitle();
            String content  = data.getContent();
            int count  = data.getUnreadCount();
            String icnoImg = data.getIcnoImg();

            String time = TimeUtils.friendly_time(data.getModified());
            holder.setText(R.id.item_tv_message_type_name,title);
            holder.setText(R.id.item_tv_message_time,time);
            holder.setText(R.id.item_tv_message_content,content);
            // Badge rule: 0 or less hides it, 1 to 99 shows the number, and 100 or more shows
            // "99+". For example, 150 reads "99+".
            if(count>0){
                holder.setVisibility(R.id.item_tv_message_un_read_count,View.VISIBLE);
                if(count<100){
                    holder.setText(R.id.item_tv_message_un_read_count,""+count);
                }else{
                    holder.setText(R.id.item_tv_message_un_read_count,"99+");
                }
            }else{
                holder.setVisibility(R.id.item_tv_message_un_read_count,View.GONE);
            }

            // The icon URL goes to the rounded loader, with ic_application_loading_bg and 12
            // passed as its last two arguments.
            ImageViewUtils.setGlideUrlImageRound(icnoImg,holder.getImageView(R.id.item_iv_message_icon),R.mipmap.ic_application_loading_bg,12);
        }
    }
}
