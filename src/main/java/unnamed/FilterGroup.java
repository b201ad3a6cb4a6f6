/*
 * Keeps the current value of each adjustment and turns the whole set into one config string for an
 * ImageGLSurfaceView. Every group built here holds an entry for each FilterType except
 * FILTER_NONE, each starting at its base, so copyFrom can look up every key in another group.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * One FilterParams per adjustment, starting at its base value.
 */
public class FilterGroup {
    /**
     * EnumMap iterates in declaration order, so the config always lists brightness, then contrast,
     * then saturation.
     */
    private final Map<FilterType, FilterParams> params = new EnumMap<>(FilterType.class);

    public FilterGroup() {
        for (FilterType type : FilterType.values()) {
            if (type != FilterType.FILTER_NONE) {
                FilterParams p = new FilterParams();
                p.min = type.min;
                p.max = type.max;
                p.base = p.value = type.base;
                p.step = 0.01f;
                params.put(type, p);
            }
        }
    }

    /**
     * Copies values only. The min, max, base and step set by the constructor are left as they are.
     */
    public void copyFrom(FilterGroup other) {
        for (Map.Entry<FilterType, FilterParams> e : params.entrySet()) {
            e.getValue().value = other.params.get(e.getKey()).value;
        }
    }

    /**
     * Null for FILTER_NONE.
     */
    public FilterParams findFilterParams(FilterType type) {
        return params.get(type);
    }

    /**
     * Stores the value and hands the view the whole group's config.
     */
    public void applyFilterValue(float value, FilterType type, ImageGLSurfaceView view) {
        params.get(type).value = value;
        StringBuilder config = new StringBuilder();
        for (Map.Entry<FilterType, FilterParams> e : params.entrySet()) {
            float v = e.getValue().value;
            // Whole numbers print without a decimal part, so 1.0 becomes "1" while 0.5 and -0.25
            // stay as written, giving "@adjust brightness 0 @adjust contrast 0.5 @adjust
            // saturation 1".
            config.append(" @adjust ").append(e.getKey().name().toLowerCase(Locale.ROOT))
                    .append(' ').append(v == (int) v ? String.valueOf((int) v) : String.valueOf(v));
        }
        // substring(1) drops the leading space added before the first entry.
        view.setFilterWithConfig(config.substring(1));
    }
}
