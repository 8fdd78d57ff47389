package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

import standin.geo.PlaceBook;

/**
 * Stand-in for the Tencent LBS search SDK's TencentSearch, whose remote WebService cannot be
 * reached here. Answers are computed from the query against the places of the data file
 * (standin.geo.PlaceBook) on a background thread and delivered on the main thread.
 */
public class TencentSearch {
    private static final int HTTP_OK = 200;
    private static final int HTTP_NOT_FOUND = 404;
    private static final int HTTP_BAD_REQUEST = 400;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored: no key is read and no network is used, and each query below runs on
     * a new thread of its own.
     */
    public TencentSearch(Context context) {
    }

    /** Position to address: the nearest place gives the address; places within the radius come back as pois. */
    public void geo2address(final Geo2AddressParam param, final HttpResponseListener<? super Geo2AddressResultObject> listener) {
        new Thread(() -> {
            LatLng at = param.getLocation();
            if (at == null) {
                fail(listener, HTTP_BAD_REQUEST, "no location");
                return;
            }
            PlaceBook.Place nearest = PlaceBook.nearest(at.latitude, at.longitude);
            if (nearest == null) {
                fail(listener, HTTP_NOT_FOUND, "no place data");
                return;
            }
            Geo2AddressResultObject answer = new Geo2AddressResultObject();
            Geo2AddressResultObject.ReverseAddressResult r = new Geo2AddressResultObject.ReverseAddressResult();
            r.location = at;
            r.address = nearest.province + nearest.city + nearest.address;
            r.formatted_addresses = new Geo2AddressResultObject.ReverseAddressResult.FormatterAddress();
            r.formatted_addresses.recommend = nearest.district + nearest.name;
            r.formatted_addresses.rough = nearest.district + nearest.street;
            r.address_component = new AddressComponent();
            // The nation is fixed text rather than looked up, and street_number and adcode are
            // never filled in, so they stay null.
            r.address_component.nation = "中国";
            r.address_component.province = nearest.province;
            r.address_component.city = nearest.city;
            r.address_component.district = nearest.district;
            r.address_component.street = nearest.street;
            r.ad_info = new AdInfo();
            r.ad_info.nation = "中国";
            r.ad_info.province = nearest.province;
            r.ad_info.city = nearest.city;
            r.ad_info.district = nearest.district;
            r.ad_info.name = "中国," + nearest.province + "," + nearest.city + "," + nearest.district;
            r.pois = new ArrayList<>();
            if (param.isGetPoi()) {
                for (PlaceBook.Place p : PlaceBook.nearby(at.latitude, at.longitude, param.getPoiOptions().getRadius())) {
                    Poi poi = new Poi();
                    poi.id = p.id();
                    poi.title = p.name;
                    poi.address = p.province + p.city + p.address;
                    poi.category = p.category;
                    poi.latLng = new LatLng(p.latitude, p.longitude);
                    poi._distance = (float) p.distance;
                    r.pois.add(poi);
                }
            }
            answer.result = r;
            answer.message = "query ok";
            succeed(listener, answer);
        }, "TencentSearch-geo2address").start();
    }

    /** Keyword to places: names or addresses holding the keyword, those in the region first (only those when regionFix). */
    public void suggestion(final SuggestionParam param, final HttpResponseListener<? super SuggestionResultObject> listener) {
        new Thread(() -> {
            if (param.getKeyword() == null || param.getKeyword().trim().isEmpty()) {
                fail(listener, HTTP_BAD_REQUEST, "no keyword");
                return;
            }
            SuggestionResultObject answer = new SuggestionResultObject();
            answer.data = new ArrayList<>();
            for (PlaceBook.Place p : PlaceBook.search(param.getKeyword(), param.getRegion(), param.isRegionFix())) {
                SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
                d.id = p.id();
                d.title = p.name;
                d.address = p.province + p.city + p.address;
                d.province = p.province;
                d.city = p.city;
                d.district = p.district;
                d.category = p.category;
                d.latLng = new LatLng(p.latitude, p.longitude);
                answer.data.add(d);
            }
            answer.count = answer.data.size();
            answer.message = "query ok";
            succeed(listener, answer);
        }, "TencentSearch-suggestion").start();
    }

    private <T> void succeed(final HttpResponseListener<? super T> listener, final T answer) {
        mHandler.post(() -> listener.onSuccess(HTTP_OK, answer));
    }

    private void fail(final HttpResponseListener<?> listener, final int code, final String message) {
        mHandler.post(() -> listener.onFailure(code, message, null));
    }
}
