/*
 * A single eagerly created instance turns off the item animations of a given RecyclerView. All
 * four durations are set to zero and change animations are disabled, so updates appear instantly.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewAnimUtil {


    private static final RecyclerViewAnimUtil ourInstance = new RecyclerViewAnimUtil();

    public static RecyclerViewAnimUtil getInstance() {
        return ourInstance;
    }

    private RecyclerViewAnimUtil() {
    }

    /***
     * 去除RecyclerView默认的动画效果。
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // A null view is ignored, but the cast below requires the current item animator to be a
        // SimpleItemAnimator.
        recyclerView.getItemAnimator().setAddDuration(0L);
        // Zero durations make add, change, move and remove finish at once.
        // setSupportsChangeAnimations(false) stops the animator from animating changed items.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }
}
