/*
 * Decodes images in two passes. A bounds-only pass fills outWidth and outHeight, fitSampleSize
 * turns them into a power-of-two inSampleSize and switches the same Options to a full decode, and
 * a second pass produces the smaller bitmap. The asset path buffers the whole stream first so both
 * passes read the same bytes, while a file is simply opened twice.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images subsampled by a power of two so that they fit the given bounds. Each method
 * returns null when the image cannot be read or decoded.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static Bitmap decodeAsset(Context context, String name, int maxWidth, int maxHeight) {
        byte[] data;
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return fitSampleSize(options, maxWidth, maxHeight) ? BitmapFactory.decodeByteArray(data, 0, data.length, options) : null;
    }

    public static Bitmap decodeFile(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return fitSampleSize(options, maxWidth, maxHeight) ? BitmapFactory.decodeFile(path, options) : null;
    }

    /**
     * Sets the smallest power-of-two inSampleSize whose rounded-up result fits the bounds. False
     * when the bounds pass found no image.
     */
    private static boolean fitSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sampleSize = 1;
        // Stops at one pixel, so bounds of 0 still end the loop.
        while (sampleSize < Math.max(options.outWidth, options.outHeight)
                && ((options.outWidth + sampleSize - 1) / sampleSize > maxWidth
                || (options.outHeight + sampleSize - 1) / sampleSize > maxHeight)) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return true;
    }
}
