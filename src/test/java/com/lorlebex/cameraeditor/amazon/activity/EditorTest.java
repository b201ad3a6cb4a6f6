/*
 * Drives the editor's adjustment panel with real touch events and checks each stage. The seek bar
 * loads a type's range, a drag updates the tip, the record's value and the image view's config
 * string, and release records one snapshot in EditHistory. A second test covers the empty cases
 * (FILTER_NONE and no delegate) and a delegate whose only image view is the secondary one. Fields
 * are read by name through reflection, so renaming min, max, base, value or filterConfig breaks
 * these tests.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorlebex.cameraeditor.amazon.R;
import com.lorlebex.cameraeditor.amazon.view.ImageTextButton;
import com.lorlebex.cameraeditor.amazon.view.adjustcontainer.AdjustNormalFilterContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.wysaid.view.ImageGLSurfaceView;

import unnamed.EditHistory;
import unnamed.EditorState;
import unnamed.FilterDelegate;
import unnamed.FilterGroup;
import unnamed.FilterType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /** The bar's min, max, base and value. */
    private static float[] loaded(View bar) {
        float[] out = new float[4];
        String[] names = {"min", "max", "base", "value"};
        for (int i = 0; i < 4; i++) {
            out[i] = ReflectionHelpers.<Float>getField(bar, names[i]);
        }
        return out;
    }

    /** At a progress along the bar, inside its half-thumb (6dp) insets. */
    private static void touch(View bar, int action, float progress) {
        // 6dp is the bar's half-thumb inset, so progress 0 and 1 land on the two ends of the
        // track. At density 1, a 300-pixel bar puts 0.25 at 6 + 0.25 * 288 = 78.
        float inset = 6 * bar.getResources().getDisplayMetrics().density;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                inset + progress * (bar.getWidth() - 2 * inset), bar.getHeight() / 2f, 0));
    }

    @Test
    public void contrastDragShowsValueAppliesItAndReleaseRecordsHistory() {
        ImageHandleActivity editor = AlbumTest.openEditor();
        ImageGLSurfaceView image = editor.findViewById(R.id.imageGLView);
        assertNotNull(EditorState.sourceBitmap);
        assertSame(EditorState.sourceBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());

        ImageTextButton contrast = editor.findViewById(R.id.adjustButtons).findViewWithTag("CONTRAST");
        assertEquals("Contrast", contrast.getTextView().getText().toString());
        contrast.performClick();
        View bar = editor.findViewById(R.id.filterSeekBar);
        // Contrast loads min 0, max 2, base 1 and a value still at its base.
        assertArrayEquals(new float[] {0, 2, 1, 1}, loaded(bar), 0);

        TextView tip = editor.findViewById(R.id.tipTextView);
        int history = EditHistory.getInstance().size();
        touch(bar, MotionEvent.ACTION_DOWN, 0.25f);
        // Progress 0.25 on the 0 to 2 range gives 0.5. The tip shows it with two decimals as
        // "0.50", while the config prints it as 0.5.
        assertEquals("0.50", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(0.5f, EditorState.editRecord.curGroupFilter.findFilterParams(FilterType.CONTRAST).value, 0);
        assertEquals("@adjust brightness 0 @adjust contrast 0.5 @adjust saturation 1", ReflectionHelpers.getField(image, "filterConfig"));

        // Dragging to the end raises contrast to 2 before release, so the recorded snapshot holds
        // 2.
        touch(bar, MotionEvent.ACTION_MOVE, 1);
        touch(bar, MotionEvent.ACTION_UP, 1);
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(history + 1, EditHistory.getInstance().size());
        FilterGroup entry = EditHistory.getInstance().get(history).curGroupFilter;
        // Because the entry holds a separate group, further drags cannot rewrite history.
        assertNotSame(EditorState.editRecord.curGroupFilter, entry);
        assertEquals(2f, entry.findFilterParams(FilterType.CONTRAST).value, 0);
    }

    @Test
    public void emptyParamsWithoutFilterOrDelegateAndSecondaryWithoutPrimary() {
        ImageHandleActivity editor = AlbumTest.openEditor();
        AdjustNormalFilterContainerView panel = editor.findViewById(R.id.adjustView);
        panel.setCurrentFilterInfo(FilterType.FILTER_NONE);
        View bar = editor.findViewById(R.id.filterSeekBar);
        // FILTER_NONE has no params, so all four bar fields stay at zero and a touch shows no tip.
        assertArrayEquals(new float[4], loaded(bar), 0);
        touch(bar, MotionEvent.ACTION_DOWN, 0.5f);
        assertEquals(View.GONE, editor.findViewById(R.id.tipTextView).getVisibility());

        // A panel built outside the layout has no delegate yet, so setting CONTRAST loads nothing
        // into its bar.
        AdjustNormalFilterContainerView loose = new AdjustNormalFilterContainerView(editor);
        loose.setCurrentFilterInfo(FilterType.CONTRAST);
        assertArrayEquals(new float[4], loaded(loose.findViewById(R.id.filterSeekBar)), 0);

        final FilterGroup group = new FilterGroup();
        final ImageGLSurfaceView secondary = new ImageGLSurfaceView(editor, null);
        loose.setFilterDelegate(new FilterDelegate() {
            public FilterGroup getFilterGroup() {
                return group;
            }

            public ImageGLSurfaceView getPrimaryGroup() {
                return null;
            }

            public ImageGLSurfaceView getSecondaryGroup() {
                return secondary;
            }

            public void onFilterChanged(String message, boolean seekBarVisible) {
            }
        });
        loose.setCurrentFilterInfo(FilterType.BRIGHTNESS);
        // -0.25 is where 0.375 of the way along brightness's range from -1 to 1 falls. With a null
        // primary view, the config still reaches the secondary one.
        loose.onSeekChanged(null, -0.25f, 0.375f);
        assertEquals("@adjust brightness -0.25 @adjust contrast 1 @adjust saturation 1", ReflectionHelpers.getField(secondary, "filterConfig"));
    }
}
