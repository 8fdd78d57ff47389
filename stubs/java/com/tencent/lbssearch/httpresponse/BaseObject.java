package com.tencent.lbssearch.httpresponse;

/** Stand-in for the Tencent LBS search SDK (remote WebService): the base of every answer. */
public class BaseObject {
    public int status;
    public String message;
}
