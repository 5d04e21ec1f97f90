/*
 * Status codes that DwaStatus stores by number; SUCCESS is 0, the field's default, so an unset
 * status reads as SUCCESS.
 */
package session;

public enum SessionStatusCode implements com.google.protobuf.Internal.EnumLite {
    SUCCESS(0),
    ERROR_UNAUTHORIZED(1),
    ERROR_DEVICE_UNAVAILABLE(2),
    ERROR_INSUFFICIENT_SDK_VERSION(3),
    UNRECOGNIZED(-1);
    
    public final int number;

    private SessionStatusCode(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
