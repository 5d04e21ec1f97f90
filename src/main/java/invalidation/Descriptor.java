/*
 * Pairs a name with an enabled flag. The two constructors differ only in parameter order and set
 * the same fields.
 */
package invalidation;

import org.jetbrains.annotations.NotNull;

public final class Descriptor {
    public final String name;
    public final boolean enabled;

    public Descriptor(@NotNull String name, boolean enabled) {
        super();
        this.name = name;
        this.enabled = enabled;
    }

    public Descriptor(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }
}
