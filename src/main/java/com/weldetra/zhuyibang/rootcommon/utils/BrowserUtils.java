/*
 * Sends a VIEW intent for the parsed URL to a browsable handler, adding NEW_TASK only for contexts
 * that are not activities, and logs instead of throwing when no app can open it.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in the system browser.
 */
public class BrowserUtils {

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logutils.i("BrowserUtils", "no browser for " + url);
        }
    }
}
