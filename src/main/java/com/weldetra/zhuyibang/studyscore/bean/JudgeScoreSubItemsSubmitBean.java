/*
 * Carries one item id and its score as a submission entry, fixed at construction since the class
 * has no getters or setters.
 */
package com.weldetra.zhuyibang.studyscore.bean;

public class JudgeScoreSubItemsSubmitBean {
    private int itemId;
    private double score;

    public JudgeScoreSubItemsSubmitBean(int itemId, double score) {
        this.itemId = itemId;
        this.score = score;
    }
}
