/*
 * Registry of row delegates keyed by view type. addDelegate assigns each new delegate the next
 * integer key. Both getItemViewType and convert scan from the highest key down and take the first
 * delegate whose isForViewType accepts the item. A delegate added later therefore takes precedence
 * over an earlier one that also matches.
 */
package com.weldetra.zhuyibang.rootcommon.adapter.base;

import androidx.collection.SparseArrayCompat;

public class ItemViewDelegateManager<T>
{
    SparseArrayCompat<ItemViewDelegate<T>> delegates=new SparseArrayCompat<ItemViewDelegate<T>>();


    public int getItemViewDelegateCount()
    {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate)
    {
        // Keys run 0, 1, 2 in insertion order. A null delegate is skipped and uses no key, so the
        // next one still gets the current size: adding A, null, B gives A key 0 and B key 1.
        int viewType = delegates.size();
        if (delegate != null)
        {
            delegates.put(viewType, delegate);
        }
        return this;
    }



    public int getItemViewType(T item, int position)
    {
        int delegatesCount = delegates.size();
        for (int i = delegatesCount - 1; i >= 0; i--)
        {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            // If A (key 0) and B (key 1) both accept an item, type 1 is returned.
            if (delegate.isForViewType(item, position))
            {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(CommonViewHolder holder, T item, int position)
    {
        int delegatesCount = delegates.size();
        // Scans from the last-added delegate backwards, the same order getItemViewType uses.
        for (int i = delegatesCount - 1; i >= 0; i--)
        {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position))
            {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate getItemViewDelegate(int viewType)
    {
        // Returns null for a view type with no delegate.
        return delegates.get(viewType);
    }


}
