/*
 * A row holding a title, a subtitle and a NormalTwoLineSeekBar, inflated from view_adjust_item
 * into this layout and exposed as public fields for callers to wire up. The attribute constructor
 * fills the title and subtitle from XML after inflating. The one-argument constructor only
 * inflates, leaving the texts as the layout defines them.
 */
package com.lorlebex.cameraeditor.amazon.view.adjustcontainer;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lorlebex.cameraeditor.amazon.R;
import com.lorlebex.cameraeditor.amazon.view.NormalTwoLineSeekBar;


public class AdjustItemView extends ConstraintLayout{
    public TextView subtitleView;
    public NormalTwoLineSeekBar seekBar;
    public TextView titleView;

    public AdjustItemView(Context context) {
        super(context);

        initViews();
    }

    public AdjustItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViews();
        applyAttributes(attributeSet);
    }

    /**
     * For title and subtitle, a resource id wins over a literal string.
     */
    private void applyAttributes(AttributeSet attributeSet){
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.AdjustItemView);
        int titleId = typedArray.getResourceId(R.styleable.AdjustItemView_aivTitleRes, 0);
        String titleText = typedArray.getString(R.styleable.AdjustItemView_aivTitle);
        int subtitleId = typedArray.getResourceId(R.styleable.AdjustItemView_aivSubtitleRes, 0);
        String subtitleText = typedArray.getString(R.styleable.AdjustItemView_aivSubtitle);

        // Recycled before the texts are set; every value needed has already been copied into
        // locals.
        typedArray.recycle();

        // With neither attribute set, the text inflated from the layout is kept; the title follows
        // the same rule below.
        if (subtitleId > 0){
            subtitleView.setText(subtitleId);
        }else if (subtitleText != null){
            subtitleView.setText(subtitleText);
        }

        if (titleId > 0){
            titleView.setText(titleId);
        }else if (titleText != null){
            titleView.setText(titleText);
        }
    }

    protected void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This must run before applyAttributes, which dereferences the views assigned here.
        inflater.inflate(R.layout.view_adjust_item, this, true);
        titleView = findViewById(R.id.adjusttextview);
        subtitleView = findViewById(R.id.adjusttextview2);
        seekBar = findViewById(R.id.adjustSeekBar);
    }
}
