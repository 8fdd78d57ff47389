/*
 * Supplies app entries, each an icon and a title taken from a CodeTitlePair, to an AdapterView
 * such as a list or grid. The constructor keeps the caller's list by reference, so later changes
 * to it show up after notifyDataSetChanged. getView inflates a row only when no recycled view is
 * given and caches its two child views in a ViewHolder stored as the row's tag.
 */
package app.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.imutil.bean.CodeTitlePair;

import java.util.ArrayList;

public class AppItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so a null constructor argument leaves getCount at zero instead of
     * failing.
     */
    private ArrayList<CodeTitlePair> items = new ArrayList<CodeTitlePair>();

    public AppItemAdapter(Context context, ArrayList<CodeTitlePair> items) {
        inflater = LayoutInflater.from(context);
        if (items!=null) {
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout params declared on the row's root element are
            // not applied.
            convertView = inflater.inflate(R.layout.im_item_app, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.name = (TextView)convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        final CodeTitlePair item = items.get(position);
        if (item != null) {
            // getCode is used as a drawable resource id for the icon background.
            holder.icon.setBackgroundResource(item.getCode());
            holder.name.setText(item.getTitle());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getTitle().equals("图片")) {

                    }else if(item.getTitle().equals("拍摄")){

                    }else if(item.getTitle().equals("位置")){

                    }else if(item.getTitle().equals("文件")){

                    }else if(item.getTitle().equals("视频")){

                    }else if(item.getTitle().equals("语音")){

                    }else if(item.getTitle().equals("名片")){

                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView icon;
        public TextView name;
    }
}
