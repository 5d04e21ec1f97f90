/*
 * Mutable holder of options that mirror kotlinx Json settings; it sets no defaults, so booleans
 * start false and references start null until a caller fills them.
 */
package json;

import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.modules.SerializersModule;

public final class DecoderConfig {
    public boolean isLenient;
    public boolean coerceInputValues;
    public boolean explicitNulls;
    public boolean encodeDefaults;
    public String classDiscriminator;
    public String prettyPrintIndent;
    public JsonNamingStrategy namingStrategy;
    public boolean ignoreUnknownKeys;
    public SerializersModule serializersModule;
    public boolean allowStructuredMapKeys;
}
