/*
 * Value object for a capture-button UI event that carries long-press and double-press flags.
 * Equality, hashing and toString all use both flags.
 */
package app.glasses;

public final class CaptureButton extends UiEvent {
    public final boolean doublePress;
    public final boolean longPress;

    public CaptureButton(boolean longPress, boolean doublePress) {
        this.longPress = longPress;
        this.doublePress = doublePress;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CaptureButton) && this.longPress == ((CaptureButton) obj).longPress && this.doublePress == ((CaptureButton) obj).doublePress;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 * hash(longPress) + hash(doublePress), and Boolean.hashCode gives 1231
        // for true and 1237 for false, so (longPress=true, doublePress=false) hashes to 31*1231 +
        // 1237 = 39398.
        return Boolean.hashCode(this.doublePress) + (Boolean.hashCode(this.longPress) * 31);
    }

    public final String toString() {
        return "CaptureButton(longPress=" + this.longPress + ", doublePress=" + this.doublePress + ")";
    }
}
