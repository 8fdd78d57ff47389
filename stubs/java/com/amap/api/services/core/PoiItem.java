package com.amap.api.services.core;

/** Stand-in for the AMap search SDK: a place found by a search. */
public class PoiItem {
    private final LatLonPoint mPoint;
    private final String mTitle;
    private final String mSnippet;
    private String mBusinessArea = "";
    private int mDistance = -1;

    public PoiItem(LatLonPoint point, String title, String snippet) {
        mPoint = point;
        mTitle = title;
        mSnippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public String getBusinessArea() {
        return mBusinessArea;
    }

    public void setBusinessArea(String businessArea) {
        mBusinessArea = businessArea;
    }

    public int getDistance() {
        return mDistance;
    }

    public void setDistance(int distance) {
        mDistance = distance;
    }

    @Override
    public String toString() {
        return mTitle;
    }
}
