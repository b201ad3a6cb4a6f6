/*
 * Checks the image-loading callback the application hands to the filter library. Text assets come
 * back whole and missing ones as an empty string, while image assets decode to real pixels and
 * missing ones to null.
 */
package com.lorlebex.cameraeditor.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lorlebex.cameraeditor.amazon.activity.StartAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.wysaid.nativePort.CGENativeLibrary;

/**
 * NATIVE graphics mode is needed so the decoded bitmap has actual pixel colours to compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PolarApplicationTest {

    @Test
    public void filterLibraryCallbackReadsAssetsAndAnswersMissingOnes() {
        CGENativeLibrary.LoadImageCallback callback =
                ((PolarApplication) StartAppTest.launch().getApplication()).loadImageCallback;
        assertEquals("cge text\n", callback.loadText("cge_text.txt"));
        assertEquals("", callback.loadText("missing.txt"));

        // cge_dot.png is two pixels wide, red then blue, so the exact colours show it was decoded
        // at full size.
        Bitmap dot = callback.loadImage("cge_dot.png", null);
        assertEquals(2, dot.getWidth());
        assertEquals(Color.RED, dot.getPixel(0, 0));
        assertEquals(Color.BLUE, dot.getPixel(1, 0));
        assertNull(callback.loadImage("missing.png", null));
    }
}
