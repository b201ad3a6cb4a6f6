/*
 * A single-slider adjustment panel. setCurrentFilterInfo picks the filter type the slider
 * controls, registers this view as its listener, and loads the range and current value from the
 * delegate's filter group. Each slider move then goes through the base class to report the
 * formatted value, and is also applied to that filter type. Views found by id are kept in a map.
 */
package com.lorlebex.cameraeditor.amazon.view.adjustcontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.cameraeditor.amazon.R;
import com.lorlebex.cameraeditor.amazon.view.NormalTwoLineSeekBar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.FilterParams;
import unnamed.FilterType;

import upink.camera.com.commonlib.TwoLineSeekBar;

public final class AdjustNormalFilterContainerView extends AdjustFilterContainerBaseView {
    /**
     * Starts as FILTER_NONE, so slider moves before setCurrentFilterInfo are applied to
     * FILTER_NONE.
     */
    private FilterType currentFilterType;
    /**
     * Map from view id to view, created on first lookup.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected void inflateLayout(int layoutId) {
        super.inflateLayout(layoutId);
    }

    @Override
    public void onSeekChanged(@Nullable TwoLineSeekBar bar, float value, float progress) {
        super.onSeekChanged(bar, value, progress);
        // Applied after the base call has sent the formatted value to the delegate.
        this.applyFilterValue(this.currentFilterType, value);
    }

    public View findViewCached(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap<>();

        View result = this.viewCache.get(id);
        // A null lookup is stored too, but it is retried on the next call, because get returns
        // null for it just as for a missing key.
        if(result == null) {
            result = this.findViewById(id);
            this.viewCache.put(id, result);
        }
        return result;
    }

    @Override
    public void onSeekStopped(@Nullable TwoLineSeekBar bar, float value, float progress) {
        super.onSeekStopped(bar, value, progress);
    }

    public AdjustNormalFilterContainerView(@NotNull Context context) {
        super(context);
        this.currentFilterType = FilterType.FILTER_NONE;
        this.inflateLayout(R.layout.adjust_container_view_nornalfilter);
    }

    public AdjustNormalFilterContainerView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs, 0);
        this.currentFilterType = FilterType.FILTER_NONE;
        this.inflateLayout(R.layout.adjust_container_view_nornalfilter);
    }

    public final void setCurrentFilterInfo(@NotNull FilterType filtertype) {
        Intrinsics.checkParameterIsNotNull(filtertype, "filtertype");
        this.currentFilterType = filtertype;
        NormalTwoLineSeekBar seekBar = (NormalTwoLineSeekBar)this.findViewCached(R.id.filterSeekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "filterSeekBar");
        seekBar.setOnSeekChangeListenerNew(this);
        FilterParams params = this.findFilterParams(filtertype);
        // This branch always runs, because findFilterParams falls back to a new FilterParams;
        // without a delegate, the slider gets that object's field values.
        if (params != null) {
            ((NormalTwoLineSeekBar)this.findViewCached(R.id.filterSeekBar)).reset();
            ((NormalTwoLineSeekBar)this.findViewCached(R.id.filterSeekBar)).setRange(params.min, params.max, params.base, params.step);
            seekBar = (NormalTwoLineSeekBar)this.findViewCached(R.id.filterSeekBar);
            Intrinsics.checkExpressionValueIsNotNull(seekBar, "filterSeekBar");
            // The value is set last, after setRange has defined min, max, base and step.
            seekBar.setValue(params.value);
        }

    }
}
