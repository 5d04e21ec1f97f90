package motion;

import android.view.ViewConfiguration;

import app.adapter.MultiTypeHolder;
import app.ui3.CompositionLocals;
import runtime.Composer;
import runtime.EmptyMarker;
import unit.DensityScope;

public abstract class ScrollDefaults {
    public static final float scrollFriction;

    static {
        // Read once from the platform ViewConfiguration when the class loads.
        scrollFriction = ViewConfiguration.getScrollFriction();
    }

    public static final animation.DecaySpec rememberFlingDecay(Composer composer) {
        DensityScope density = (DensityScope) composer.consume(CompositionLocals.localDensity);

        // This runs before the early return, so density is checked on every call; a new density
        // rebuilds the decay spec.
        boolean densityChanged = composer.changedFloat(density.getDensity());

        Object remembered = composer.rememberedValue();

        if (!densityChanged && remembered != EmptyMarker.EMPTY) {
            return (animation.DecaySpec) remembered;
        }

        MultiTypeHolder decaySource = new MultiTypeHolder(density);
        animation.DecaySpec decaySpec = new animation.DecaySpec(decaySource);
        composer.updateRememberedValue(decaySpec);
        return decaySpec;
    }
}
