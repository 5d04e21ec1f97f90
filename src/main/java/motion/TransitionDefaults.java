/*
 * Shared spring specs and a converter are built once at class load, and factory methods turn
 * offset functions, alignments and springs into enter and exit transitions. Slide and default
 * transitions wrap a SizeChange in TransitionData, while fades wrap a Fade instead. slideIn and
 * slideOut map a horizontal alignment to a centered bias alignment, and defaultEnter and
 * defaultExit build a fresh size spring on each call.
 */
package motion;

import animation.AnimationUtils;
import animation.Converter;
import animation.FiniteAnimationSpec;
import animation.SpringSpec;
import kotlin.jvm.functions.Function1;
import ui.Alignment;
import ui.BiasAlignment;
import ui.HorizontalAlignment;
import ui.NavigationHandle;
import ui.VerticalAlignment;
import unit.PackedOffset;
import unit.PackedSize;

public abstract class TransitionDefaults {
    public static final Converter pairConverter;
    public static final SpringSpec defaultSpec;
    public static final SpringSpec offsetSpec;
    public static final SpringSpec sizeSpec;

    static {
        MotionFunctions toVector = MotionFunctions.TO_VECTOR;
        MotionFunctions fromVector = MotionFunctions.FROM_VECTOR;
        pairConverter = new Converter(toVector, fromVector);
        defaultSpec = AnimationUtils.spring(0.0f, 400.0f, null, 5);
        AnimationUtils.spring(0.0f, 400.0f, null, 5);
        long one = 1;
        // Puts 1 in both 32-bit halves: (1 & 0xFFFFFFFF) | (1 << 32) = 4294967297, shared by the
        // offset and size springs.
        long packedOne = one & 4294967295L | one << 32;
        offsetSpec = AnimationUtils.spring(0.0f, 400.0f, new PackedOffset(packedOne), 1);
        sizeSpec = AnimationUtils.spring(0.0f, 400.0f, new PackedSize(packedOne), 1);
    }

    public static EnterTransition slideIn(SpringSpec spec, HorizontalAlignment spatialExpressive) {
        // START maps to CENTER_START, END to CENTER_END, and any other alignment to CENTER.
        BiasAlignment why = spatialExpressive.equals(Alignment.START)
                ? Alignment.CENTER_START
                : spatialExpressive.equals(Alignment.END) ? Alignment.CENTER_END : Alignment.CENTER;
        MotionFunctions spec2 = new MotionFunctions(1, 9);
        return enterTransitionOf(spec2, why, spec);
    }

    /**
     * The SizeChange is the only part set; the other TransitionData slots stay null.
     */
    public static final EnterTransition enterTransitionOf(Function1 initialOffset, NavigationHandle fling, SpringSpec arousal) {
        return new EnterTransition(new TransitionData(null, new SizeChange(initialOffset, fling, arousal), null, null, 123));
    }

    public static EnterTransition defaultEnter() {
        long one = 1;
        // A new spring each call, built with the same packed value of 1 in both halves as
        // sizeSpec.
        SpringSpec defaultSpec1 = AnimationUtils.spring(0.0f, 400.0f, new PackedSize(one & 4294967295L | one << 32), 1);
        VerticalAlignment spec = Alignment.BOTTOM;
        BiasAlignment fling = spec.equals(Alignment.TOP)
                ? Alignment.TOP_CENTER
                : spec.equals(spec) ? Alignment.BOTTOM_CENTER : Alignment.CENTER;
        MotionFunctions spec2 = new MotionFunctions(1, 10);
        return enterTransitionOf(spec2, fling, defaultSpec1);
    }

    public static EnterTransition fadeIn(FiniteAnimationSpec spec, int spatialExpressive) {
        // Bit 1 of the int swaps in a new default spring; e.g. 1 or 3 use the default, while 0 or
        // 2 keep spec.
        FiniteAnimationSpec spec1 = (spatialExpressive & 1) != 0 ? AnimationUtils.spring(0.0f, 400.0f, null, 5) : spec;
        return new EnterTransition(new TransitionData(new Fade(spec1), null, null, null, 126));
    }

    public static ExitTransition fadeOut(FiniteAnimationSpec spec, int spatialExpressive) {
        // Same spec choice as fadeIn, producing an exit transition instead.
        FiniteAnimationSpec spec1 = (spatialExpressive & 1) != 0 ? AnimationUtils.spring(0.0f, 400.0f, null, 5) : spec;
        return new ExitTransition(new TransitionData(new Fade(spec1), null, null, null, 126));
    }

    public static ExitTransition slideOut(SpringSpec spec, HorizontalAlignment spatialExpressive) {
        // Same alignment mapping as slideIn, producing an exit transition.
        BiasAlignment why = spatialExpressive.equals(Alignment.START)
                ? Alignment.CENTER_START
                : spatialExpressive.equals(Alignment.END) ? Alignment.CENTER_END : Alignment.CENTER;
        MotionFunctions spec2 = new MotionFunctions(1, 11);
        return exitTransitionOf(spec2, why, spec);
    }

    /**
     * Exit counterpart of enterTransitionOf; only the SizeChange slot is set.
     */
    public static final ExitTransition exitTransitionOf(Function1 targetOffset, NavigationHandle fling, SpringSpec arousal) {
        return new ExitTransition(new TransitionData(null, new SizeChange(targetOffset, fling, arousal), null, null, 123));
    }

    public static ExitTransition defaultExit() {
        long one = 1;
        // A new spring each call, built with the same packed value of 1 in both halves as
        // sizeSpec.
        SpringSpec defaultSpec1 = AnimationUtils.spring(0.0f, 400.0f, new PackedSize(one & 4294967295L | one << 32), 1);
        VerticalAlignment spec = Alignment.BOTTOM;
        BiasAlignment fling = spec.equals(Alignment.TOP)
                ? Alignment.TOP_CENTER
                : spec.equals(spec) ? Alignment.BOTTOM_CENTER : Alignment.CENTER;
        MotionFunctions spec2 = new MotionFunctions(1, 12);
        return exitTransitionOf(spec2, fling, defaultSpec1);
    }
}
