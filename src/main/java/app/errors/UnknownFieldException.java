package app.errors;

public final class UnknownFieldException extends AppException {

    /**
     * Takes only the index, and no cause is attached.
     */
    public UnknownFieldException(int index) {
        super(com.facebook.wearable.airship.api.a_2.h(index, "An unknown field for index "));
    }
}
