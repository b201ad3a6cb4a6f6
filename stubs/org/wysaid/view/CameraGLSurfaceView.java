/*
 * Stand-in for the filter library's camera preview (org.wysaid): a plain view with no GL context.
 */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraGLSurfaceView extends View {
    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is held, so release is done at once; onReleased may be null.
     */
    public void release(Runnable onReleased) {
        if (onReleased != null) {
            onReleased.run();
        }
    }

    /**
     * Empty; the library's GLSurfaceView-based view pauses its render thread here.
     */
    public void onPause() {
    }
}
