package app.lazylist;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class ItemRange {
    public final int startIndex;
    public final int size;
    public final LazyLayoutIntervalContent.Interval items;

    /**
     * startIndex must be at least 0 and size at least 1; violations are reported through throwIllegalArgumentException
     * after the fields are set.
     */
    public ItemRange(int n, int n2, LazyLayoutIntervalContent.Interval itemSpecs) {
        this.startIndex = n;
        this.size = n2;
        this.items = itemSpecs;
        if (n < 0) {
            InlineClassHelperKt.throwIllegalArgumentException("startIndex should be >= 0");
        }
        if (n2 > 0) {
            return;
        }
        InlineClassHelperKt.throwIllegalArgumentException("size should be > 0");
    }
}
