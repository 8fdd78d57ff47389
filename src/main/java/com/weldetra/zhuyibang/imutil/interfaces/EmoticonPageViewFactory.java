package com.weldetra.zhuyibang.imutil.interfaces;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view of one emoticon page.
 */
public interface EmoticonPageViewFactory {
    View instantiateItem(ViewGroup container, int position, Object pageEntity);
}
