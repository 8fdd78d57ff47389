/*
 * Adapter for lists whose rows all share one layout. It registers a single delegate that accepts
 * every item and uses the layoutId given at construction. Binding is forwarded to the subclass's
 * abstract convert.
 */
package com.weldetra.zhuyibang.rootcommon.adapter.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleLayoutAdapter<T> extends DelegateRecyclerAdapter<T> {
    private int layoutId;

    public SingleLayoutAdapter(Context context, int layoutId, List<T> data) {
        super(context, data);
        this.layoutId = layoutId;
        if (data == null) {
            data = new ArrayList<>();
        }
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return SingleLayoutAdapter.this.layoutId;
            }

            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                SingleLayoutAdapter.this.convert(holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Claims every item, but a delegate added after this one is checked first and can
                // still take items.
                return true;
            }
        });
    }

    protected abstract void convert(CommonViewHolder holder, T t, int position);

}
