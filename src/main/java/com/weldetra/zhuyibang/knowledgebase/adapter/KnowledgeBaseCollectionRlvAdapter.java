/*
 * Lists knowledge entries built from KnowledgeBaseCollectionListBean items and lets the user pick
 * several of them. The adapter holds the caller's checkedItems list, so toggles made here are
 * visible to the caller. The flag set through setEditMode decides what a tap does: it either
 * toggles the row in checkedItems and reports it through OnItemCheckListener, or it is passed to
 * OnItemClickListener. ButterKnife fills each MyViewHolder's views from the row layout.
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
import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCollectionListBean;
import com.weldetra.zhuyibang.rootcommon.widget.RoundLinearlayout;

import java.util.List;

public class KnowledgeBaseCollectionRlvAdapter<T> extends RecyclerView.Adapter<KnowledgeBaseCollectionRlvAdapter<T>.MyViewHolder> {

    public Context context;
    public List<T> items;
    private OnItemClickListener clickListener;
    private OnItemCheckListener checkListener;
    /**
     * The constructor stores the caller's list by reference, so both sides see the same selection.
     * contains and remove rely on the items' equals.
     */
    public List<T> checkedItems;
    /**
     * Starts false. setEditMode only stores the flag and redraws nothing, so the caller must
     * refresh the adapter for check boxes to appear or hide.
     */
    private boolean editMode = false;

    public KnowledgeBaseCollectionRlvAdapter(List<T> items, List<T> checkedItems, Context context, int layoutID) {
        this.items = items;
        this.context = context;
        this.checkedItems = checkedItems;
    }

    @Override
    public KnowledgeBaseCollectionRlvAdapter<T>.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_base, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every item must be a KnowledgeBaseCollectionListBean even though the list type is T; any
        // other type fails this cast.
        KnowledgeBaseCollectionListBean bean = (KnowledgeBaseCollectionListBean) items.get(position);
        holder.mItemRlKnowledgeBaseRootView.setCornerRadius(10);
        // The shared row layout's collection button is always hidden in this list.
        holder.mItemIvBtnKnowledgeBaseCollection.setVisibility(View.GONE);
        if (bean != null) {
            String authorName = bean.getPushName();
            holder.mItemTvKnowledgeBaseCreateUser.setText(authorName);
            String title = bean.getTitle();
            String mainBody = bean.getContent();
            String created = bean.getPushTime();
            String cateFullName = bean.getCateName();

            holder.mItemTvKnowledgeBaseTitle.setText(title);
            // Null or empty content hides the body view, so the row shrinks instead of keeping a
            // blank area.
            if (!TextUtils.isEmpty(mainBody)) {
                holder.mItemTvKnowledgeBaseContent.setVisibility(View.VISIBLE);
            } else {
                holder.mItemTvKnowledgeBaseContent.setVisibility(View.GONE);
            }
            holder.mItemTvKnowledgeBaseContent.setText(mainBody);
            holder.mItemTvKnowledgeBaseCreateTime.setText(created);
            holder.mItemTvKnowledgeBaseClassification.setText(cateFullName);
        }

        // The check state is reset from checkedItems on every bind, so a recycled holder never
        // keeps the previous row's selection.
        if (checkedItems.contains(bean)) {
            holder.mItemIvBtnKnowledgeBaseCheck.setSelected(true);
        } else {
            holder.mItemIvBtnKnowledgeBaseCheck.setSelected(false);
        }
        if (editMode) {
            holder.mItemIvBtnKnowledgeBaseCheck.setVisibility(View.VISIBLE);
        } else {
            holder.mItemIvBtnKnowledgeBaseCheck.setVisibility(View.GONE);
        }

        // In edit mode a tap toggles membership: an absent item is added, a present one is
        // removed, and then all rows are redrawn so the check marks follow. Outside edit mode the
        // tap goes only to the click listener.
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                if (checkedItems.contains(bean)) {
                    checkedItems.remove(bean);
                } else {
                    checkedItems.add((T) bean);
                }
                // checkedItems is already updated when the check listener runs, so the listener
                // can read the new selection.
                notifyDataSetChanged();
                if (checkListener != null) {
                    checkListener.onItemCheck(position);
                }
            } else {
                if(clickListener!=null){
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Only stores the flag; rows pick it up on their next bind.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * desc :点击对外抛出，外部我接收
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_iv_btn_knowledge_base_check)
        ImageView mItemIvBtnKnowledgeBaseCheck;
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }
}
