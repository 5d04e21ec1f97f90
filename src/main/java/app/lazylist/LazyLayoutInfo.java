/*
 * Exposes the layout metrics that LazyMetricsFunction reads, along with collection info and a
 * suspending runAtIndex.
 */
package app.lazylist;

import androidx.compose.ui.semantics.CollectionInfo;

import kotlin.coroutines.Continuation;

public interface LazyLayoutInfo {
    public int getCount();

    public float getOffsetFraction();

    public int getFirstIndex();

    public float getSpacing();

    public CollectionInfo getLayoutInfo();

    public Object runAtIndex(int n, Continuation itemList);
}
