/*
 * Holds a token, a count, failure and success times and an active flag. Only isWithinCooldown is
 * synchronized.
 */
package app.glasses;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThermalCooldown {
    @Nullable
    public String token;
    public int count;
    @Nullable
    public Long lastFailureTime;
    @Nullable
    public Long lastSuccessTime;
    public boolean active;

    public final synchronized boolean isWithinCooldown(long now) {
        Long time = this.lastFailureTime;
        // With no recorded failure there is no cooldown. A failure at time t still counts 13 days
        // later.
        if (time != null) {
            // two weeks in milliseconds
            return now - time.longValue() < 14L * 24L * 60L * 60L * 1000L;
        }
        return false;
    }
}
