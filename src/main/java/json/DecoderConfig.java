package json;

import font.SerialModule;

/**
 * Mutable decoder flags with no initializers: booleans start false, references start null.
 */
public final class DecoderConfig {
    public boolean isLenient;
    public boolean coerceInputValues;
    public boolean explicitNulls;
    public boolean encodeDefaults;
    public String classDiscriminator;
    public String prettyPrintIndent;
    public JsonNamingPolicy namingStrategy;
    public boolean ignoreUnknownKeys;
    public SerialModule serializersModule;
    public boolean allowStructuredMapKeys;
}
