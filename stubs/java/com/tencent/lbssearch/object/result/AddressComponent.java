package com.tencent.lbssearch.object.result;

/** Stand-in for the Tencent LBS search SDK: the parts of an address. */
public class AddressComponent {
    public String nation;
    public String province;
    public String city;
    public String district;
    public String street;
    public String street_number;
}
