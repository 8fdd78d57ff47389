package com.weldetra.zhuyibang.imutil.bean;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Serializable page holder with no setters or constructor arguments; its fields are set only by
 * subclasses or same-package code.
 */
public class PageSetEntity<T> implements Serializable {

    /**
     * 标题
     */
    protected String title;

    /**
     * 是否有更多
     */
    protected boolean hasMore;

    /**
     * 分页数据
     */
    protected LinkedList<T> pages;

    /**
     * 下一页的游标
     */
    protected String nextCursor;

    /**
     * 获取下一页游标
     */
    public String getNextCursor() {
        return nextCursor;
    }

    /**
     * 获取页的个数
     */
    public int getPageCount() {
        // A null page list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }

    /**
     * 获得标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 判断是否有下一页更多
     */
    public boolean isHasMore() {
        return hasMore;
    }
}
