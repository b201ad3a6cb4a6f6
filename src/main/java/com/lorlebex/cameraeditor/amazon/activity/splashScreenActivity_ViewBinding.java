/*
 * Binding helper that fills the splash screen's two view fields from a source view when
 * constructed and clears them on unbind. Both lookups are required, so construction fails if
 * either id is missing or has the wrong view type.
 */
package com.lorlebex.cameraeditor.amazon.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlebex.cameraeditor.amazon.R;

import butterknife.internal.Utils;

public class splashScreenActivity_ViewBinding<T extends splashScreenActivity> implements Unbinder {
    protected T target;

    @UiThread
    public splashScreenActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.logoimageview = Utils.findRequiredViewAsType(source, R.id.logoimageview, "field 'logoimageview'", ImageView.class);
        target.splashtextview = Utils.findRequiredViewAsType(source, R.id.splashtextview, "field 'splashtextview'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind returns at once, because the target is cleared at the end of the first.
        T target = this.target;
        if (target == null) {
            return;
        }
        target.logoimageview = null;
        target.splashtextview = null;
        this.target = null;
    }

}
