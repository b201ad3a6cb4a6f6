/*
 * Builds ImageTextButton, AdjustItemView and AnimateButton from hand-made attribute sets at xhdpi,
 * then checks how each resolves its text, text size, padding and icon colour. Both text controls
 * get a literal and a resource text, and they resolve them oppositely: ImageTextButton must show
 * the literal and AdjustItemView the resource. Changing either control's rule breaks the test.
 * Pixel values are double the dp or sp values given.
 */
package com.lorlebex.cameraeditor.amazon.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lorlebex.cameraeditor.amazon.R;
import com.lorlebex.cameraeditor.amazon.activity.StartAppTest;
import com.lorlebex.cameraeditor.amazon.view.adjustcontainer.AdjustItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At xhdpi, where a dp is two pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ControlsTest {

    /**
     * The order is left, top, right, bottom, matching the expected arrays below.
     */
    private static int[] padding(View view) {
        return new int[] {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
    }

    @Test
    public void literalOrResourceTextWinsAsEachControlRulesAndPaddingIsInDp() {
        Activity home = StartAppTest.startHome();
        // itbPadding is a bare 7 with no unit, yet 14 px is expected below, so the control reads a
        // plain number as dp.
        ImageTextButton button = new ImageTextButton(home, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itbText, "Literal")
                .addAttribute(R.attr.itbTextRes, "@string/add")
                .addAttribute(R.attr.itbPadding, "7")
                .addAttribute(R.attr.itbTextSize, "10sp")
                .build());
        assertEquals("Literal", button.getTextView().getText().toString());
        // 10 sp at xhdpi with the default font scale gives 20 px.
        assertEquals(20f, button.getTextView().getTextSize(), 0.01f); // 10sp
        assertArrayEquals(new int[] {14, 14, 14, 14}, padding(button.getImageView()));

        AdjustItemView item = new AdjustItemView(home, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aivTitleRes, "@string/contrast")
                .addAttribute(R.attr.aivTitle, "Literal")
                .build());
        // Here the resource title wins over the literal one, unlike ImageTextButton above.
        assertEquals("Contrast", item.titleView.getText().toString());
    }

    @Test
    public void animateButtonAppliesIconAndPaddingAndPassesSelection() {
        AnimateButton button = new AnimateButton(StartAppTest.startHome(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.abIcon, "@drawable/ic_adjust")
                .addAttribute(R.attr.abPadding, "5dp")
                .build());
        ImageView icon = button.findViewById(R.id.imageview);
        assertArrayEquals(new int[] {10, 10, 10, 10}, padding(icon));
        // 0xFF9E9E9E is the unselected colour of the ic_adjust shape.
        assertEquals(0xFF9E9E9E, colorOf(icon));

        // Selecting the button must reach the icon, whose drawable switches to the 0xFFFF6347
        // state.
        button.setSelected(true);
        assertEquals(0xFFFF6347, colorOf(icon));
    }

    /** The colour of ic_adjust's shape for the icon's state. */
    private static int colorOf(ImageView icon) {
        // getCurrent gives the drawable for the icon's present state, and the cast requires it to
        // be a GradientDrawable; getDefaultColor reads that shape's solid colour.
        return ((GradientDrawable) icon.getDrawable().getCurrent()).getColor().getDefaultColor();
    }
}
