package com.tencent.lbssearch.httpresponse;

/** Stand-in for the Tencent LBS search SDK: the administrative area of a position. */
public class AdInfo {
    public String adcode;
    public String name;
    public String nation;
    public String province;
    public String city;
    public String district;
}
