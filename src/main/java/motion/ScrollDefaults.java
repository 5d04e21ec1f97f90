/*
 * Supplies fling defaults: the platform scroll friction, read once at class load, and a decay spec
 * built from the current density and remembered by the composer. rememberFlingDecay reads the
 * density, asks the composer whether it changed, and either returns the cached spec or builds,
 * stores and returns a new one.
 */
package motion;

import android.view.ViewConfiguration;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public abstract class ScrollDefaults {
    public static final float scrollFriction;

    static {
        scrollFriction = ViewConfiguration.getScrollFriction();
    }

    public static final DecayAnimationSpec<Float> rememberFlingDecay(Composer composer) {
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());

        // Only the density float is compared, so a new Density object with the same density value
        // still reuses the cached spec.
        boolean densityChanged = composer.changed(density.getDensity());

        Object remembered = composer.rememberedValue();

        if (!densityChanged && remembered != Composer.Companion.getEmpty()) {
            return (DecayAnimationSpec<Float>) remembered;
        }

        SplineBasedFloatDecayAnimationSpec decaySource = new SplineBasedFloatDecayAnimationSpec(density);
        DecayAnimationSpec<Float> decaySpec = DecayAnimationSpecKt.generateDecayAnimationSpec(decaySource);
        composer.updateRememberedValue(decaySpec);
        return decaySpec;
    }
}
