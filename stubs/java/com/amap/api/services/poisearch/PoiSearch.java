/*
 * Each search copies the current query and bound, so later calls to setQuery or setBound leave a
 * running search alone. The places are then filtered and paged on a new thread, and the result is
 * posted through a main-looper Handler to whichever listener is set when it arrives.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import standin.geo.PlaceBook;

/**
 * Stand-in for the AMap search SDK's PoiSearch, whose remote service cannot be reached here.
 * A search answers from the places of the data file (standin.geo.PlaceBook): within the bound
 * when one is set (nearest first), else those matching the keyword and city; keyword and type
 * filter by name, address or category. Pages are numbered from 1. The answer comes on the main
 * thread.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * This stub never calls it, since it has no search by place id; the SDK calls it with the
         * result of searchPOIIdAsyn.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search: keyword, type (several joined by |) and city, with paging. */
    public static class Query {
        private final String mQueryString;
        private final String mCategory;
        private final String mCity;
        private int mPageSize = 20;
        private int mPageNum = 1;

        public Query(String query, String ctgr) {
            this(query, ctgr, "");
        }

        public Query(String query, String ctgr, String city) {
            mQueryString = query == null ? "" : query;
            mCategory = ctgr == null ? "" : ctgr;
            mCity = city == null ? "" : city;
        }

        public String getQueryString() {
            return mQueryString;
        }

        public String getCategory() {
            return mCategory;
        }

        public String getCity() {
            return mCity;
        }

        public void setPageSize(int pageSize) {
            mPageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return mPageSize;
        }

        public void setPageNum(int pageNum) {
            mPageNum = Math.max(1, pageNum);
        }

        public int getPageNum() {
            return mPageNum;
        }
    }

    /** A circle (radius in metres) around a centre to search in. */
    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRadius;
        private final boolean mDistanceSort;

        public SearchBound(LatLonPoint center, int radius) {
            this(center, radius, true);
        }

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            mCenter = center;
            mRadius = radius;
            mDistanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return mCenter;
        }

        public int getRange() {
            return mRadius;
        }

        public boolean isDistanceSort() {
            return mDistanceSort;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setQuery(Query query) {
        mQuery = query;
    }

    public Query getQuery() {
        return mQuery;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        final Query query = mQuery;
        final SearchBound bound = mBound;
        new Thread(() -> {
            if (query == null || (bound == null && query.getQueryString().isEmpty() && query.getCategory().isEmpty())) {
                deliver(null, AMapException.CODE_AMAP_INVALID_PARAMS);
                return;
            }
            List<PlaceBook.Place> found;
            if (bound != null && bound.getCenter() != null) {
                found = PlaceBook.nearby(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(), bound.getRange());
            } else {
                found = PlaceBook.search(query.getQueryString(), query.getCity(), !query.getCity().isEmpty());
            }
            List<PlaceBook.Place> matching = new ArrayList<>();
            for (PlaceBook.Place p : found) {
                if (matches(p, query.getQueryString()) && matchesType(p, query.getCategory())) {
                    matching.add(p);
                }
            }
            int from = (query.getPageNum() - 1) * query.getPageSize();
            ArrayList<PoiItem> page = new ArrayList<>();
            for (int i = from; i < matching.size() && i < from + query.getPageSize(); i++) {
                page.add(toItem(matching.get(i), bound != null));
            }
            int pageCount = (matching.size() + query.getPageSize() - 1) / query.getPageSize();
            deliver(new PoiResult(query, page, pageCount), AMapException.CODE_AMAP_SUCCESS);
        }, "PoiSearch").start();
    }

    private static boolean matches(PlaceBook.Place p, String keyword) {
        return keyword.isEmpty() || p.name.contains(keyword) || p.address.contains(keyword) || p.category.contains(keyword);
    }

    private static boolean matchesType(PlaceBook.Place p, String types) {
        if (types.isEmpty()) {
            return true;
        }
        for (String type : types.split("\\|")) {
            if (!type.isEmpty() && p.category.contains(type)) {
                return true;
            }
        }
        return false;
    }

    static PoiItem toItem(PlaceBook.Place p, boolean withDistance) {
        PoiItem item = new PoiItem(new LatLonPoint(p.latitude, p.longitude), p.name, p.address);
        item.setBusinessArea(p.street);
        if (withDistance) {
            item.setDistance((int) p.distance);
        }
        return item;
    }

    private void deliver(final PoiResult result, final int code) {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onPoiSearched(result, code);
            }
        });
    }
}
