/*
 * Stand-in for the filter library's image renderer (org.wysaid): shows the bitmap, keeps the config.
 */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {
    private String filterConfig;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored; the library's view renders its image through it.
     */
    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }
}
