/*
 * Holds the shared ripple TweenSpec: 15 ms long, no delay, linear easing.
 */
package ui.ripple;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public abstract class RippleDefaults {

    public static final TweenSpec animationSpec = new TweenSpec(15, 0, EasingKt.getLinearEasing());
}
