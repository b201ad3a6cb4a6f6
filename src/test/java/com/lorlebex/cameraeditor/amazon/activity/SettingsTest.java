/*
 * Opens the settings screen the way home does and checks each row: the version text, the tinted
 * close button, sharing, rating, the privacy page and three ways to leave. Each helper reads the
 * latest intent the settings activity started, so each click needs exactly one read.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.cameraeditor.amazon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The settings screen, opened from home's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Opened afresh for each test, since JUnit builds a new instance per test.
     */
    private final AppConfigsActivity settings = open();

    private static AppConfigsActivity open() {
        MainActivity home = StartAppTest.startHome();
        home.findViewById(R.id.mainsettingbutton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(AppConfigsActivity.class, next).setup().get();
    }

    private String title(int id) {
        // Each row is a LinearLayout whose first child is the title TextView. Any other layout
        // throws ClassCastException here.
        return ((TextView) ((LinearLayout) settings.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private Intent click(int id) {
        settings.findViewById(id).performClick();
        // Returns null when the click starts nothing.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndTintedClose() {
        assertEquals("Current version: 1.0", title(R.id.currentversion));
        ImageView close = settings.findViewById(R.id.closebutton);
        // getDefaultColor ignores state-specific colours, so only the base tint is checked.
        assertEquals(ContextCompat.getColor(settings, R.color.bgcolor_gray_depth),
                ImageViewCompat.getImageTintList(close).getDefaultColor());
    }

    @Test
    public void tellFriendsSharesTheStoreLink() {
        Intent chooser = click(R.id.tellfriends);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, the way ShareHelper
        // builds it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Download Camera Editor for free in Google play \uFF1A"
                + "https://play.google.com/store/apps/details?id=com.lorlebex.cameraeditor.amazon",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndPrivacyOpenTheirPages() {
        Intent rate = click(R.id.ratefivestarr);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link uses this app's package name, as RateHelper does.
        assertEquals("market://details?id=com.lorlebex.cameraeditor.amazon", rate.getDataString());
        assertEquals("Privacy policy", title(R.id.privacy_policy));
        Intent privacy = click(R.id.privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://apps-policy.example/2019/04/privacy-policy.html", privacy.getDataString());
    }

    @Test
    public void closeBackAndHomeItemEachFinish() {
        settings.findViewById(R.id.closebutton).performClick();
        assertTrue(settings.isFinishing());
        AppConfigsActivity second = open();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        AppConfigsActivity third = open();
        // onOptionsItemSelected must return true for the home item, marking the item as handled.
        assertTrue(third.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(third.isFinishing());
    }
}
