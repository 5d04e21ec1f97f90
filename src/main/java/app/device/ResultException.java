/*
 * Wraps a Status in a LinkStatusException subtype by passing it straight to the superclass.
 */
package app.device;

import app.transport2.LinkStatusException;
import com.google.android.gms.common.api.Status;

public final class ResultException extends LinkStatusException {
    public ResultException(Status status) {
        super(status);
    }
}
