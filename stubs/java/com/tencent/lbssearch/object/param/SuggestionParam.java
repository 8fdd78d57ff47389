package com.tencent.lbssearch.object.param;

/** Stand-in for the Tencent LBS search SDK: a keyword to suggest places for, preferring a region (city). */
public class SuggestionParam {
    private String mKeyword;
    private String mRegion;
    private boolean mRegionFix;

    public SuggestionParam() {
    }

    public SuggestionParam(String keyword, String region) {
        mKeyword = keyword;
        mRegion = region;
    }

    public SuggestionParam keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public SuggestionParam region(String region) {
        mRegion = region;
        return this;
    }

    public SuggestionParam regionFix(boolean regionFix) {
        mRegionFix = regionFix;
        return this;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public String getRegion() {
        return mRegion;
    }

    public boolean isRegionFix() {
        return mRegionFix;
    }
}
