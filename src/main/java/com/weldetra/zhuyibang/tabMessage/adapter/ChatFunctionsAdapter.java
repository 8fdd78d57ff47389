/*
 * Feeds a grid-style AdapterView with function entries, each an icon above a name. The constructor
 * fixes the icon side and the text height once. getView inflates a row only when no recycled view
 * is given, and caches its two child views in a holder stored as the view's tag. It then binds the
 * bean at that position.
 */
package com.weldetra.zhuyibang.tabMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.bean.ChatFunctionsBean;

import java.util.ArrayList;
import java.util.List;

public class ChatFunctionsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ChatFunctionsBean> items = new ArrayList<>();
    /**
     * Pixel sizes from the constructor; iconSize is the icon's width and height and also the
     * name's width.
     */
    private int  iconSize, textHeight;

    public ChatFunctionsAdapter(Context context, List<ChatFunctionsBean> items, int imgWidth,int iconPadding, int textHeight) {
        this.inflater = LayoutInflater.from(context);
        this.iconSize  =imgWidth;
        this.textHeight = textHeight;
        // A null list keeps the empty default, so getCount returns 0 instead of throwing. A
        // non-null list is kept by reference, so later changes to it appear after
        // notifyDataSetChanged.
        if (items!=null) this.items = items;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ChatFunctionViewHolder holder;
        if (convertView == null) {
            holder = new ChatFunctionViewHolder();
            convertView = inflater.inflate(R.layout.item_chat_function_modules, null);

            holder.icon = convertView.findViewById(R.id.iv_icon);
            holder.name = convertView.findViewById(R.id.tv_name);

            // Padding is a twelfth of the icon size on each side by integer division, e.g. 120 px
            // gives 10 px.
            holder.icon.setPadding(iconSize/12, iconSize/12, iconSize/12, iconSize/12);

            // Sizes are applied only when the row is first inflated; recycled rows keep them.
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(iconSize,iconSize);
            holder.icon.setLayoutParams(iconLp);

            LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(iconSize,textHeight);
            holder.name.setLayoutParams(nameLp);

            convertView.setTag(holder);

        } else {
            holder = (ChatFunctionViewHolder) convertView.getTag();
        }

        ChatFunctionsBean item = items.get(index);
        // A null bean skips binding, so a recycled view keeps the previous row's icon and name.
        if (item !=null) {
            holder.icon.setImageResource(item.getIcon());
            holder.name.setText(item.getFuncName());
        }

        return convertView;
    }
    class ChatFunctionViewHolder {
        public ImageView icon;
        public TextView name;
    }
}
