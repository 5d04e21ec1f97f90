/*
 * Hands out the kotlinx serializer for JsonArray on request.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonArrayCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonArray.Companion.serializer();
    }
}
