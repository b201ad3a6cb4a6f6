/*
 * Lets an adjustment panel reach the FilterGroup it edits, up to two image views that receive the
 * resulting config (either may be null), and a callback for the tip text and whether the tip
 * shows.
 */
package unnamed;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * An adjustment panel's filter group, the renderer views for its values, and its message sink.
 */
public interface FilterDelegate {
    FilterGroup getFilterGroup();

    ImageGLSurfaceView getPrimaryGroup();

    ImageGLSurfaceView getSecondaryGroup();

    void onFilterChanged(String message, boolean seekBarVisible);
}
