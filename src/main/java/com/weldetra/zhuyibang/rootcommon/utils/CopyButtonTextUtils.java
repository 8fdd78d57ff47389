/*
 * Puts the given text on the system clipboard as plain text labelled "text", then shows a short
 * custom "复制成功" toast, using the application context so callers pass no Context.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

/**
 * description ： 复制内容
 */
public class CopyButtonTextUtils {
    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) EasApplication.getInstance().appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(mClipData);
        CustomToast.create(EasApplication.getInstance().appContext, "复制成功", Toast.LENGTH_SHORT, 0, 0).show();
    }
}
