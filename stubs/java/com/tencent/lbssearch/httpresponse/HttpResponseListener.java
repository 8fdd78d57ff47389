package com.tencent.lbssearch.httpresponse;

/** Stand-in for the Tencent LBS search SDK: receives an answer, or why there is none. */
public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
