/*
 * An immutable pair of a data value and a buffer length, compared and hashed by those two fields
 * only.
 */
package app.events;

public final class AudioEvent {

    public final int data;
    public final int bufferLength;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioEvent)) {
            return false;
        }
        AudioEvent event = (AudioEvent) other;
        if (this.data != event.data) {
            return false;
        }
        if (this.bufferLength != event.bufferLength) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as 31*data + bufferLength; for example data=1, bufferLength=2 gives 33, and
        // equal events always hash alike.
        return Integer.hashCode(this.bufferLength) + (Integer.hashCode(this.data) * 31);
    }

    public final String toString() {
        return "Event(data=" + this.data + ", bufferLength=" + this.bufferLength + ")";
    }

    public AudioEvent(int data, int bufferLength) {
        this.data = data;
        this.bufferLength = bufferLength;
    }
}
