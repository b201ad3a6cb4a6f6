/*
 * Covers the home screen's navigation, the storage permission flow through Dexter, the native ad
 * slot and the rating prompt. The permission test uses Robolectric's package manager shadow to
 * force a rationale and builds Dexter's activity from the intent home started. It then pauses home
 * to close the dialog without tapping a button.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.karumi.dexter.DexterActivity;
import com.lorlebex.cameraeditor.amazon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void settingsButtonOpensSettings() {
        MainActivity home = StartAppTest.startHome();
        home.findViewById(R.id.mainsettingbutton).performClick();
        assertEquals(AppConfigsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedShowsToastAndClosedRationaleLetsNextTapAsk() {
        MainActivity home = StartAppTest.startHome();
        StartAppTest.answerStoragePermission(home, false);
        // The denial toast follows from answering the system request with false through
        // StartAppTest.
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());

        // From here on, Dexter must show a rationale rather than ask the system directly.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        home.findViewById(R.id.mainaddbutton).performClick();
        ActivityController<DexterActivity> dexter =
                Robolectric.buildActivity(DexterActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idle();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale instanceof AlertDialog && rationale.isShowing());
        // Pausing home dismisses the rationale without a button press, which cancels the pending
        // request.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        assertFalse(rationale.isShowing());

        // The closed rationale ends the request, so the next tap asks again.
        shadowOf(getMainLooper()).idle();
        // Drops any activity started in the meantime, so the next assert sees only what the new
        // tap starts.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.mainaddbutton).performClick();
        assertEquals(DexterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Destroying Dexter's activity keeps it from outliving this test.
        dexter.destroy();
    }

    @Test
    public void adFillsSlotAndSecondStartAsksForRating() {
        ViewGroup slot = StartAppTest.startHome().findViewById(R.id.nativeadcontainer);
        assertEquals(1, slot.getChildCount());
        assertEquals("Ad", ((TextView) slot.getChildAt(0)).getText().toString());
        // The first launch shows no dialog. Only the second start of home asks for a rating.
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity home = StartAppTest.startHome();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the store listing, using the same market link RateHelper
        // builds.
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }
}
