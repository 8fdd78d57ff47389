/*
 * Pager adapter base that also makes subclasses expose their page sets and find a given set's
 * index.
 */
package app.im.adapter;

import androidx.viewpager.widget.PagerAdapter;

import com.weldetra.zhuyibang.imutil.bean.PageSetEntity;

import java.util.ArrayList;

public abstract class PageSetPagerAdapter extends PagerAdapter {

    public abstract int getPageSetIndex(PageSetEntity segmentationEntity);

    public abstract ArrayList<PageSetEntity> getPageSets();
}
