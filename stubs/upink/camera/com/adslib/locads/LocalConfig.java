/*
 * Stand-in for the maker's ad config (upink.camera.com.adslib): no network, so nothing to download.
 */
package upink.camera.com.adslib.locads;

import android.app.Activity;

public final class LocalConfig {
    private static final LocalConfig INSTANCE = new LocalConfig();

    public static LocalConfig instance() {
        return INSTANCE;
    }

    public void downloadConfig(Activity activity) {
    }
}
