/*
 * Holds one sign-in within a day for AttendanceSignCurrentDayRecordBean: mileage, time string,
 * integer status and a list of addresses, each address with a home flag kept as text.
 */
package com.weldetra.zhuyibang.attendancecard.bean;

import java.util.List;

public class AttendanceSignSubDayRecordBean {

    private double mileage;
    private String siTime;
    private int status;
    private List<AddressesBean> addresses;

    public List<AddressesBean> getAddresses() {
        return addresses;
    }

    public double getMileage() {
        return mileage;
    }

    public String getSiTime() {
        return siTime;
    }

    public int getStatus() {
        return status;
    }

    public void setAddresses(List<AddressesBean> addresses) {
        this.addresses = addresses;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setSiTime(String siTime) {
        this.siTime = siTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class AddressesBean {

        private String address;
        /**
         * Stored as a String, so it holds whatever text is set rather than true or false.
         */
        private String isHome;

        public String getAddress() {
            return address;
        }

        /**
         * Returns the String despite the is prefix; callers must compare its text rather than test
         * it as a boolean.
         */
        public String isIsHome() {
            return isHome;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIsHome(String isHome) {
            this.isHome = isHome;
        }
    }
}
