package app.lazylist;

/**
 * LazyMetricsFunction derives its scroll metrics from these values.
 */
public interface LazyLayoutInfo {
    public int getCount();

    public float getOffsetFraction();

    public int getFirstIndex();

    public float getSpacing();

    public Z0.d_2 getLayoutInfo();

    public Object runAtIndex(int n, ItemList itemList);
}
