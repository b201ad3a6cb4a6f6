/*
 * Static fields carry the picked photo and the current edit record from the home screen to the
 * editor. Picking a photo sets sourceBitmap and clears editRecord, and the editor makes a fresh
 * record when it finds none.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.lorlebex.cameraeditor.amazon.model.ImagePresetFilterModel;

/**
 * State shared between the home screen and the editor: the picked photo and the current edit.
 */
public final class EditorState {
    public static Bitmap sourceBitmap;
    public static ImagePresetFilterModel editRecord;

    private EditorState() {
    }

    /**
     * The larger side of the screen in pixels, used as the bound for decoded photos.
     */
    public static int getMaxImageSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For a 1080x1920 screen this gives 1920 in either orientation.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
