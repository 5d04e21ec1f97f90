/*
 * A serialization failure that carries a summary string and a raw item list beside its message,
 * and may chain another DetailedException as its cause.
 */
package app.errors;

import java.util.List;

import kotlinx.serialization.SerializationException;

public final class DetailedException extends SerializationException {

    public final String summary;
    public final List items;

    public DetailedException(String message, DetailedException cause, List items, String summary) {
        super(message, cause);
        this.summary = summary;
        this.items = items;
    }
}
