package com.weldetra.zhuyibang.imutil.bean;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Serializable page holder with no setters; its fields are set from a Builder, by subclasses or by
 * same-package code.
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

    public PageSetEntity(Builder builder) {
        this.title = builder.title;
        this.pages = builder.pageEntityList;
    }

    /**
     * Collects the pages of a set; subclasses fill pageEntityList and pageCount in their build.
     */
    public static class Builder<T> {

        protected String title;

        protected String name;

        protected int pageCount;

        protected LinkedList<T> pageEntityList = new LinkedList<>();

        public Builder() {
        }
    }
}
