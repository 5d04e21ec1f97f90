package session;

/**
 * SessionResponse.getStatus maps wire values 0 and 1 here; any other value reads as UNRECOGNIZED.
 */
public enum SessionStatus2 implements com.google.protobuf.L_2 {
    SUCCESS(0),
    ERROR_REQUESTED_SESSION_NOT_AVAILABLE(1),
    UNRECOGNIZED(-1),
    ;

    SessionStatus2(int value) {
    }

}
