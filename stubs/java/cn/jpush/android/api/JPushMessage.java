package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for the JPush SDK (not served on Maven Central): the result of an alias, tag or mobile number call. */
public class JPushMessage {
    private int mErrorCode;
    private int mSequence;
    private String mAlias;
    private Set<String> mTags;
    private String mCheckTag;
    private boolean mTagCheckStateResult;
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

    public void setSequence(int sequence) {
        mSequence = sequence;
    }

    public String getAlias() {
        return mAlias;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public void setTags(Set<String> tags) {
        mTags = tags;
    }

    public String getCheckTag() {
        return mCheckTag;
    }

    public void setCheckTag(String checkTag) {
        mCheckTag = checkTag;
    }

    public boolean getTagCheckStateResult() {
        return mTagCheckStateResult;
    }

    public void setTagCheckStateResult(boolean result) {
        mTagCheckStateResult = result;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        return "JPushMessage{errorCode=" + mErrorCode + ", sequence=" + mSequence + ", alias=" + mAlias
                + ", tags=" + mTags + ", checkTag=" + mCheckTag + ", mobileNumber=" + mMobileNumber + "}";
    }
}
