/*
 * Hands out the kotlinx JsonElement serializer for JsonValueBase.
 */
package json;

import kotlinx.serialization.KSerializer;

public final class JsonValueBaseCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonElement.Companion.serializer();
    }
}
