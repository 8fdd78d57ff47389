/*
 * Wraps one inflated RecyclerView row and gives typed, cached access to its child views by id.
 * create inflates the layout. Every getter goes through findView, which searches the row once per
 * id and keeps the result in a SparseArray. The setters fetch a view that way and apply one
 * property. Most setters return the holder so calls can be chained; the void ones cannot be
 * chained.
 */
package com.weldetra.zhuyibang.rootcommon.adapter.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Cache from view id to child view, filled lazily by findView. It lives as long as the holder,
     * so each found id is searched only once per row.
     */
    private SparseArray<View> views;
    private View convertView;
    /**
     * Used to resolve colour resource ids in setTextColorRes.
     */
    private Context context;

    public CommonViewHolder(Context context, View itemView, ViewGroup parent)
    {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
        convertView = itemView;
    }

    public static CommonViewHolder create(Context context, ViewGroup parent, int layoutId)
    {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the root's layout params are resolved against it.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context, itemView, parent);
    }

    /**
     * 获取图片控件
     */
    public ImageView getImageView(int viewId) {
        return findView(viewId);
    }

    public View getConvertView() {
        return convertView;
    }
    /**
     * 获取文本控件
     */
    public TextView getTextView(int viewId) {
        return findView(viewId);
    }

    /**
     * 获取view
     */
    public <V extends View> V getView(int viewId) {
        return findView(viewId);
    }

    protected <V extends View> V findView(int viewId) {
        View view = views.get(viewId);
        // A null from findViewById is stored too, but get returns null for it, so a missing id is
        // searched again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This cast is unchecked. Asking for the wrong view type surfaces as a ClassCastException
        // in the calling method, not here.
        return (V) view;
    }


    /**
     * 设置颜色资源。
     */
    public CommonViewHolder setTextColorRes(int viewId, int textColorRes) {
        getTextView(viewId).setTextColor(ContextCompat.getColor(context, textColorRes));
        return this;
    }

    /**
     * 设置颜色。
     */
    public CommonViewHolder setTextColor(int viewId, int textColor) {
        getTextView(viewId).setTextColor(textColor);
        return this;
    }

    public CommonViewHolder setImageRes(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }


    public void setCharSequenceText(int viewId, CharSequence text) {
        // Null and empty both become "", the same rule setText applies to Strings.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        getTextView(viewId).setText(text);
    }
    public CommonViewHolder setText(int viewId, String text) {
        getTextView(viewId).setText(TextUtils.isEmpty(text) ? "" : text);
        return this;
    }

    public void setTextFromRes(int viewId, int resId) {
        // resId must be a string resource id; the int overload of TextView.setText throws
        // Resources.NotFoundException for a number that is not one.
        getTextView(viewId).setText(resId);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
    }
    public CommonViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener l) {
        getView(viewId).setOnClickListener(l);
        return this;
    }

    public CommonViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener l) {
        getView(viewId).setOnLongClickListener(l);
        return this;
    }
}
