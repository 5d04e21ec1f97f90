package session;

public enum SessionStatus3 implements com.google.protobuf.Internal.EnumLite {
    // через enum объявлять все возможные случаи

    SUCCESS(0),
    ERROR_INVALID_SESSION_STATE(1),
    ERROR_REQUESTED_SESSION_NOT_AVAILABLE(2),
    /**
     * getStatus maps any stored number other than 0, 1 or 2 to UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);
    //числовое значение статуса

    public final int number;

    //сохранение числового значения

    SessionStatus3(final int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
