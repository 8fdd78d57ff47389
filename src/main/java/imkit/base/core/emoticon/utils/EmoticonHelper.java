/*
 * Turns bracketed emoticon keys into images and supplies the keyboard pages that insert them.
 * initEmoticonsEditText installs a watcher that, after every edit, scans the whole text and
 * attaches an ImageSpan to each key EmotionUtils knows. deleteEmoticon removes such a key as one
 * unit, and createEmoticonAdapter slices the key list into grid pages inside a pager adapter with
 * one page set. All three ask EmotionUtils with the same type, so a key shown as an image is also
 * deleted whole and appears on the pages.
 */
package imkit.base.core.emoticon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.weldetra.zhuyibang.imutil.bean.EmoticonPageEntity;
import com.weldetra.zhuyibang.imutil.bean.EmoticonPageSetEntity;
import com.weldetra.zhuyibang.imutil.bean.PageSetEntity;
import com.weldetra.zhuyibang.imutil.interfaces.EmoticonClickListener;
import com.weldetra.zhuyibang.imutil.interfaces.EmoticonPageViewFactory;
import com.weldetra.zhuyibang.rootcommon.adapter.EmoticonGridAdapter;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionUtils;

import app.im.adapter.PageSetPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import imkit.base.core.emoticon.data.Emoticon;

/**
 * Emoticons of the older chat keyboard: the emoticon keys of EmotionUtils (type 1) shown as
 * images in the input, their pages for the keyboard pager, and deletion of a whole key.
 */
public class EmoticonHelper {

    private static final int EMOTICON_TYPE = 1;
    private static final int ROWS = 3;
    private static final int COLUMNS = 7;
    /**
     * Matches one bracket pair with at least one non-bracket character between; in "[[x]]" only
     * "[x]" matches, and an empty "[]" never does.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** Shows every known emoticon key typed or inserted into the input as its image. */
    public static void initEmoticonsEditText(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The image edge is 1.3 times the text size, truncated to an int; a 40px text size
                // gives 52px squares.
                applyEmoticonSpans(editText.getContext(), s, (int) (editText.getTextSize() * 1.3f));
            }
        });
    }

    private static void applyEmoticonSpans(Context context, Spannable text, int size) {
        Matcher matcher = KEY_PATTERN.matcher(text);
        while (matcher.find()) {
            // The watcher rescans the full text after each edit, so keys that already carry an
            // ImageSpan are skipped to avoid stacking a second image on them.
            if (text.getSpans(matcher.start(), matcher.end(), ImageSpan.class).length > 0) {
                continue;
            }
            int resId = EmotionUtils.getEmojiResId(EMOTICON_TYPE, matcher.group());
            // A key with no resource id above 0 is unknown and stays plain text.
            if (resId <= 0) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                // ImageSpan draws the drawable within its bounds, so they are set to a square of
                // the computed size first.
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Deletes the emoticon key just before the cursor, or one character. */
    public static void deleteEmoticon(EditText editText) {
        // Only the selection start is used; at 0, or -1 with no selection, there is nothing before
        // the cursor to delete.
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        Editable text = editText.getText();
        int start = end - 1;
        // When the previous character is ']', the nearest '[' at or before it marks a candidate
        // key, which is deleted whole only if EmotionUtils knows it. In "hi[x]" with the cursor at
        // 5, a known "[x]" removes positions 2 to 5; otherwise only one character goes.
        if (text.charAt(start) == ']') {
            int open = text.toString().lastIndexOf('[', start);
            if (open >= 0 && EmotionUtils.getEmojiResId(EMOTICON_TYPE, text.subSequence(open, end).toString()) > 0) {
                start = open;
            }
        }
        text.delete(start, end);
    }

    /**
     * Pages of 20 emoticons and a delete cell. A click reports an Emoticon, or the delete cell
     * with isDelBtn true.
     */
    public static PageSetPagerAdapter createEmoticonAdapter(final Context context, final EmoticonClickListener listener) {
        final ArrayList<String> keys = new ArrayList<>(EmotionUtils.getEmojiMap(EMOTICON_TYPE).keySet());
        // One cell of the 3 by 7 grid is kept for delete, leaving 20 keys per page. itemSize
        // splits the screen width by seven, so 1080px gives 154px cells.
        final int perPage = ROWS * COLUMNS - 1;
        final int itemSize = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        final EmoticonPageViewFactory pageFactory = (container, position, pageEntity) -> {
            int from = position * perPage;
            // The page position picks its slice of keys; with 45 keys, page 2 holds keys 40 to 44.
            final List<String> pageKeys = keys.subList(from, Math.min(from + perPage, keys.size()));
            GridView grid = new GridView(context);
            grid.setNumColumns(COLUMNS);
            grid.setAdapter(new EmoticonGridAdapter(context, pageKeys, itemSize, EMOTICON_TYPE));
            grid.setOnItemClickListener((parent, view, index, id) -> {
                // A click at the index equal to the page's key count is reported as delete with a
                // null Emoticon; any other index reports the key at that position as text.
                boolean isDel = index == pageKeys.size();
                listener.onEmoticonClick(isDel ? null : new Emoticon(pageKeys.get(index)),
                        EmoticonConstants.EMOTICON_CLICK_TEXT, isDel);
            });
            return grid;
        };
        // The page count comes from pageSet, while page contents come from the factory's own
        // 20-per-page slicing, so the two line up only while the page set also pages by ROWS by
        // COLUMNS with the delete cell last.
        final EmoticonPageSetEntity<String> pageSet = new EmoticonPageSetEntity.Builder<String>()
                .setRowCount(ROWS)
                .setColumnCount(COLUMNS)
                .setDelBtnStatus(EmoticonPageEntity.DelBtnStatus.LAST)
                .setItems(keys)
                .setViewProvider(pageFactory)
                .setTitle("emoji")
                .build();
        return new PageSetPagerAdapter() {
            @Override
            public int getPageSetIndex(PageSetEntity segmentationEntity) {
                return segmentationEntity == pageSet ? 0 : -1;
            }

            @Override
            public ArrayList<PageSetEntity> getPageSets() {
                ArrayList<PageSetEntity> sets = new ArrayList<>();
                sets.add(pageSet);
                return sets;
            }

            @Override
            public int getCount() {
                return pageSet.getPageCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is built on demand, added to the container and returned as its own
                // key, which isViewFromObject compares by identity and destroyItem removes.
                View view = pageFactory.instantiateItem(container, position, pageSet);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
    }
}
