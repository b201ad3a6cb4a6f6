/*
 * A LinearLayoutManager whose smooth scrolling brings the target item to the middle of the
 * RecyclerView instead of just into view. smoothScrollToPosition builds a CenterSmoothScroller,
 * which the framework then asks for the scroll distance and the speed.
 */
package com.lorlebex.cameraeditor.amazon.util;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class CenterLinearManager extends LinearLayoutManager {
    public CenterLinearManager(Context context){ super(context); }

    public CenterLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout); }

    public CenterLinearManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes); }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request, because a SmoothScroller is bound to one
        // target position.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) { super(context); }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel: 150 divided by the screen density, so a 480 dpi
            // screen scrolls at about 0.31 ms per pixel.
            return 150f / displayMetrics.densityDpi;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the distance from the view's center to the box's center, whatever
            // snapPreference is, so the item always ends up centered. For example, box 0 to 1000
            // and view 100 to 300 give 500 − 200 = 300. The halves use integer division, so odd
            // widths drop half a pixel.
            return (boxStart+((boxEnd-boxStart)/2))-(viewStart+((viewEnd-viewStart)/2));
        }

    }
}
