/*
 * Hands out the kotlinx JsonPrimitive serializer for this package's JsonElement type.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonElementCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonPrimitive.Companion.serializer();
    }
}
