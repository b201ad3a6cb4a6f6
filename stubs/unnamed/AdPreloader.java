/*
 * Stand-in for the maker's ad preloader: no ad service here, so there is nothing to fetch ahead.
 */
package unnamed;

import android.app.Activity;

public final class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void preload(Activity activity) {
    }
}
