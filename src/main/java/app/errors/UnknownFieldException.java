/*
 * A serialization failure for a field index that has no known mapping.
 */
package app.errors;

import kotlinx.serialization.SerializationException;

public final class UnknownFieldException extends SerializationException {

    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
