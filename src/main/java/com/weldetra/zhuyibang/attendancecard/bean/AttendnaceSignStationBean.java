package com.weldetra.zhuyibang.attendancecard.bean;

import java.io.Serializable;

/**
 * The user's sign station (signin/home): its address and position, how often it was changed, and
 * the person record it belongs to. Handed between the sign screens as an intent extra.
 */
public class AttendnaceSignStationBean implements Serializable {
    private int id;
    private String address;
    private double lat;
    private double lng;
    private int updateCount;
    private PersonDOBean personDO;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public PersonDOBean getPersonDO() {
        return personDO;
    }

    public static class PersonDOBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }
    }
}
