/*
 * Font family for the platform default typeface, printed as FontFamily.Default.
 */
package font;

public final class DefaultFontFamily extends FontFamily {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
