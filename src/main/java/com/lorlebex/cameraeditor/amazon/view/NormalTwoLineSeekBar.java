/*
 * A TwoLineSeekBar preset with a thumb size and a line width given in dp through dpToPx, a thumb
 * bitmap from a drawable, and fixed hex colors for the base line and the line.
 */
package com.lorlebex.cameraeditor.amazon.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.lorlebex.cameraeditor.amazon.R;

import upink.camera.com.commonlib.TwoLineSeekBar;

public class NormalTwoLineSeekBar extends TwoLineSeekBar{
    public NormalTwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumbSize(dpToPx(12.0f));
        setLineWidth(dpToPx(1.7f));
        setThumbBmp(BitmapFactory.decodeResource(getResources(), R.drawable.icon_seekbar_thumb));
        setBaseLineColor("#eeeeee");
        setLineColor("#ff6347");
    }
}
