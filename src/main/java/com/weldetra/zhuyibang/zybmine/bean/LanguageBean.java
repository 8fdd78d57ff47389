/*
 * Holds one language entry's identifiers, display name, code, state, file link, sort order and
 * flags as a mutable bean. Every getter returns the stored field, except the code getter, which
 * substitutes a default when nothing was stored.
 */
package com.weldetra.zhuyibang.zybmine.bean;

import android.text.TextUtils;

public class LanguageBean {

    private int id;
    private String uuid;
    private String langName;
    private String code;
    private int state;
    private String fileUrl;
    private int sort;
    private boolean isDeleted;
    private boolean isDefaultLang;
    private int langNum;

    /**
     * Falls back only for a null or zero-length code, so null or "" reads as "zh-cn", while " " is
     * returned unchanged; the field itself is not rewritten.
     */
    public String getCode() {
        if (TextUtils.isEmpty(code)) {
            return "zh-cn";
        } else {
            return code;
        }
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getId() {
        return id;
    }

    public String getLangName() {
        return langName;
    }

    public int getLangNum() {
        return langNum;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isIsDefaultLang() {
        return isDefaultLang;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    /**
     * Stores the value as given; the default is applied only on read, so setting null here still
     * yields "zh-cn" from the getter.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefaultLang(boolean isDefaultLang) {
        this.isDefaultLang = isDefaultLang;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public void setLangNum(int langNum) {
        this.langNum = langNum;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
