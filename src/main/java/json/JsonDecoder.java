package json;

import app.encoding.StructuredDecoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * A Decoder that can also return the raw element tree and format.
 */
public interface JsonDecoder extends Decoder, StructuredDecoder {
    JsonValueBase decodeJsonElement();

    JsonFormat configuration();
}
