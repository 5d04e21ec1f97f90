package app.glasses;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetryCounter {
    public int failureCount;
    public int successCount;
    @Nullable
    public Long lastTimestamp;

    public final void reset() {
        this.failureCount = 0;
        this.successCount = 0;
        // Null means no timestamp recorded since the last reset.
        this.lastTimestamp = null;
    }
}
