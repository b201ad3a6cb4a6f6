/*
 * Reads the application's label as the user sees it, resolved through the package manager and
 * turned into a String.
 */
package unnamed;

import android.content.Context;

public final class AppInfo {
    private AppInfo() {
    }

    /** The application's label from the manifest. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
