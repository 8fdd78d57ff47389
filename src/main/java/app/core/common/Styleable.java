package app.core.common;

import com.weldetra.zhuyibang.R;

/**
 * The attribute sets that the project's custom views read from their layout attributes.
 */
public class Styleable {
    /**
     * KsgLikeView: two integer durations in ms, index 0 (default 4500) and index 1 (default 1500).
     */
    public static final int[] KsgLikeView = R.styleable.KsgLikeView;
}
