/*
 * Drives the app from its launcher entry to the home screen under Robolectric, where work the
 * splash posts runs only as a test advances the main looper's clock. launch builds whatever
 * activity the launcher intent names. startHome lets one second pass and builds the activity the
 * splash asked to start. answerStoragePermission goes on from home into Dexter's permission
 * screen. The other test classes call these static helpers, so they all rely on the launcher being
 * the splash and on its hand-over falling within that second.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.karumi.dexter.DexterActivity;
import com.lorlebex.cameraeditor.amazon.PolarApplication;
import com.lorlebex.cameraeditor.amazon.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start in its host, and the launch test. Robolectric creates PolarApplication;
 * launch() starts the manifest's LAUNCHER activity and startHome() lets the splash's timers run
 * and brings up the home screen it hands over to, printing each screen.
 * Run alone: mvn -B -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @SuppressWarnings("unchecked")
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity; without a launcher entry this is null and the
        // next line fails with a NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // it is fully on screen when returned.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            return activity;
        } catch (ClassNotFoundException e) {
            // Turns the checked lookup failure into a test failure, so callers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    public static MainActivity startHome() {
        Activity splash = launch();
        // 1000 ms covers the splash's whole run: the test below shows it still open at 300 ms and
        // handed over to home by 1000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Robolectric records the start instead of performing it, so the intent is taken here and
        // home is built from it by hand; taking it also removes it from the shadow's queue.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen: " + home.getClass().getSimpleName());
        return home;
    }

    /**
     * Taps add on home and answers the storage request that Dexter's own activity makes, as the
     * system would.
     */
    public static void answerStoragePermission(MainActivity home, boolean grant) {
        home.findViewById(R.id.mainaddbutton).performClick();
        shadowOf(getMainLooper()).idle();
        // Expected to be Dexter's own activity, started by the permission check behind the add
        // button.
        Intent started = shadowOf(home).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        if (grant) {
            // Granting on the application shadow before the callback makes later permission checks
            // see the grant as well.
            shadowOf(home.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        }
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {grant ? PERMISSION_GRANTED : PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void splashBindsViewsLoadsBillingAndHandsOverToHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PolarApplication);
        splashScreenActivity splash = (splashScreenActivity) launch();
        assertNotNull(splash.logoimageview);
        assertEquals(splash.getString(R.string.app_name), splash.splashtextview.getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).contains("purchased"));
        // getBoolean's default of true means this passes only if false was actually stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("purchased", true));
        assertFalse(splash.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.alpha_hide, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        // startHome launches a fresh splash, because this splash's start intent was already taken
        // above.
        assertNotNull(startHome().findViewById(R.id.mainaddbutton));
    }
}
