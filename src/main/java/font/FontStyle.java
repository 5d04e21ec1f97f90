/*
 * Value wrapper for a font style int: 0 prints as Normal, 1 as Italic and anything else as
 * Invalid. Equality and hash use only that int.
 */
package font;

public final class FontStyle {
    public final int style;

    public FontStyle(int style) {
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FontStyle) {
            int other = ((FontStyle) obj).style;
            if (this.style == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.style);
    }

    @Override
    public final String toString() {
        int style = this.style;
        if (style == 0) {
            return "Normal";
        }
        if (style == 1) {
            return "Italic";
        }
        // Values such as 2 or -1 still construct and compare normally; only the printed form marks
        // them.
        return "Invalid";
    }
}
