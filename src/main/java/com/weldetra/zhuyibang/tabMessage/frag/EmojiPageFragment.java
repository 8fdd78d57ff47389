/*
 * Builds a paged grid of chat function entries. initPages splits the list from
 * EmotionUtils.getChatFunctions into pages of eight and creates one four-column GridView per page,
 * sized from the screen width. It hands the grids to a ViewPager through GridPagerAdapter. A page
 * listener keeps EmojiIndicatorView in step with the selected page, and each grid sends its item
 * clicks to a listener from ChatEmotionHelper keyed by emotionMapType. onCreate must run before
 * createView, because bindViews reads the arguments stored there.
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
import com.weldetra.zhuyibang.rootcommon.emoge.ChatEmotionHelper;
import com.weldetra.zhuyibang.rootcommon.emoge.EmojiIndicatorView;
import com.weldetra.zhuyibang.rootcommon.emoge.EmotionUtils;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;
import com.weldetra.zhuyibang.tabMessage.adapter.ChatFunctionsAdapter;
import com.weldetra.zhuyibang.tabMessage.adapter.GridPagerAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.ChatFunctionsBean;

import java.util.ArrayList;
import java.util.List;

public class EmojiPageFragment extends LoadingFragment{

    /**
     * Read from the EMOTION_MAP_TYPE argument; a bundle without that key gives 0.
     */
    private int emotionMapType;
    private Bundle arguments;
    private ViewPager viewPager;
    private GridPagerAdapter pagerAdapter;
    private EmojiIndicatorView indicatorView;

    public static EmojiPageFragment newInstance(Bundle arguments) {
        EmojiPageFragment f = new EmojiPageFragment();
        if (arguments != null) {
            f.setArguments(arguments);
        }
        return f;
    }
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.frag_complate_emotion, container, false);
        bindViews(view);
        addPageListener();
        return view;
    }
    protected void addPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the pager's first page, so the indicator always receives the
            // page being left along with the one entered.
            int lastPosition = 0;

            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentPage(lastPosition, position);
                lastPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    protected void bindViews(View rootView) {
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_complate_emotion_layout);
        indicatorView = (EmojiIndicatorView) rootView.findViewById(R.id.ll_point_group);

        emotionMapType = arguments.getInt("EMOTION_MAP_TYPE");

        // initPages needs viewPager, indicatorView and emotionMapType set first, so it runs last.
        initPages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    private void initPages() {
        int screenWidth = ScreenUtils.getDefaultWidth(context);
        int horizontalSpacing = DensityUtil.dip2px(context, 30.0F);
        int gridPadding = DensityUtil.dip2px(context, 5.0F);
        // Four columns need five spacings: three gaps plus the left and right padding. With
        // screenWidth 1080 and horizontalSpacing 90, itemWidth is (1080 - 450) / 4 = 157 after
        // integer division.
        int itemWidth = (screenWidth - horizontalSpacing * 5) / 4;
        // Eight items in four columns make two rows; with the numbers above the height is 157 * 2
        // + 90 * 5 = 764.
        int gridHeight = itemWidth * 2 + horizontalSpacing * 5;
        List<GridView> gridViews = new ArrayList<>();
        List<ChatFunctionsBean> gridInfos = new ArrayList<>();

        GridView gd;
        int i = 0;
        // eight items per page
        for (ChatFunctionsBean info : EmotionUtils.getChatFunctions()) {
            gridInfos.add(info);
            i++;
            // A full page is flushed and a fresh list started, so 20 items give pages of 8, 8 and
            // 4.
            if (i == 8) {
                gd = createGridView(gridInfos,screenWidth,horizontalSpacing,itemWidth,gridHeight,gridPadding);
                gridViews.add(gd);
                i = 0;
                gridInfos = new ArrayList<>();
            }
        }
        // Flushes a short last page. With exactly 16 items the list is empty here and no blank
        // page is added; with no items at all the pager gets zero pages.
        if (gridInfos.size() > 0) {
            gd = createGridView(gridInfos,screenWidth,horizontalSpacing,itemWidth,gridHeight,gridPadding);
            gridViews.add(gd);
        }

        indicatorView.setPageCount(gridViews.size());
        pagerAdapter = new GridPagerAdapter(gridViews);
        viewPager.setAdapter(pagerAdapter);
        // The pager takes the same width and height as each grid and is centred in its
        // RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, gridHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewPager.setLayoutParams(params);
    }

    private GridView createGridView(List<ChatFunctionsBean> gridInfos, int width, int horizontalSpacing, int itemWidth, int gridHeight,int gridPadding){
        // The transparent selector removes the pressed highlight; padding and both spacings use
        // the same value so the width arithmetic in initPages holds.
        GridView gd = new GridView(getActivity());
        gd.setSelector(android.R.color.transparent);
        gd.setNumColumns(4);
        gd.setPadding(horizontalSpacing, horizontalSpacing, horizontalSpacing, horizontalSpacing);
        gd.setHorizontalSpacing(horizontalSpacing);
        gd.setVerticalSpacing(horizontalSpacing);
        gd.setLayoutParams(new ViewGroup.LayoutParams(width, gridHeight));
        gd.setAdapter(new ChatFunctionsAdapter(getActivity(), gridInfos, itemWidth, gridPadding, horizontalSpacing));
        gd.setOnItemClickListener(ChatEmotionHelper.getInstance(getActivity()).createItemClickListener(emotionMapType));
        return gd;
    }

    @Override
    protected void initData() {

    }
}
