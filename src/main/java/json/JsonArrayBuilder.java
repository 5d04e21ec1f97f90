/*
 * Holds array items in a raw list; the reference is final but the list contents stay mutable.
 */
package json;

import java.util.ArrayList;

public final class JsonArrayBuilder {
    public final ArrayList items = new ArrayList<>();
}
