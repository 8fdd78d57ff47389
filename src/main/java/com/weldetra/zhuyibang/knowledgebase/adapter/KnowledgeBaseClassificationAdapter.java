/*
 * Shows knowledge-base categories in a RecyclerView on top of CategoryAdapter. CategoryAdapter
 * receives the list, the default selected id and the expand and collapse icon resources through
 * the constructor. onCreateViewHolder inflates one row layout and keeps its name text and icon
 * image in a ClassificationViewHolder. bindItemView then fills that holder for one category: its
 * name with a count, a highlight when it is the clicked one, and its icon.
 */
package com.weldetra.zhuyibang.knowledgebase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCategoryBean;

import knowledgebase.category.CategoryAdapter;

import java.util.List;

public class KnowledgeBaseClassificationAdapter extends CategoryAdapter {
    /**
     * Forwards all arguments unchanged to CategoryAdapter.
     */
    public KnowledgeBaseClassificationAdapter(RecyclerView rv, Context c, List<KnowledgeBaseCategoryBean> ds,
                                     int defaultSelectId,int expandIcon, int collapseIcon){
        super(rv, c, ds, defaultSelectId,expandIcon,collapseIcon);
    }

    @Override
    public void bindItemView(KnowledgeBaseCategoryBean item, RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever builds ClassificationViewHolder
        // instances.
        ClassificationViewHolder viewHolder = (ClassificationViewHolder)holder;
        String name = item.getName();
        int knowledgeLength = item.getKnowledgeLength();
        // The label joins the name with the knowledge count in parentheses; for example, name
        // Safety with count 12 shows Safety(12).
        viewHolder.nameView.setText(name+"("+knowledgeLength+")");
        int id = item.getId();
        // Only a positive clickedId that equals this item's id gets the translucent background.
        // Every other row is set back to white, which matters because a recycled row keeps the
        // last background it was given.
        if(clickedId>0&&clickedId==id){
            viewHolder.itemView.setBackgroundResource(R.color.color_bg_20translent);
        }else {
            viewHolder.itemView.setBackgroundResource(R.color.color_white);
        }
        // An icon of -1 hides the image with INVISIBLE, so the row keeps the icon's space and the
        // names stay aligned; any other value is used as an image resource id.
        if(item.getIcon()==-1){
            viewHolder.expandIcon.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.expandIcon.setVisibility(View.VISIBLE);
            viewHolder.expandIcon.setImageResource(item.getIcon());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_base_classification,parent,false);
        return new ClassificationViewHolder(view);
    }

    static class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView expandIcon;
        public ClassificationViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.tv_name);
            expandIcon = (ImageView) v.findViewById(R.id.iv_expand);
        }
    }
}
