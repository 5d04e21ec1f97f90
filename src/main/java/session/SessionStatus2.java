/*
 * Session result codes by stored int; SessionResponse.getStatus maps 0 and 1 here and any other
 * int to UNRECOGNIZED.
 */
package session;

public enum SessionStatus2 implements com.google.protobuf.Internal.EnumLite {
    SUCCESS(0),
    ERROR_REQUESTED_SESSION_NOT_AVAILABLE(1),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    SessionStatus2(int value) {
        this.number = value;
    }

    @Override
    public int getNumber() {
        return this.number;
    }

}
