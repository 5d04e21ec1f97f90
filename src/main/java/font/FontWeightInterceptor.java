/*
 * Value object carrying the weight adjustment that FontResolver.resolve applies to requested
 * weights, with equality, hash and printed form all based on that one int.
 */
package font;

public final class FontWeightInterceptor implements androidx.compose.ui.text.font.PlatformResolveInterceptor {
    /**
     * FontResolver treats 0 and Integer.MAX_VALUE as no change; any other value, positive or
     * negative, is added to the weight.
     */
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeightInterceptor)) {
            return false;
        }
        return this.fontWeightAdjustment == ((FontWeightInterceptor) obj).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + this.fontWeightAdjustment + ')';
    }
}
