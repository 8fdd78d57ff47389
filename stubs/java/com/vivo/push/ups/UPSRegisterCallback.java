package com.vivo.push.ups;

/** Stand-in for the vivo push SDK: told the result of a token registration. */
public interface UPSRegisterCallback {
    void onResult(TokenResult tokenResult);
}
