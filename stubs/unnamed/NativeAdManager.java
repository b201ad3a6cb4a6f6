/*
 * Stand-in for the maker's native ad manager: no network; every load yields a local NativeAdView.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import upink.camera.com.adslib.nativead.NativeAdView;

public final class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();
    private NativeAdListener listener;

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the ad to the listener set now, on the main thread, as an ad service answers.
     */
    public void loadAd(Activity activity) {
        final NativeAdListener target = listener;
        final NativeAdView ad = new NativeAdView(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdLoaded(ad);
            }
        });
    }
}
