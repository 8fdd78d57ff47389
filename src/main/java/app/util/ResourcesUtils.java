/*
 * Returns the Resources of the Application that AppHolder resolves.
 */
package app.util;

import android.content.res.Resources;

public class ResourcesUtils {
    public static Resources getResources() {
        return AppHolder.getApplication().getResources();
    }
}
