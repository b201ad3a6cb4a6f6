/*
 * Splash screen that binds its logo and text views and then runs two timers. After 300 ms it
 * starts its own billing checkout, preloads ads and fetches the local ad config. After 1000 ms it
 * opens the main screen, finishes itself and fades out. Its checkout is separate from the one
 * BaseActivity.onCreate has already started. Its inventory results are saved to purchase
 * preferences through the application context.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlebex.cameraeditor.amazon.PolarApplication;
import com.lorlebex.cameraeditor.amazon.R;

import java.util.ArrayList;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Sku;

import unnamed.AdPreloader;
import unnamed.CrashReporter;
import unnamed.PurchasePrefs;

import upink.camera.com.adslib.locads.LocalConfig;

public class splashScreenActivity extends BaseActivity {
    @BindView(R.id.logoimageview)
    ImageView logoimageview;

    @BindView(R.id.splashtextview)
    TextView splashtextview;


    /**
     * Hides BaseActivity's private checkout. This one is created only once and reused if
     * startCheckout runs again.
     */
    private ActivityCheckout checkout = null;
    private Inventory inventory = null;
    private final Handler handler = new Handler();

    private void startCheckout() {

        if (checkout == null) {
            checkout = Checkout.forActivity(this, PolarApplication.getInstance().getBilling());
        }
        checkout.start();
        inventory = checkout.makeInventory();
        ArrayList<String> skuList = new ArrayList<String>();

        skuList.add("com.lorlebex.cameraeditor.amazon.monthly");
        LocalConfig.instance().downloadConfig(this);
        // Unlike BaseActivity's callback, this one checks the product for null, catches any error,
        // and writes through the application context, so it does not depend on this screen still
        // being alive.
        inventory.load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus("subs", skuList), new Inventory.Callback() {
            @Override
            public void onLoaded(final Inventory.Products products) {
                try {
                    if (products.size() > 0) {
                        Inventory.Product mProduct = products.get(ProductTypes.IN_APP);
                        if (mProduct != null) {
                            PurchasePrefs.setPurchased(PolarApplication.appContext, mProduct.isPurchased("com.lorlebex.cameraeditor.amazon.monthly"));
                            Sku sku = mProduct.getSku("com.lorlebex.cameraeditor.amazon.monthly");
                            if (sku != null) {
                                PurchasePrefs.setPrice(PolarApplication.appContext, sku.price);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        ButterKnife.bind(this);

        // Handoff timer. At 1000 ms MainActivity starts and the splash finishes, with no enter
        // animation and alpha_hide as the exit animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(splashScreenActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, R.anim.alpha_hide);
            }
        }, 1000);

        // Fires at 300 ms, before the 1000 ms handoff, so billing and ad loading begin while the
        // splash is still showing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCheckout();
                AdPreloader.getInstance().preload(splashScreenActivity.this);
                LocalConfig.instance().downloadConfig(splashScreenActivity.this);
            }
        }, 300);


        try {
            throw new RuntimeException();
        } catch (Throwable e) {
            CrashReporter.logException(e);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the handoff cancels both timers, so nothing runs on a finished screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
