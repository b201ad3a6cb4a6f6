/*
 * Checks that BaseFramgment's visible flag follows whether the fragment is shown on the home
 * activity. It is false before the fragment is attached, true once added, false on hide, true on
 * show and false when the host pauses.
 */
package com.lorlebex.cameraeditor.amazon.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlebex.cameraeditor.amazon.activity.MainActivity;
import com.lorlebex.cameraeditor.amazon.activity.StartAppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFramgmentTest {

    @Test
    public void visibleFollowsResumeHideShowAndPause() {
        MainActivity home = StartAppTest.startHome();
        FragmentManager fragments = home.getSupportFragmentManager();
        BaseFramgment fragment = new BaseFramgment();
        assertFalse(fragment.visible);
        // commitNow runs the transaction at once, and since home is already resumed, the fragment
        // is resumed before the check.
        fragments.beginTransaction().add(fragment, "f").commitNow();
        assertTrue(fragment.visible);
        fragments.beginTransaction().hide(fragment).commitNow();
        assertFalse(fragment.visible);
        fragments.beginTransaction().show(fragment).commitNow();
        assertTrue(fragment.visible);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        assertFalse(fragment.visible);
    }
}
