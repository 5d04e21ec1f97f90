/*
 * Animates a packed color toward a target with a spring, reusing a converter remembered by the
 * composer between calls. Each call keys the converter on the target's color space, rebuilding it
 * only when that changes or nothing is remembered yet, then hands color, converter, spec, tag and
 * packed flags to AnimateAsState.animateValue and returns its state.
 */
package motion;

import animation.AnimateAsState;
import animation.AnimationUtils;
import animation.Converter;
import animation.SpringSpec;
import color.ColorKt;
import colorspace.ColorSpace;
import runtime.Composer;
import runtime.EmptyMarker;
import runtime.MutableState;

public abstract class ColorAnimation {
    public static final SpringSpec defaultColorSpec;

    static {
        defaultColorSpec = AnimationUtils.spring(0f, 0f, null, 7);
    }

    public static final MutableState animateColor(long targetColor, SpringSpec spec, Composer composer, int i, int i1) {
        // Bit 2 of i1 swaps in the shared default spring for spec; bit 4 picks the tag in the same
        // way.
        SpringSpec spec1 = (i1 & 2) != 0 ? defaultColorSpec : spec;
        String tag = (i1 & 4) != 0 ? "ColorAnimation" : "status";
        // The converter is built from the color space alone, so moving between two colors in one
        // space keeps the cached converter.
        boolean changed = composer.changed(ColorKt.colorSpace(targetColor));

        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyMarker.EMPTY) {
            ColorSpace colorSpace = ColorKt.colorSpace(targetColor);
            MotionFunctions toVector = MotionFunctions.COLOR_TO_VECTOR;
            ColorFromVector fromVector = new ColorFromVector(1, colorSpace);
            Converter converter = new Converter(toVector, fromVector);
            composer.updateRememberedValue(converter);
            remembered = converter;
        }
        Converter converter = (Converter) remembered;
        ColorKt color = new ColorKt(targetColor);

        int shifted = i << 6;
        // Bits of i are repacked for animateValue: i & 14 keeps bits 1 to 3, and the other masks
        // move higher bits up; e.g. i = 2 gives flags 2.
        MutableState mutableState = AnimateAsState.animateValue(color, converter, spec1, null, tag, composer, (i & 14) | ((i << 3) & 896) | (57344 & shifted) | (shifted & 458752), 8);
        return mutableState;
    }
}
