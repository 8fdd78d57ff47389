/*
 * Holds one person's sign-in data for a day, with the same top-level fields as
 * AttendanceSignCurrentDayRecordBean but with nested types. Each RecordsBean is one sign-in with
 * its mileage, time string, status code and addresses, and each AddressesBean pairs an address
 * text with a boolean home flag. All members are plain fields behind getters and setters, so an
 * instance holds only what has been set on it.
 */
package com.weldetra.zhuyibang.attendancecard.bean;

import java.util.List;

public class AttendanceSignRecordBean {

    private String personName;
    private String personNum;
    private String siDate;
    private double totalMileage;
    /**
     * Null until setRecords is called; the getter returns this same list reference, so changes
     * made through it show up here.
     */
    private List<RecordsBean> records;

    public String getPersonName() {
        return personName;
    }

    public String getPersonNum() {
        return personNum;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSiDate() {
        return siDate;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSiDate(String siDate) {
        this.siDate = siDate;
    }

    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

    /**
     * Static, so instances can be created without an enclosing AttendanceSignRecordBean.
     */
    public static class RecordsBean {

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
            private boolean isHome;

            public String getAddress() {
                return address;
            }

            /**
             * Named isIsHome because the field is isHome and boolean getters take an is prefix.
             */
            public boolean isIsHome() {
                return isHome;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIsHome(boolean isHome) {
                this.isHome = isHome;
            }
        }
    }
}
