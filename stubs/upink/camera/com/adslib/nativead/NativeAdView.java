/*
 * Stand-in for the maker's native ad view (upink.camera.com.adslib): a plain view showing "Ad".
 */
package upink.camera.com.adslib.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class NativeAdView extends TextView {
    public NativeAdView(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.WHITE);
    }
}
