/*
 * Builds the emoticon pages once, when the view is created. initPages reads the screen width,
 * works out cell and grid sizes from a 12dp spacing, and splits the type-1 emoticon keys into
 * pages of PER_PAGE. Each page becomes a GridView that createGridView makes, and the pages go to a
 * ViewPager through GridPagerAdapter. A page-change listener keeps the dot indicator in step with
 * the ViewPager, and every grid gets its tap listener from the shared ChatEmotionHelper.
 */
package com.weldetra.zhuyibang.tabMessage.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.adapter.EmoticonGridAdapter;
import com.weldetra.zhuyibang.rootcommon.emoge.ChatEmotionHelper;
import com.weldetra.zhuyibang.rootcommon.emoge.EmojiIndicatorView;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionUtils;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.tabMessage.adapter.GridPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged grid of the chat emoticons (type 1), seven columns by three rows, the last cell of each
 * page deleting one character. A tap inserts the emoticon into the EditText set on
 * ChatEmotionHelper.
 */
public class ChatFaceFragment extends LoadingFragment {

    private static final int EMOTICON_TYPE = 1;
    private static final int COLUMNS = 7;
    /**
     * Three rows of seven give 21 cells; one cell is kept back, so each page holds 7 * 3 - 1 = 20
     * emoticons.
     */
    private static final int PER_PAGE = COLUMNS * 3 - 1;

    private ViewPager viewPager;
    private EmojiIndicatorView indicatorView;

    public static ChatFaceFragment newInstance(Bundle arguments) {
        ChatFaceFragment f = new ChatFaceFragment();
        if (arguments != null) {
            f.setArguments(arguments);
        }
        return f;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_complate_emotion, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.vp_complate_emotion_layout);
        indicatorView = (EmojiIndicatorView) view.findViewById(R.id.ll_point_group);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // The listener keeps the page it last saw, because the indicator needs both the old
            // and the new position to move its dot.
            int lastPosition = 0;

            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentPage(lastPosition, position);
                lastPosition = position;
            }
        });
        // Runs after both views are found, since initPages sets up the indicator and the pager.
        initPages();
        return view;
    }

    private void initPages() {
        int screenWidth = ScreenUtils.getDefaultWidth(context);
        int spacing = DensityUtil.dip2px(context, 12.0F);
        // Seven columns need eight gaps. For example, a width of 1080 px and a spacing of 36 px
        // give (1080 - 288) / 7 = 113 px per cell.
        int itemWidth = (screenWidth - spacing * (COLUMNS + 1)) / COLUMNS;
        // Three rows of cells plus four gaps. With the numbers above that is 113 * 3 + 36 * 4 =
        // 483 px.
        int gridHeight = itemWidth * 3 + spacing * 4;
        List<GridView> gridViews = new ArrayList<>();
        List<String> page = new ArrayList<>();
        // Keys fill the pages in the map's iteration order. With 45 keys the loop closes two full
        // pages of 20 and leaves 5 for the check that follows.
        for (String key : EmotionUtils.getEmojiMap(EMOTICON_TYPE).keySet()) {
            page.add(key);
            if (page.size() == PER_PAGE) {
                gridViews.add(createGridView(page, screenWidth, spacing, itemWidth, gridHeight));
                page = new ArrayList<>();
            }
        }
        // Adds the last page only when it is not empty, so 40 keys give exactly two pages.
        if (page.size() > 0) {
            gridViews.add(createGridView(page, screenWidth, spacing, itemWidth, gridHeight));
        }
        // The dot count is set before the adapter, so the indicator already has one dot per page
        // when the first page shows.
        indicatorView.setPageCount(gridViews.size());
        viewPager.setAdapter(new GridPagerAdapter(gridViews));
        // Sizes the pager to the full screen width and to exactly one grid's height, centred in
        // its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, gridHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewPager.setLayoutParams(params);
    }

    private GridView createGridView(List<String> emoticons, int width, int spacing, int itemWidth, int gridHeight) {
        GridView gd = new GridView(getActivity());
        gd.setSelector(android.R.color.transparent);
        gd.setNumColumns(COLUMNS);
        gd.setPadding(spacing, spacing, spacing, spacing);
        gd.setHorizontalSpacing(spacing);
        gd.setVerticalSpacing(spacing);
        gd.setLayoutParams(new ViewGroup.LayoutParams(width, gridHeight));
        gd.setAdapter(new EmoticonGridAdapter(getActivity(), emoticons, itemWidth, EMOTICON_TYPE));
        // Every page gets a listener from the same ChatEmotionHelper instance, which inserts the
        // tapped emoticon into the EditText set on that helper.
        gd.setOnItemClickListener(ChatEmotionHelper.getInstance(getActivity()).createItemClickListener(EMOTICON_TYPE));
        return gd;
    }

    /**
     * Pages are built in createView, so nothing is loaded here.
     */
    @Override
    protected void initData() {
    }
}
