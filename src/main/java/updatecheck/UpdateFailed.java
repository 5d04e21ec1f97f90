/*
 * Update-check result for any failure, carrying a ResourceText message. Equality and the hash code
 * both follow the message, so two failures built from equal messages compare equal.
 */
package updatecheck;

import app.locale2.ResourceText;

public final class UpdateFailed extends UpdateCheckResult {
    public final ResourceText message;

    public UpdateFailed(ResourceText message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UpdateFailed)) {
                return false;
            }
            ResourceText resourceText = this.message;
            ResourceText otherMessage = ((UpdateFailed) other).message;
            if (!resourceText.equals(otherMessage)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        // The printed label is "Failed" rather than the class name.
        return "Failed(message=" + this.message + ')';
    }
}
