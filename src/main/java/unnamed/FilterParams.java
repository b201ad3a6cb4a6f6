/*
 * Mutable range, base, step and current value for one adjustment, filled in by FilterGroup.
 */
package unnamed;

public class FilterParams {
    public float min, max, base, step, value;
}
