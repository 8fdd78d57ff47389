/*
 * Feeds a grid of emoticons of one type, with one extra cell at the end that shows a delete icon.
 * Each cell is a new square ImageView, itemSize pixels per side. Its image id comes from
 * EmotionUtils for the type and the emoticon string.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionUtils;

import java.util.List;

public class EmoticonGridAdapter extends BaseAdapter {

    private Context context;

    private List<String> emoticons;

    private int itemSize;

    private int emoticonType;

    public EmoticonGridAdapter(Context context,List<String> emoticons, int itemSize,int emoticonType) {
        this.context = context;
        this.emoticons = emoticons;
        this.itemSize = itemSize;
        this.emoticonType = emoticonType;
    }

    @Override
    public String getItem(int position) {
        return emoticons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // 最后一格是删除按钮
        return emoticons.size()+1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv_images = new ImageView(context);
        // Padding is an eighth of the cell on each side. With itemSize 96 that is 12 per side,
        // which leaves a 72-pixel square for the image.
        iv_images.setPadding(itemSize/8,itemSize/8,itemSize/8,itemSize/8);
        iv_images.setLayoutParams(new AbsListView.LayoutParams(itemSize,itemSize));
        int num = getCount();
        // With 20 emoticons the count is 21, so position 20 draws the delete icon and positions 0
        // to 19 map straight to the list.
        if(position == num-1) {
            iv_images.setImageResource(R.drawable.compose_emotion_delete);
        } else {
                String emoticon = emoticons.get(position);
                iv_images.setImageResource(EmotionUtils.getEmojiResId(emoticonType,emoticon));
        }

        return iv_images;
    }
}
