/*
 * Decoder that joins kotlinx Decoder and CompositeDecoder and also exposes the decoded element
 * tree and the Json configuration.
 */
package json;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public interface JsonDecoder extends Decoder, CompositeDecoder {
    JsonValueBase decodeJsonElement();

    kotlinx.serialization.json.Json configuration();
}
