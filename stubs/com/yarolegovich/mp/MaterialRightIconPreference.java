/*
 * Stand-in for MaterialRightIconPreference of the MaterialPreference library (com.yarolegovich.mp),
 * which no registry here serves: a title row with an arrow at its end.
 */
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaterialRightIconPreference extends MaterialStandardPreference {

    public MaterialRightIconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView arrow = new TextView(context);
        arrow.setText("\u203A");
        addView(arrow);
    }
}
