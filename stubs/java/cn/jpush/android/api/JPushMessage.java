/*
 * Only the error code can be set here: sequence stays 0 and the other getters return null, unlike
 * the SDK's filled results.
 */
package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for the JPush SDK (not served on Maven Central): the result of an alias, tag or mobile number call. */
public class JPushMessage {
    private int mErrorCode;
    private int mSequence;
    private String mAlias;
    private Set<String> mTags;
    private String mCheckTag;
    private String mMobileNumber;

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getSequence() {
        return mSequence;
    }

    public String getAlias() {
        return mAlias;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public String getCheckTag() {
        return mCheckTag;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    @Override
    public String toString() {
        return "JPushMessage{errorCode=" + mErrorCode + ", sequence=" + mSequence + ", alias=" + mAlias
                + ", tags=" + mTags + ", checkTag=" + mCheckTag + ", mobileNumber=" + mMobileNumber + "}";
    }
}
