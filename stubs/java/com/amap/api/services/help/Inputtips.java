package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import standin.geo.PlaceBook;

/**
 * Stand-in for the AMap search SDK's Inputtips, whose remote service cannot be reached here:
 * tips are the places of the data file (standin.geo.PlaceBook) whose name or address holds the
 * typed text, those in the query's city first (only those with the city limit on), delivered on
 * the main thread with code 1000.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void setQuery(InputtipsQuery query) {
        mQuery = query;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery query = mQuery;
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            if (query == null || query.getKeyword() == null || query.getKeyword().trim().isEmpty()) {
                code = AMapException.CODE_AMAP_INVALID_PARAMS;
            } else {
                for (PlaceBook.Place p : PlaceBook.search(query.getKeyword(), query.getCity(), query.getCityLimit())) {
                    Tip tip = new Tip();
                    tip.setName(p.name);
                    tip.setAddress(p.address.startsWith(p.district) ? p.address.substring(p.district.length()) : p.address);
                    tip.setDistrict(p.province + p.city + p.district);
                    tip.setPostion(new LatLonPoint(p.latitude, p.longitude));
                    tips.add(tip);
                }
            }
            final int rCode = code;
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onGetInputtips(tips, rCode);
                }
            });
        }, "Inputtips").start();
    }
}
