/*
 * Wraps one salutation string.
 */
package com.weldetra.zhuyibang.workspace.bean;

import android.text.TextUtils;

public class WorkSpaceBranchsSalutationBean {
    private String salutation;

    public String getSalutation(){
        // TextUtils.isEmpty is true for both null and "", so either case comes back as "".
        return TextUtils.isEmpty(salutation) ? "" : salutation;
    }

    public void setSalutation(String salutation){
        this.salutation = salutation;
    }

}
