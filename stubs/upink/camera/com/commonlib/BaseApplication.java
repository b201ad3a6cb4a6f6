/*
 * Stand-in for the maker's common library (upink.camera.com.commonlib), which no registry serves:
 * an Application base that publishes itself and its context, and hands out one checkout Billing.
 */
package upink.camera.com.commonlib;

import android.app.Application;
import android.content.Context;

import org.solovyev.android.checkout.Billing;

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
                @Override
                public String getPublicKey() {
                    // The app's store key is not in the sources, so no purchase verifies.
                    return "";
                }
            });
        }
        return billing;
    }
}
