package com.weldetra.zhuyibang.imutil.bean;

import android.view.View;
import android.view.ViewGroup;

import com.weldetra.zhuyibang.imutil.interfaces.EmoticonPageViewFactory;

/**
 * One page of a page set. A page keeps the view it built as its root view; a view factory, when
 * set, builds the page view instead.
 */
public class PageEntity<T extends PageEntity> {

    protected EmoticonPageViewFactory viewProvider;

    private View rootView;

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setViewProvider(EmoticonPageViewFactory viewProvider) {
        this.viewProvider = viewProvider;
    }

    /** Builds (or returns) the view of this page. */
    public View createView(ViewGroup parent, int position, T pageEntity) {
        if (viewProvider != null) {
            return viewProvider.instantiateItem(parent, position, this);
        }
        return rootView;
    }
}
