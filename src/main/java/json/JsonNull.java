/*
 * Element whose content is the text "null", with a shared INSTANCE; its serializer call delegates
 * to the kotlinx JsonNull singleton.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    @Override // json.JsonElement
    public final String content() {
        return "null";
    }

    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonNull.INSTANCE.serializer();
    }
}
