/*
 * Holds one transport event as an immutable value: a transport name, an optional integer code, an
 * encoded payload, the eventMillis and uptimeMillis timestamps, and a string-to-string metadata
 * map. Metadata is read through typed getters that fall back to defaults when a key is missing.
 * toBuilder copies every field into an EventInternalBuilder so that a changed copy can be made.
 * equals and hashCode cover all six fields, and only code is treated as nullable.
 */
package transport.encoding;

import builders.EventInternalBuilder;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final Integer code;
    public final Map<String, String> autoMetadata;
    public final ApiResponse encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final String transportName;

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show up in this
     * event and in its hash.
     */
    public EventInternal(String transportName, Integer code, ApiResponse encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    public final String getMetadataString(String str) {
        String str2 = (String)this.autoMetadata.get(str);
        return str2 == null ? "" : str2;
    }

    /**
     * A missing key gives 0. A present value is parsed as a decimal int, so "42" gives 42 and a
     * non-numeric string throws NumberFormatException.
     */
    public final int getMetadataInt(String str) {
        String str2 = (String)this.autoMetadata.get(str);
        return str2 == null ? 0 : Integer.valueOf(str2).intValue();
    }

    /**
     * Throws NullPointerException on a null transport name or payload. The builder gets its own
     * HashMap copy of the metadata, so edits to it leave this event unchanged.
     */
    public final EventInternalBuilder toBuilder() {
        EventInternalBuilder eventInternalBuilder = new EventInternalBuilder(2);
        String str = this.transportName;
        if (str == null)
            throw new NullPointerException("Null transportName");
        eventInternalBuilder.transportName = str;
        eventInternalBuilder.code = this.code;
        ApiResponse apiResponse = this.encodedPayload;
        if (apiResponse == null)
            throw new NullPointerException("Null encodedPayload");
        eventInternalBuilder.encodedPayload = apiResponse;
        eventInternalBuilder.eventMillis = this.eventMillis;
        eventInternalBuilder.uptimeMillis = this.uptimeMillis;
        eventInternalBuilder.autoMetadata = new HashMap(this.autoMetadata);
        return eventInternalBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj instanceof EventInternal) {
            EventInternal eventInternal = (EventInternal)obj;
            String str1 = eventInternal.transportName;
            Integer integer1 = eventInternal.code;
            // transportName, encodedPayload and autoMetadata are dereferenced directly, so they
            // must be non-null on this instance.
            if (
                this.transportName.equals(str1) && ((this.code == null) ? (integer1 == null) : this.code.equals(integer1)) &&
                this.encodedPayload.equals(eventInternal.encodedPayload) &&
                this.eventMillis == eventInternal.eventMillis &&
                this.uptimeMillis == eventInternal.uptimeMillis &&
                this.autoMetadata.equals(eventInternal.autoMetadata)
            )
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.transportName.hashCode();
        Integer integer = this.code;
        int j = (integer == null) ? 0 : integer.hashCode();
        // Each field is folded in with XOR and then multiplied by 1000003; the seed 0xF4243 equals
        // that multiplier. A long is reduced by XOR with its upper half, so eventMillis
        // 0x100000005 becomes 0x100000004, which casts to the int 4.
        return (((((((i ^ 0xF4243) * 1000003 ^ j) * 1000003 ^ this.encodedPayload.hashCode()) * 1000003 ^ (int)(this.eventMillis ^ this.eventMillis >>> 32L)) * 1000003 ^ (int)(this.uptimeMillis ^ this.uptimeMillis >>> 32L)) * 1000003 ^ this.autoMetadata.hashCode()));
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + (Object)this.code + ", encodedPayload=" + (Object)this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
