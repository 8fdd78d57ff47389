/*
 * RecyclerView adapter that hands each row to whichever registered ItemViewDelegate claims it.
 * getItemViewType asks the delegate manager for the matching delegate's key. onCreateViewHolder
 * inflates that delegate's layout and attaches click listeners. onBindViewHolder routes the item
 * back through the manager to the delegate's convert. Delegates need to be added before rows are
 * laid out, since view types and layouts come from them.
 */
package com.weldetra.zhuyibang.rootcommon.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context context;
    /**
     * Never null after construction: a null list is replaced by an empty one, while a supplied
     * list is kept by reference. Changes the caller makes to it show up here after a notify call.
     */
    protected List<T> data;
    protected ItemViewDelegateManager delegateManager;
    protected OnItemClickListener itemClickListener;

    public DelegateRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        delegateManager = new ItemViewDelegateManager();
    }

    public DelegateRecyclerAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public void convert(CommonViewHolder holder, T item) {
        // Uses the holder's adapter position, not the bind position, as the position given to the
        // delegate.
        delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = delegateManager.getItemViewDelegate(viewType);
        int layoutId = delegate.getItemViewLayoutId();
        CommonViewHolder holder = CommonViewHolder.create(context, parent, layoutId);
        // onViewHolderCreated runs before listeners are set, once per new holder rather than on
        // every bind.
        onViewHolderCreated(holder, holder.getConvertView());
        setListeners(parent, holder, viewType);
        return holder;
    }

    protected void setListeners(ViewGroup parent, final CommonViewHolder holder, int viewType) {
        // isEnabled returns true here; a subclass returning false for a view type leaves those
        // rows without click or long-click handlers.
        if (!isEnabled(viewType)) return;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Position is read at click time, not captured at creation, because holders
                    // are reused for different items. NO_POSITION means the row has no current
                    // adapter position, so the click is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    T t = data.get(position);
                    itemClickListener.onItemClick(v, holder, position, t);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return false;
                    T t = data.get(position);
                    // The listener's result tells the View whether the long click was consumed.
                    return itemClickListener.onItemLongClick(v, holder, position, t);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void onViewHolderCreated(CommonViewHolder holder, View itemView) {

    }

    @Override
    public int getItemViewType(int position) {
        if (!useItemViewDelegateManager()) return super.getItemViewType(position);
        return delegateManager.getItemViewType(data.get(position), position);
    }

    protected boolean useItemViewDelegateManager() {
        // True once at least one delegate has been added; null delegates are not counted because
        // the manager skips them.
        return delegateManager.getItemViewDelegateCount() > 0;
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The last argument is the item at the clicked position in data.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position, T t);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position, T t);
    }

}
