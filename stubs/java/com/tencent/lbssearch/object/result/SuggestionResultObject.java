package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/** Stand-in for the Tencent LBS search SDK: the places suggested for a keyword. */
public class SuggestionResultObject extends BaseObject {
    public int count;
    public List<SuggestionData> data;

    public static class SuggestionData {
        public String id;
        public String title;
        public String address;
        public String province;
        public String city;
        public String district;
        public String category;
        public LatLng latLng;
    }
}
