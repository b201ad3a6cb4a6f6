/*
 * Opens the store app's listing for this package through a market: link. If no app can handle it,
 * startActivity throws ActivityNotFoundException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class RateHelper {
    private RateHelper() {
    }

    /** Opens this app's page in the store app. */
    public static void rate(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
