/*
 * Tree decoder that passes its node and module straight to JsonFormat and adds nothing.
 */
package json;

import font.SerialModule;

public final class MapJsonTreeDecoder extends JsonFormat {
    public MapJsonTreeDecoder(JsonSettings node, SerialModule json) {
        super(node, json);
    }
}
