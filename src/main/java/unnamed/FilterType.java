/*
 * Each constant carries its slider range and neutral base. FILTER_NONE has an empty range and gets
 * no entry in FilterGroup.
 */
package unnamed;

/**
 * The adjustments and their ranges; the lower-case name is the filter library's.
 */
public enum FilterType {
    FILTER_NONE(0, 0, 0),
    BRIGHTNESS(-1, 1, 0),
    CONTRAST(0, 2, 1),
    SATURATION(0, 2, 1);

    public final float min, max, base;

    FilterType(float min, float max, float base) {
        this.min = min;
        this.max = max;
        this.base = base;
    }
}
