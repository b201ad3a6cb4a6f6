/*
 * Stand-in for the maker's native ad callbacks.
 */
package unnamed;

import upink.camera.com.adslib.nativead.NativeAdView;

public interface NativeAdListener {
    void onAdFailed(String error, NativeAdView nativeAdView);

    void onAdLoaded(NativeAdView nativeAdView);

    void onAdClicked(NativeAdView nativeAdView);
}
