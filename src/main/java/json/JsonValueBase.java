/*
 * Root of this package's value types, with a shared companion that supplies a serializer.
 */
package json;

public abstract class JsonValueBase {
    public static final JsonValueBaseCompanion Companion = new JsonValueBaseCompanion();
}
