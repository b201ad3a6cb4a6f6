/*
 * A base panel for filter adjustment controls that routes slider events to a FilterDelegate.
 * setFilterDelegate stores the delegate and then calls the onDelegateAttached hook, which
 * subclasses override to react. While a slider moves, its value is formatted and sent to the
 * delegate with seekBarVisible true; when it stops, an empty message is sent with false. Every
 * delegate call is skipped while no delegate is set.
 */
package com.lorlebex.cameraeditor.amazon.view.adjustcontainer;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import java.text.DecimalFormat;

import unnamed.FilterDelegate;
import unnamed.FilterParams;
import unnamed.FilterType;

import upink.camera.com.commonlib.TwoLineSeekBar;

public class AdjustFilterContainerBaseView extends ConstraintLayout implements TwoLineSeekBar.OnSeekChangeListener {
    public AdjustFilterContainerBaseView(Context context) {
        super(context);
    }

    protected FilterDelegate filterDelegate = null;

    public AdjustFilterContainerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustFilterContainerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected FilterParams findFilterParams(FilterType type){
        // A fresh FilterParams is the fallback when no delegate is set or the group has no entry
        // for the type, so this method never returns null.
        FilterParams params = new FilterParams();
        if (filterDelegate != null){
            FilterParams tempParams = filterDelegate.getFilterGroup().findFilterParams(type);
            if (tempParams != null)
                params = tempParams;
        }
        return params;
    }

    public void onDelegateAttached(){

    }

    protected void inflateLayout(int layoutId){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutId, this, true);
    }

    protected void applyFilterValue(FilterType type, float value){
        if (filterDelegate != null){
            // The primary group takes precedence. The secondary group is used only when the
            // primary is null, and when both are null nothing is applied.
            if (filterDelegate.getPrimaryGroup() != null){
                filterDelegate.getFilterGroup().applyFilterValue(value, type, filterDelegate.getPrimaryGroup());
            }else if (filterDelegate.getSecondaryGroup() != null){
                filterDelegate.getFilterGroup().applyFilterValue(value, type, filterDelegate.getSecondaryGroup());
            }
        }
    }

    protected void notifyFilterChanged(String message, boolean seekBarVisible) {
        if (filterDelegate != null){
            filterDelegate.onFilterChanged(message, seekBarVisible);
        }
    }

    @Override
    public void onSeekStarted(TwoLineSeekBar bar) {

    }

    @Override
    public void onSeekChanged(TwoLineSeekBar bar, float value, float progress) {
        // Formats with two decimals and at least one integer digit, so 0.5 shows as 0.50 and −3 as
        // −3.00.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String text = decimalFormat.format(value);
        notifyFilterChanged(text, true);
    }

    @Override
    public void onSeekStopped(TwoLineSeekBar bar, float value, float progress) {
        notifyFilterChanged("", false);
    }

    public void setFilterDelegate(FilterDelegate filterDelegate) {
        this.filterDelegate = filterDelegate;
        onDelegateAttached();
    }

}
