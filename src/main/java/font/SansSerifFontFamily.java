package font;

/**
 * The sans-serif family. FontResolver loads it by the family name "sans-serif".
 */
public final class SansSerifFontFamily extends FontFamily {
    @Override
    public final String toString() {
        return "FontFamily.SansSerif";
    }
}
