package animation;

import com.google.firebase.encoders.EncodingException;

/** Errors of the transport encoders. */
public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    /** The error for a value that the encoder has no encoding for. */
    public static EncodingException unsupported(Object value) {
        return new EncodingException("No encoding for " + (value == null ? "null" : value.getClass().getName()));
    }
}
