/*
 * Base for the app's screens. It makes each screen full-screen with no title, records it in a
 * static field as the current activity, and starts a billing checkout tied to it. The checkout
 * loads owned purchases and the monthly product's details into an inventory, and the owned state
 * and price are saved to purchase preferences. A successful purchase through the purchase flow
 * marks the product as bought and finishes the screen. Activity results are forwarded to the
 * checkout, and the purchase flow is destroyed with the activity, so subclasses that override
 * these callbacks must call super.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import unnamed.CrashReporter;
import unnamed.PurchasePrefs;

import upink.camera.com.commonlib.BaseApplication;

public class BaseActivity extends AppCompatActivity {
    /**
     * Overwritten by every onCreate here and never cleared in this class, so it refers to the most
     * recently created screen. The application's native image callback reads it to decode assets.
     */
    public static Activity currentActivity = null;
    ProgressDialog progressDialog = null;
    /**
     * Stays null if startCheckout throws. The null checks in onActivityResult and onDestroy cover
     * that case.
     */
    private ActivityCheckout checkout = null;


    private void startCheckout() {
        // Any failure while starting billing or loading the inventory is caught and reported, so
        // the screen still opens without billing data.
        try {
            checkout = Checkout.forActivity(this, BaseApplication.getInstance().getBilling());
            checkout.start();
            // Creates the flow that purchaseMonthly later passes with its request. Its listener
            // records successful purchases.
            checkout.createPurchaseFlow(new PurchaseRequestListener());
            final Inventory inventory = checkout.makeInventory();
            ArrayList<String> skuList = new ArrayList<String>();

            skuList.add("com.lorlebex.cameraeditor.amazon.monthly");

            // Asks for all owned purchases plus the details of the single subscription SKU. The
            // results arrive in InventoryLoadCallback.
            inventory.load(Inventory.Request.create()
                    .loadAllPurchases()
                    .loadSkus("subs", skuList), new InventoryLoadCallback());


        } catch (Throwable e) {
            CrashReporter.logException(e);
        }
    }

    protected void launchActivity(Intent mIntent) {
        startActivity(mIntent);
    }

    protected void exit() {
        finish();
    }

    protected void purchaseMonthly() {

        // whenReady holds the purchase request until the billing service is connected. The
        // three-argument onReady keeps the library's default behaviour.
        checkout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(BillingRequests requests) {
                requests.purchase(ProductTypes.IN_APP, "com.lorlebex.cameraeditor.amazon.monthly", null, checkout.getPurchaseFlow());

            }

            @Override
            public void onReady(BillingRequests requests, String productId, boolean billingSupported) {
                super.onReady(requests, productId, billingSupported);
            }
        });

    }


    protected void onBillingLoaded() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != checkout) {
            checkout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, so it comes before any
        // setContentView a subclass makes after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startCheckout();
        currentActivity = this;


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (checkout != null) {
            checkout.destroyPurchaseFlow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    class InventoryLoadCallback implements Inventory.Callback {

        @Override
        public void onLoaded(final Inventory.Products products) {
            // The inventory result is moved onto the UI thread before anything is written.
            BaseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (products.size() > 0) {
                        // Takes the in-app product group and saves whether the monthly SKU is
                        // owned. The price is saved only when that SKU's details loaded.
                        Inventory.Product mProduct = products.get(ProductTypes.IN_APP);
                        PurchasePrefs.setPurchased(BaseActivity.this, mProduct.isPurchased("com.lorlebex.cameraeditor.amazon.monthly"));
                        Sku sku = mProduct.getSku("com.lorlebex.cameraeditor.amazon.monthly");
                        if (sku != null) {
                            PurchasePrefs.setPrice(BaseActivity.this, sku.price);

                        }
                    }
                }
            });
        }
    }

    class PurchaseRequestListener extends EmptyRequestListener {

        @Override
        public void onSuccess(Object data) {
            Purchase purchase = (Purchase) data;
            handlePurchase(purchase);
            // Once the purchase is recorded, the activity that started the purchase is closed.
            finish();
        }

        @Override
        public void onError(int response, Exception e) {

        }

        public void handlePurchase(Purchase purchase) {
            // The SKU is compared case-insensitively. Purchases of any other SKU leave the
            // preferences untouched.
            if (purchase.sku.equalsIgnoreCase("com.lorlebex.cameraeditor.amazon.monthly")) {
                PurchasePrefs.setPurchased(BaseActivity.this, true);
            }

        }

    }

}
