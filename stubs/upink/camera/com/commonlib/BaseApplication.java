/*
 * Stand-in for the maker's common library (upink.camera.com.commonlib), which no registry serves:
 * an Application base that publishes itself and its context, and hands out one checkout Billing.
 */
package upink.camera.com.commonlib;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseVerifier;
import org.solovyev.android.checkout.RequestListener;

public class BaseApplication extends Application {
    public static Context appContext;
    private static BaseApplication instance;
    private Billing billing;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }

    public Billing getBilling() {
        if (billing == null) {
            billing = new Billing(this, new Billing.DefaultConfiguration() {
                /**
                 * The app's store key is not in the sources. Checkout refuses an empty string, so
                 * this names none, and the verifier below accepts no purchase.
                 */
                @Override
                public String getPublicKey() {
                    return "none";
                }

                @Override
                public PurchaseVerifier getPurchaseVerifier() {
                    return new PurchaseVerifier() {
                        @Override
                        public void verify(List<Purchase> purchases, RequestListener<List<Purchase>> listener) {
                            listener.onSuccess(new ArrayList<Purchase>());
                        }
                    };
                }
            });
        }
        return billing;
    }
}
