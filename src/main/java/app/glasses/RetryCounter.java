/*
 * Mutable counters of session endings plus the time of the last one; reset returns the counts to
 * zero and the time to null.
 */
package app.glasses;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetryCounter {
    public int endCount;
    public int rapidEndCount;
    @Nullable
    public Long lastEndAt;

    public final void reset() {
        this.endCount = 0;
        this.rapidEndCount = 0;
        this.lastEndAt = null;
    }
}
