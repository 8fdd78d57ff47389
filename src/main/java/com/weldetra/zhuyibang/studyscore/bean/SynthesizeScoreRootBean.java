/*
 * Forms the top level of a composite score result: the synthesizeVo detail, a signFile list of its
 * own and two lists of SynthesizeScoreProgramBean sub-projects. Every member is an unchecked
 * getter or setter, so each value is exactly what was last set and each reference is null until
 * then.
 */
package com.weldetra.zhuyibang.studyscore.bean;

import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;

import java.util.List;

/**
 * 综合成绩
 */
public class SynthesizeScoreRootBean {
    private SynthesizeScoreDetailBean synthesizeVo;//综合成绩信息
    /**
     * Separate from synthesizeVo's own signFile; setting one leaves the other as it was.
     */
    private List<UploadFileResultBean> signFile;
    /**
     * synthesizeSubprojects and synthesizeSubprojectVoList share an element type but are
     * independent fields; filling one leaves the other null, so a reader has to check whichever
     * one was actually set.
     */
    private List<SynthesizeScoreProgramBean> synthesizeSubprojects;
    private List<SynthesizeScoreProgramBean> synthesizeSubprojectVoList;

    public List<UploadFileResultBean> getSignFile() {
        return signFile;
    }

    public List<SynthesizeScoreProgramBean> getSynthesizeSubprojectVoList() {
        return synthesizeSubprojectVoList;
    }

    public List<SynthesizeScoreProgramBean> getSynthesizeSubprojects() {
        return synthesizeSubprojects;
    }

    public SynthesizeScoreDetailBean getSynthesizeVo() {
        return synthesizeVo;
    }

    public void setSignFile(List<UploadFileResultBean> signFile) {
        this.signFile = signFile;
    }

    public void setSynthesizeSubprojectVoList(List<SynthesizeScoreProgramBean> synthesizeSubprojectVoList) {
        this.synthesizeSubprojectVoList = synthesizeSubprojectVoList;
    }

    public void setSynthesizeSubprojects(List<SynthesizeScoreProgramBean> synthesizeSubprojects) {
        this.synthesizeSubprojects = synthesizeSubprojects;
    }

    public void setSynthesizeVo(SynthesizeScoreDetailBean synthesizeVo) {
        this.synthesizeVo = synthesizeVo;
    }
}
