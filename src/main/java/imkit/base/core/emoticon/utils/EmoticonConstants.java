package imkit.base.core.emoticon.utils;

/**
 * How an emoticon was picked: as text inserted into the input, or as a big image sent alone.
 */
public class EmoticonConstants {

    public static final int EMOTICON_CLICK_TEXT = 1;

    public static final int EMOTICON_CLICK_BIG_IMAGE = 2;
}
