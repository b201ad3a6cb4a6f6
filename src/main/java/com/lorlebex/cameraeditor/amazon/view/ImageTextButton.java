/*
 * A compound button that inflates button_imagetext into itself, binds its ImageView and TextView
 * with ButterKnife, and then styles them from XML attributes. Both constructors bind before
 * calling applyAttributes, since that method writes to the bound fields. The getters and setters
 * give callers direct access to the same two views afterwards.
 */
package com.lorlebex.cameraeditor.amazon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlebex.cameraeditor.amazon.R;

import unnamed.DimensionUtils;

public class ImageTextButton extends FrameLayout {
    @BindView(R.id.imageview)
    ImageView imageView;
    @BindView(R.id.textview)
    TextView textView;

    public ImageTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    public ImageTextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        applyAttributes(attrs);
    }

    private void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.button_imagetext, this, true);
        // With attachToRoot true, inflate returns this frame, so the bind searches the whole
        // button for the ids.
        ButterKnife.bind(this, view);
    }

    private void applyAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ImageTextButton);
        int imageResid = typedArray.getResourceId(R.styleable.ImageTextButton_itbImage, 0);
        // Padding is read as a plain integer, default 5, and passed through DimensionUtils.dpToPx
        // before it is used.
        int padding = typedArray.getInteger(R.styleable.ImageTextButton_itbPadding, 5);
        String actionText = typedArray.getString(R.styleable.ImageTextButton_itbText);
        int actionTextId = typedArray.getResourceId(R.styleable.ImageTextButton_itbTextRes, 0);

        int textColor = typedArray.getColor(R.styleable.ImageTextButton_itbTextColor, Color.BLACK);
        // The text size is read in pixels, default 12sp.
        float textSize = typedArray.getDimension(R.styleable.ImageTextButton_itbTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));

        padding = DimensionUtils.dpToPx(getContext(), padding);
        imageView.setPadding(padding, padding, padding, padding);

        // Recycled only after every attribute has been read; the array must not be touched after
        // this call.
        typedArray.recycle();

        // 0 means the attribute was absent, so the image view is left as inflated.
        if (imageResid > 0){
            imageView.setImageResource(imageResid);
        }

        if (actionTextId > 0){
            textView.setText(actionTextId);
        }

        // Runs after the resource text is set, so when both itbTextRes and itbText are given, the
        // literal string wins.
        if (actionText != null)
            textView.setText(actionText);

        textView.setTextColor(textColor);
        // The unit is PX because getDimension already returned pixels. The 12sp default becomes 36
        // px on a 3x screen, and setting it as SP would scale it again, to 108.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public ImageView getImageView(){
        return imageView;
    }

    public TextView getTextView(){
        return textView;
    }

    public void setButtonBitmap(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
    }

    public void setButtonBitmapResid(int resid){
        imageView.setImageResource(resid);
    }

    public void setButtonText(String text){
        textView.setText(text);
    }

    public void setButtonTextId(int resid){
        textView.setText(resid);
    }
}
