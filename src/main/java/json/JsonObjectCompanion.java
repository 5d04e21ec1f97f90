/*
 * Hands out the kotlinx JsonObject serializer on request.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonObjectCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonObject.Companion.serializer();
    }
}
