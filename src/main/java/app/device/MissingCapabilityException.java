/*
 * Unchecked exception that carries the Feature a caller lacked. getMessage builds "Missing " plus
 * that Feature's string form on each call, so a null capability reads "Missing null".
 */
package app.device;

import com.google.android.gms.common.Feature;

public final class MissingCapabilityException extends UnsupportedOperationException {
    public final Feature capability;

    public MissingCapabilityException(Feature capability) {
        this.capability = capability;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing " + this.capability;
    }
}
