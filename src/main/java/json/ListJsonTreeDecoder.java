/*
 * Tree decoder that passes its node and module straight to JsonFormat and adds nothing.
 */
package json;

import font.SerialModule;

public final class ListJsonTreeDecoder extends JsonFormat {
    public ListJsonTreeDecoder(JsonSettings node, SerialModule json) {
        super(node, json);
    }
}
