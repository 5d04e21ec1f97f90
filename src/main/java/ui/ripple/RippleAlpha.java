/*
 * A stateless value whose hash and text come from four fixed alphas, with any two instances equal.
 */
package ui.ripple;

public final class RippleAlpha {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RippleAlpha;
    }

    @Override
    public final int hashCode() {
        // Combines the four constants in the same order as toString, so every instance has the
        // same hash, which matches equals.
        int hash = ((Float.hashCode(0.16f) * 31 + Float.hashCode(0.1f)) * 31 + Float.hashCode(0.08f)) * 31;
        return Float.hashCode(0.1f) + hash;
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
