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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

}
