/*
 * Stand-in for MaterialStandardPreference of the MaterialPreference library (com.yarolegovich.mp),
 * which no registry here serves: a plain row showing a title, from android:title or setTitle.
 */
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialStandardPreference extends LinearLayout {
    private final TextView title;

    public MaterialStandardPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.title});
        title.setText(a.getText(0));
        a.recycle();
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
