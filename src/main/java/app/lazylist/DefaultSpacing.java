/*
 * Holds a single float constant whose value is 1.0.
 */
package app.lazylist;

public abstract class DefaultSpacing {
    public static final float DEFAULT_WEIGHT = 1.0f;
}
