/*
 * Applies a colour resource as an image tint list through the support library, which also covers
 * platform versions whose ImageView lacks tint support. SettingsTest checks the close button's
 * tint this way.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.widget.ImageView;

public final class ViewTints {
    private ViewTints() {
    }

    /** Tints the view's image with the colour resource colorRes. */
    public static void tint(Context context, ImageView view, int colorRes) {
        ImageViewCompat.setImageTintList(view, ContextCompat.getColorStateList(context, colorRes));
    }
}
