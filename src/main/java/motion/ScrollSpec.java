package motion;

import runtime.FloatProvider;

public final class ScrollSpec {
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final FloatProvider slideDistance;
    public final SizeTransform transform;

    /**
     * The distance is wrapped in a FloatProvider here, while the other three arguments are stored
     * as given.
     */
    public ScrollSpec(EnterTransition enter, ExitTransition exit, float slideDistance, SizeTransform transform) {
        this.enter = enter;
        this.exit = exit;
        this.slideDistance = new FloatProvider(slideDistance);
        this.transform = transform;
    }
}
