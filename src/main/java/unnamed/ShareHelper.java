/*
 * Wraps a plain-text ACTION_SEND in a system chooser with no title, so the user picks which app
 * receives the text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ShareHelper {
    private ShareHelper() {
    }

    /** Offers the text to any app that takes plain text, through the system chooser. */
    public static void shareText(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
