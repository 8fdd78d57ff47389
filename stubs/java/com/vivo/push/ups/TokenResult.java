package com.vivo.push.ups;

/** Stand-in for the vivo push SDK: the answer to a token registration (return code 0 means success). */
public class TokenResult {
    private final int mReturnCode;
    private final String mToken;

    public TokenResult(int returnCode, String token) {
        mReturnCode = returnCode;
        mToken = token;
    }

    public int getReturnCode() {
        return mReturnCode;
    }

    public String getToken() {
        return mToken;
    }
}
