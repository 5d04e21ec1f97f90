/*
 * Base for values whose text form comes from content(); toString delegates to it, so JsonNull
 * prints as "null".
 */
package json;

public abstract class JsonElement extends JsonValueBase {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();

    public abstract String content();

    @Override
    public String toString() {
        return content();
    }
}
