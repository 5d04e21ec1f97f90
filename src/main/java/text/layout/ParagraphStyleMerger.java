/*
 * Overlays optional paragraph attributes onto an existing ParagraphStyle. merge first tests
 * whether every supplied attribute is unset or already equal to the style's; if so it returns the
 * same instance and allocates nothing. Otherwise each unset attribute is taken from the style and
 * a new ParagraphStyle is built from the combined values.
 */
package text.layout;

import units.FontDefaults;
import units.UnitType;

import style.LineHeightStyle;
import style.TextIndent;
import style.TextMotion;

public abstract class ParagraphStyleMerger {

    /**
     * 0 is the value merge reads as unset for its int attributes.
     */
    public static final int DEFAULT_VALUE;

    public static final long DEFAULT_UNIT;

    static {
        DEFAULT_VALUE = 0;
        UnitType[] unitTypes = FontDefaults.TYPES;
        DEFAULT_UNIT = FontDefaults.UNSPECIFIED;
    }

    // Zero ints, null objects and a value without unit bits mean "not set" and keep the style's value.
    public static final ParagraphStyle merge(ParagraphStyle style, int textAlign, int textDirection, long lineHeight, TextIndent textIndent, PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens, TextMotion textMotion) {
        // The same style is returned only when textAlign and all eight further checks pass; one
        // differing attribute forces a new object.
        if (textAlign == 0 || textAlign == style.textAlign) {
            UnitType[] unitTypes = FontDefaults.TYPES;
            // Line height counts as unset when bits 32 to 39 of the packed value are zero; in that
            // case the style's own lineHeight is kept.
            if (((lineHeight & 0xff00000000L) == 0L || FontDefaults.isSame(lineHeight, style.lineHeight))
                    && (textIndent == null || textIndent.equals(style.textIndent))
                    && (textDirection == 0 || textDirection == style.textDirection)
                    && (platformStyle == null || platformStyle.equals(style.platformStyle))
                    && (lineHeightStyle == null || lineHeightStyle.equals(style.lineHeightStyle))
                    && (lineBreak == 0 || lineBreak == style.lineBreak)
                    && (hyphens == 0 || hyphens == style.hyphens)
                    && (textMotion == null || textMotion.equals(style.textMotion))) {
                return style;
            }
        }
        UnitType[] unitTypes2 = FontDefaults.TYPES;
        if ((lineHeight & 0xff00000000L) == 0L) {
            lineHeight = style.lineHeight;
        }
        if (textIndent == null) {
            textIndent = style.textIndent;
        }
        if (textAlign == 0) {
            textAlign = style.textAlign;
        }
        if (textDirection == 0) {
            textDirection = style.textDirection;
        }
        // For platformStyle this matches the plain fallback used for the other fields: null stays
        // null when the style has none.
        if (style.platformStyle != null && platformStyle == null) {
            platformStyle = style.platformStyle;
        }
        if (lineHeightStyle == null) {
            lineHeightStyle = style.lineHeightStyle;
        }
        if (lineBreak == 0) {
            lineBreak = style.lineBreak;
        }
        if (hyphens == 0) {
            hyphens = style.hyphens;
        }
        if (textMotion == null) {
            textMotion = style.textMotion;
        }
        // Supplied values win over the style's: textAlign 3 on a style with textAlign 1 gives 3,
        // while textAlign 0 keeps 1.
        return new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion);
    }
}
