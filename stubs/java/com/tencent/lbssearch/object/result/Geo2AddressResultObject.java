package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/** Stand-in for the Tencent LBS search SDK: the answer to a reverse geocoding (position to address). */
public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public LatLng location;
        public String address;
        public FormatterAddress formatted_addresses;
        public AddressComponent address_component;
        public AdInfo ad_info;
        public List<Poi> pois;

        public static class FormatterAddress {
            public String recommend;
            public String rough;
        }
    }
}
