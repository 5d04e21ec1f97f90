package ui.ripple;

import animation.AnimationSpec;
import animation.Easings;

public abstract class RippleDefaults {

    /**
     * One spec instance created at class load and shared by all users.
     */
    public static final AnimationSpec animationSpec = new AnimationSpec(15, 0, Easings.DEFAULT);
}
