/*
 * Serialization error whose message is kept in its own field; getMessage is final and returns that
 * field, so subclasses cannot replace the message.
 */
package json;

import kotlinx.serialization.SerializationException;

public abstract class JsonException extends SerializationException {
    public final String message;

    public JsonException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
