/*
 * Protobuf-lite enum of session outcome codes. SessionStatus.getStatus maps numbers 0 to 2 onto
 * these and any other number to UNRECOGNIZED.
 */
package session;

import com.google.protobuf.Internal;

public enum SessionResult implements Internal.EnumLite {
    SUCCESS(0),
    ERROR_INVALID_SESSION_STATE(1),
    ERROR_REQUESTED_SESSION_NOT_AVAILABLE(2),
    UNRECOGNIZED(-1);

    public final int number;

    SessionResult(int n) {
        this.number = n;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
