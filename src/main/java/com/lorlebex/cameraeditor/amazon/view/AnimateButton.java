/*
 * A FrameLayout that inflates button_animation into itself and passes the icon, the padding and
 * the selected state on to the ImageView found under R.id.imageview. Both constructors inflate
 * before anything else, because applyAttributes and setSelected dereference iconView, which
 * inflateLayout sets.
 */
package com.lorlebex.cameraeditor.amazon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlebex.cameraeditor.amazon.R;


public class AnimateButton extends FrameLayout{
    private ImageView iconView;

    public AnimateButton(Context context){
        super(context);
        inflateLayout(R.layout.button_animation);
    }

    public AnimateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(R.layout.button_animation);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.AnimateButton);
        // The padding is read as a dimension in pixels. Both default to 0.
        int resId = typedArray.getResourceId(R.styleable.AnimateButton_abIcon, 0);
        float padding = typedArray.getDimension(R.styleable.AnimateButton_abPadding, 0);
        typedArray.recycle();

        // When abIcon is unset, a resId of 0 is passed straight through.
        iconView.setImageResource(resId);
        // The pixel padding is truncated to whole pixels, so 7.6 becomes 7, and it is applied
        // equally to all four sides.
        iconView.setPadding((int)padding, (int)padding, (int)padding, (int)padding);
    }

    @Override
    public void setSelected(boolean selected) {
        // Marks the inner icon as well as the frame, then lets the frame update its own state.
        iconView.setSelected(selected);

        super.setSelected(selected);
    }

    protected void inflateLayout(int layoutId){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated views directly under this frame, which is why
        // findViewById on this frame finds the icon.
        inflater.inflate(layoutId, this, true);
        iconView = findViewById(R.id.imageview);
    }
}
