package com.lorlebex.cameraeditor.amazon.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlebex.cameraeditor.amazon.R;

import unnamed.ViewBindings;

public class ImageTextButton_ViewBinding<T extends ImageTextButton> implements Unbinder {

    protected T target;

    /**
     * Touches views, so it runs on the UI thread.
     */
    @UiThread
    public ImageTextButton_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = ViewBindings.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.textView = ViewBindings.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    }

}
