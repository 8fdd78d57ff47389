/*
 * Shows knowledge entries in a RecyclerView, each drawn from a KnowledgeBaseListBean. The bean
 * carries an author name, a collected flag, a nested KnowledgeBaseListKnowledgeBean with title,
 * body and creation time, and a nested category. Two tap targets report through one
 * OnItemActionListener: the whole row calls onItemClick and the collection button calls
 * onCollectClick, both passing the adapter position. ButterKnife fills the MyViewHolder views from
 * the shared item_knowledge_base layout.
 */
package com.weldetra.zhuyibang.knowledgebase.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseListBean;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseListCategoryBean;
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseListKnowledgeBean;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;

import java.util.List;

public class KnowledgeBaseRlvAdapter<T> extends RecyclerView.Adapter<KnowledgeBaseRlvAdapter<T>.MyViewHolder> {

    public Context context;
    public List<T> items;
    private OnItemActionListener clickListener;

    public KnowledgeBaseRlvAdapter(List<T> items, Context context, int layoutID) {
        this.items = items;
        this.context = context;
    }

    @Override
    public KnowledgeBaseRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_base, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every item must be a KnowledgeBaseListBean despite the generic list type, or this cast
        // throws.
        KnowledgeBaseListBean bean = (KnowledgeBaseListBean) items.get(position);
        holder.mItemRlKnowledgeBaseRootView.setCornerRadius(10);
        if (bean != null) {
            boolean collection = bean.isCollection();
            // The collection button's selected state mirrors the item's collected flag. It is set
            // on every bind, so recycled rows show the right state.
            holder.mItemIvBtnKnowledgeBaseCollection.setSelected(collection);
            String authorName = bean.getAuthorName();
            holder.mItemTvKnowledgeBaseCreateUser.setText(authorName);
            KnowledgeBaseListKnowledgeBean knowledge = bean.getKnowledge();
            // When the nested knowledge is missing, the title and time are blanked and the body is
            // hidden, so a recycled row shows no text from an earlier item.
            if (knowledge != null) {
                String title = knowledge.getTitle();
                String mainBody = knowledge.getMainBody();
                String created = knowledge.getCreated();
                holder.mItemTvKnowledgeBaseTitle.setText(title);
                // Body text is set only when present; an empty body hides the view, so whatever
                // text it held stays out of sight.
                if (!TextUtils.isEmpty(mainBody)) {
                    holder.mItemTvKnowledgeBaseContent.setText(mainBody);
                    holder.mItemTvKnowledgeBaseContent.setVisibility(View.VISIBLE);
                } else {
                    holder.mItemTvKnowledgeBaseContent.setVisibility(View.GONE);
                }
                holder.mItemTvKnowledgeBaseCreateTime.setText(created);
            } else {
                holder.mItemTvKnowledgeBaseTitle.setText("");
                holder.mItemTvKnowledgeBaseContent.setVisibility(View.GONE);
                holder.mItemTvKnowledgeBaseCreateTime.setText("");
            }
            KnowledgeBaseListCategoryBean cateKnowledgeDTO = bean.getCateKnowledgeDTO();
            // A missing category clears the classification text, again so a recycled row shows
            // nothing left over.
            if(cateKnowledgeDTO!=null){
                String cateFullName = cateKnowledgeDTO.getCateFullName();
                holder.mItemTvKnowledgeBaseClassification.setText(cateFullName);
            }else{
                holder.mItemTvKnowledgeBaseClassification.setText("");
            }
        }
        // Both listeners read clickListener at tap time, and taps are ignored when none is set.
        // The collection button handles its own taps, so pressing it fires onCollectClick only,
        // not onItemClick.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });

        holder.mItemIvBtnKnowledgeBaseCollection.setOnClickListener(v -> {
            if(clickListener!=null){
                clickListener.onCollectClick(position);
            }
        });

    }

    /**
     * desc :点击对外抛出，外部我接收
     */
    public void setClickListener(OnItemActionListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_knowledge_base_title)
        TextView mItemTvKnowledgeBaseTitle;
        @BindView(R.id.item_iv_btn_knowledge_base_collection)
        ImageView mItemIvBtnKnowledgeBaseCollection;
        @BindView(R.id.item_tv_knowledge_base_content)
        TextView mItemTvKnowledgeBaseContent;
        @BindView(R.id.item_tv_knowledge_base_classification)
        TextView mItemTvKnowledgeBaseClassification;
        @BindView(R.id.item_tv_knowledge_base_create_user)
        TextView mItemTvKnowledgeBaseCreateUser;
        @BindView(R.id.item_tv_knowledge_base_create_time)
        TextView mItemTvKnowledgeBaseCreateTime;
        @BindView(R.id.item_rl_knowledge_base_root_view)
        RoundLinearlayout mItemRlKnowledgeBaseRootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One listener serves both tap targets, so a caller must implement both methods even if it
     * needs only one.
     */
    public interface OnItemActionListener {
        //点击事件监听
        void onItemClick(int position);

        //收藏事件监听
        void onCollectClick(int position);
    }
}
