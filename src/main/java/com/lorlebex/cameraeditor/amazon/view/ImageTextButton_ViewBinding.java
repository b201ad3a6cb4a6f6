/*
 * Assigns ImageTextButton's imageView and textView by looking up their ids in the given source
 * view; findRequiredViewAsType fails if a view is missing or of another type. unbind clears both
 * fields and the stored target.
 */
package com.lorlebex.cameraeditor.amazon.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlebex.cameraeditor.amazon.R;

import butterknife.internal.Utils;

public class ImageTextButton_ViewBinding<T extends ImageTextButton> implements Unbinder {

    protected T target;

    @UiThread
    public ImageTextButton_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind returns here, because the first one cleared the target.
        if (target == null) {
            return;
        }
        target.imageView = null;
        target.textView = null;
        this.target = null;
    }
}
