package com.amap.api.services.help;

/** Stand-in for the AMap search SDK: the typed text to give tips for, and the city to prefer or keep to. */
public class InputtipsQuery {
    private final String mKeyword;
    private final String mCity;
    private boolean mCityLimit;

    public InputtipsQuery(String keyword, String city) {
        mKeyword = keyword;
        mCity = city;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public String getCity() {
        return mCity;
    }

    public void setCityLimit(boolean cityLimit) {
        mCityLimit = cityLimit;
    }

    public boolean getCityLimit() {
        return mCityLimit;
    }
}
