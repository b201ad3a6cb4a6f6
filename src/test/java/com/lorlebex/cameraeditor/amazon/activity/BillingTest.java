/*
 * Exercises purchase handling without a billing service. Settings is opened from home to see what
 * gets stored when no store answers, and home's PurchaseRequestListener is fed hand-built
 * purchases to see which SKUs are recorded. Prefs are read directly from the default
 * SharedPreferences, where PurchasePrefs writes.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorlebex.cameraeditor.amazon.R;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solovyev.android.checkout.Purchase;

/**
 * Billing on the screens' checkouts. No store is present, so the purchase listener is called
 * directly with unsigned purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own home screen.
     */
    private final MainActivity home = StartAppTest.startHome();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);

    private static Purchase purchase(String sku) throws Exception {
        // The (json, signature) constructor is reached by reflection and made accessible. The JSON
        // carries only purchaseTime and productId, and the signature is empty.
        Constructor<Purchase> make = Purchase.class.getDeclaredConstructor(String.class, String.class);
        make.setAccessible(true);
        return make.newInstance("{\"purchaseTime\":0,\"productId\":\"" + sku + "\"}", "");
    }

    @Test
    public void screenWithoutStoreStoresUnpaidAndCannotBuy() {
        prefs.edit().clear().commit();
        home.findViewById(R.id.mainsettingbutton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        AppConfigsActivity settings = Robolectric.buildActivity(AppConfigsActivity.class, next).setup().get();
        // Idling runs whatever the settings screen posted to the main looper before the prefs are
        // read.
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs.contains("purchased"));
        assertFalse(prefs.getBoolean("purchased", true));
        assertFalse(prefs.contains("price"));
        settings.purchaseMonthly();
        shadowOf(getMainLooper()).idle();
        assertFalse(prefs.getBoolean("purchased", true));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void monthlyPurchaseInAnyCaseIsRecordedAndCloses() throws Exception {
        // The SKU here is in mixed case, which shows that the match ignores case.
        home.new PurchaseRequestListener().onSuccess(purchase("COM.lorlebex.cameraeditor.amazon.MONTHLY"));
        assertTrue(prefs.getBoolean("purchased", false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void otherSkuStoresNothingButCloses() throws Exception {
        prefs.edit().clear().commit();
        home.new PurchaseRequestListener().onSuccess(purchase("com.lorlebex.cameraeditor.amazon.yearly"));
        assertFalse(prefs.contains("purchased"));
        assertTrue(home.isFinishing());
    }
}
