/*
 * Describes where a transport event goes, as a transport name, an optional byte payload and a
 * delivery priority. equals and hashCode compare the payload by content through Arrays, and
 * toString shows the payload as Base64. builder starts a ShareRepository with its priority set to
 * Priority.DEFAULT.
 */
package transport.encoding;

import android.util.Base64;

import common.ShareRepository;

import delivery.Priority;

import java.util.Arrays;

import text.StringBuilders;

public final class TransportContext {
    public final String transportName;
    public final byte[] payload;
    public final Priority priority;

    /**
     * Keeps the caller's array, not a copy, so changing that array afterwards changes equality and
     * the hash.
     */
    public TransportContext(final String s, final byte[] payload, final Priority priority) {
        this.transportName = s;
        this.payload = payload;
        this.priority = priority;
    }

    public static ShareRepository builder() {
        ShareRepository priority = new ShareRepository(13);
        priority.priority = Priority.DEFAULT;
        return priority;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportContext) {
            final TransportContext transportContext = (TransportContext)o;
            if (this.transportName.equals(transportContext.transportName) && Arrays.equals(this.payload, transportContext.payload) && this.priority.equals(transportContext.priority)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null payload, so a context without a payload still hashes;
        // transportName and priority must be non-null.
        return ((this.transportName.hashCode() ^ 0xF4243) * 1000003 ^ Arrays.hashCode(this.payload)) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        final byte[] payload = this.payload;
        String s;
        if (payload == null) {
            s = "";
        }
        else {
            // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; a null payload prints as
            // an empty string.
            s = Base64.encodeToString(payload, 2);
        }
        return StringBuilders.appendAndBuild(new StringBuilder("TransportContext(").append(this.transportName).append(", ").append(this.priority).append(", "), s, ")");
    }
}
