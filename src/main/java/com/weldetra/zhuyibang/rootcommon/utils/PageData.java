/*
 * Holds one page of a paged result: the page position and size, the total counts, a lastId, and
 * three list fields (records, rows and items) that can carry the elements. toString prints every
 * field except items.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import java.util.List;

public class PageData<T> {

    /**
     * current : 2
     * size : 5
     * total : 25
     * pages : 5
     * records : []
     */

    public int current;
    public int size;
    public int total;
    public int pages;
    public int lastId;

    public int pageTotal;
    public List<T> records;
    public List<T> rows;
    public List<T> items;

    @Override
    public String toString() {
        return "Data{" +
                "current=" + current +
                ", size=" + size +
                ", total=" + total +
                ", pages=" + pages +
                ", records=" + records +
                ", lastId=" + lastId +
                ", rows=" + rows +
                ", pageTotal=" + pageTotal +
                '}';
    }
}
