package com.weldetra.zhuyibang.dorteNo.bean;

/**
 * One place where a meeting can be signed in.
 */
public class MeetingAcitivitiesSigAddressBean {
    private int id;
    private String name;
    private double lng;
    private double lat;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

}
