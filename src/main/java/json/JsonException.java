package json;

import app.errors.AppException;

public abstract class JsonException extends AppException {
    public final String message;

    /**
     * The message is kept in a final field and returned unchanged by getMessage.
     */
    public JsonException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
