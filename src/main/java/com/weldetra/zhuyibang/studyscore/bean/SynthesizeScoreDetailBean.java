/*
 * Holds one composite score: push time, score value, member project name, sign status and the
 * detail files to sign. getPushTime alone guards against null, giving "" for a null or empty
 * pushTime, while the other getters return fields as stored.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;

import java.util.List;

public class SynthesizeScoreDetailBean {
    private String pushTime;//	string 	否		推送时间
    private double synthesizeScore;// number	否		综合评分
    /**
     * This list is separate from SynthesizeScoreRootBean's signFile; nothing copies between them.
     */
    private List<UploadFileResultBean> signFile;// array	否		综合评分明细文件
    private String synthesizeName;// string	否		综合成员项目名称
    /**
     * Stored unchecked, so ints other than 0 and 1 are kept as given, and an unset value reads 0,
     * the same as the unsigned code.
     */
    private int signStatus;// number	否		综合评分对明细的签字标记(0:未签字  1:已签字)

    public String getPushTime() {
        // Example: pushTime null gives "", pushTime "" gives "", and any non-empty string is
        // returned unchanged.
        return TextUtils.isEmpty(pushTime) ? "" : pushTime;
    }

    public List<UploadFileResultBean> getSignFile() {
        return signFile;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getSynthesizeName() {
        return synthesizeName;
    }

    public double getSynthesizeScore() {
        return synthesizeScore;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setSignFile(List<UploadFileResultBean> signFile) {
        this.signFile = signFile;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setSynthesizeName(String synthesizeName) {
        this.synthesizeName = synthesizeName;
    }

    public void setSynthesizeScore(double synthesizeScore) {
        this.synthesizeScore = synthesizeScore;
    }
}
