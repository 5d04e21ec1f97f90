/*
 * Wraps a two-argument function kept in computeSize.
 */
package motion;

import kotlin.jvm.functions.Function2;

public final class SizeTransform {
    public final Function2 computeSize;

    public SizeTransform(Function2 function2) {
        this.computeSize = function2;
    }
}
