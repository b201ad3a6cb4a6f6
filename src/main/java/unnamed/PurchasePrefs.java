/*
 * Writes the purchase flag and the price string into the default SharedPreferences. BillingTest
 * shows that settings stores false with no price when no store answers, and that a monthly
 * purchase stores true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores the purchase state and the monthly price in the app's default SharedPreferences, under
 * "purchased" and "price".
 */
public final class PurchasePrefs {
    private PurchasePrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setPurchased(Context context, boolean purchased) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putBoolean("purchased", purchased).apply();
    }

    public static void setPrice(Context context, String price) {
        prefs(context).edit().putString("price", price).apply();
    }
}
