/*
 * A horizontal picker layout. As items scroll, each child is shrunk and faded according to how far
 * it is from the RecyclerView's horizontal middle. When scrolling comes to rest, the listener
 * receives the child with the largest scale, which is the one nearest the middle. Scaling is
 * reapplied after every layout pass and after every horizontal scroll step, so the scales always
 * match the current positions.
 */
package com.lorlebex.cameraeditor.amazon.util;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

public class PickerLayoutManager extends LinearLayoutManager {

    private ItemSelectedListener listener;
    /**
     * This is the scale lost at full distance: a child at or beyond the cutoff is drawn at 1 −
     * 0.66 = 0.34.
     */
    private float shrinkRatio = 0.66f;
    /**
     * This is the fraction of half the width over which the shrink ramps; beyond it, the scale
     * stays at its minimum.
     */
    private float scaleDistanceRatio = 0.9f;
    private boolean alphaEnabled = true;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) { super(context, orientation, reverseLayout); }

    public void setOnItemSelectedListener(ItemSelectedListener listener) { this.listener = listener; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        applyScaleToChildren();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only an idle state with a listener set triggers selection. The scan keeps the first
        // child with the largest scaleY, because the strict comparison ignores later equal values.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            float maxScale = 0.0f;
            int maxIndex = 0;
            for (int i = 0; i < getChildCount(); i++)
                if (maxScale < getChildAt(i).getScaleY()) {
                    maxScale = getChildAt(i).getScaleY();
                    maxIndex = i;
                }
            View centerView = getChildAt(maxIndex);
            listener.onItemSelected(centerView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In vertical orientation the manager reports no horizontal scroll at all.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            // Rescales after the superclass has moved the children, so the scale is computed from
            // the new positions.
            applyScaleToChildren();
            return scrolled;
        } else return 0;
    }

    private void applyScaleToChildren() {
        // Linear ramp. Width 1000 gives mid 500 and d1 450. A child centered at 275 has d 225 and
        // scale −0.66·225/450 + 1 = 0.67. A child centered at 0 is capped at d 450 and gets 0.34.
        float mid = getWidth() / 2.0f;
        float d1 = scaleDistanceRatio * mid;
        float s0 = 1.0f;
        float s1 = -1 * shrinkRatio;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            float d = Math.min(d1, Math.abs(mid - childMid));
            float scale = s1 * d / d1 + s0;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Alpha follows the scale, so the farthest items fade to 0.34 opacity.
            if (alphaEnabled) child.setAlpha(scale);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new PickerSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public interface ItemSelectedListener {
        void onItemSelected(View itemView);
    }

    class PickerSmoothScroller extends LinearSmoothScroller {
        PickerSmoothScroller(Context context) { super(context); }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Uses 200 over the density, so a 480 dpi screen takes about 0.42 ms per pixel.
            return 200f / displayMetrics.densityDpi;
        }

    }

}
