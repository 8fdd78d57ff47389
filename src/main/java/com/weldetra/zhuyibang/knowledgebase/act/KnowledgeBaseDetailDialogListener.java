/*
 * Callback handed to the dialog opened from a file row of KnowledgeBaseDetailAct. On an error it
 * registers this listener with ListenerHelper; on finish it does nothing.
 */
package com.weldetra.zhuyibang.knowledgebase.act;

import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ListenerHelper;

class KnowledgeBaseDetailDialogListener implements ErrorCallback {

    final KnowledgeBaseDetailAct act;

    KnowledgeBaseDetailDialogListener(KnowledgeBaseDetailAct act) {
        this.act = act;
    }

    @Override
    public void onError() {
        ListenerHelper.bind(KnowledgeBaseDetailDialogListener.this);
    }

    @Override
    public void onFinish() {
    }

}
