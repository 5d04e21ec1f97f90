/*
 * Immutable result that pairs a retry delay in milliseconds with two flags, with value equality
 * over all three fields.
 */
package app.glasses;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetryDecision {
    public final long retryMs;
    public final boolean firmwareFailure;
    public final boolean keepsEnding;

    public RetryDecision(long retryMs, boolean firmwareFailure, boolean keepsEnding) {
        this.retryMs = retryMs;
        this.firmwareFailure = firmwareFailure;
        this.keepsEnding = keepsEnding;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryDecision)) {
            return false;
        }
        RetryDecision decision = (RetryDecision) other;
        if (this.retryMs != decision.retryMs) {
            return false;
        }
        if (this.firmwareFailure != decision.firmwareFailure) {
            return false;
        }
        return this.keepsEnding == decision.keepsEnding;
    }

    @Override
    public int hashCode() {
        // Worked example with retryMs 1000 and both flags false: (1000·31+1237)·31 gives 999347,
        // and adding 1237 gives 1000584.
        int result = (Long.hashCode(this.retryMs) * 31 + Boolean.hashCode(this.firmwareFailure)) * 31;
        return Boolean.hashCode(this.keepsEnding) + result;
    }

    @NotNull
    @Override
    public String toString() {
        // The output looks like Decision(retryMs=1500, firmwareFailure=false, keepsEnding=true).
        String retryMs = Long.toString(this.retryMs);
        return "Decision(retryMs=" + retryMs + ", firmwareFailure=" + this.firmwareFailure + ", keepsEnding=" + this.keepsEnding + ")";
    }
}
