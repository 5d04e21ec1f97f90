package app.lazylist;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * DEFAULT_FLAG is always 0; loading the class also runs ConstraintsKt.Constraints once.
 */
public abstract class DefaultFlags {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        ConstraintsKt.Constraints(0, 0, 0, 0);
    }
}
