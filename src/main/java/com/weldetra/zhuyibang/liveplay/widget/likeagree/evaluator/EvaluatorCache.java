/*
 * Holds PointF type evaluators in a SparseArray keyed by int; clear empties the array and drops
 * it, so later calls to clear do nothing.
 */
package com.weldetra.zhuyibang.liveplay.widget.likeagree.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;
import android.util.SparseArray;

import java.util.Random;

public class EvaluatorCache {
    private SparseArray<TypeEvaluator<PointF>> evaluators;


    public EvaluatorCache() {
        new Random();
        evaluators = new SparseArray<>();
    }

    public void clear() {
        if (evaluators != null) {
            evaluators.clear();
            evaluators = null;
        }
    }
}
