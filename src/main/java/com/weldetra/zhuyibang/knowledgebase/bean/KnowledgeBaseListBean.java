/*
 * Groups one list entry from four parts: the author name, a KnowledgeBaseListCategoryBean, a
 * collection flag and a KnowledgeBaseListKnowledgeBean. The nested beans are held by reference, so
 * changes made through a getter's result show in this entry.
 */
package com.weldetra.zhuyibang.knowledgebase.bean;

public class KnowledgeBaseListBean {

    private String authorName;
    private KnowledgeBaseListCategoryBean cateKnowledgeDTO;
    /**
     * Defaults to false when never set.
     */
    private boolean collection;
    private KnowledgeBaseListKnowledgeBean knowledge;

    public String getAuthorName() {
        return authorName;
    }

    public KnowledgeBaseListCategoryBean getCateKnowledgeDTO() {
        return cateKnowledgeDTO;
    }

    public KnowledgeBaseListKnowledgeBean getKnowledge() {
        return knowledge;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCateKnowledgeDTO(KnowledgeBaseListCategoryBean cateKnowledgeDTO) {
        this.cateKnowledgeDTO = cateKnowledgeDTO;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setKnowledge(KnowledgeBaseListKnowledgeBean knowledge) {
        this.knowledge = knowledge;
    }
}
