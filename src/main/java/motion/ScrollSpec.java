/*
 * Bundles enter and exit transitions with a size transform, and keeps slideDistance in snapshot
 * float state so composition sees later writes, while the other fields stay fixed.
 */
package motion;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SizeTransform;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class ScrollSpec {
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final MutableFloatState slideDistance;
    public final SizeTransform transform;

    public ScrollSpec(EnterTransition enter, ExitTransition exit, float slideDistance, SizeTransform transform) {
        this.enter = enter;
        this.exit = exit;
        this.slideDistance = PrimitiveSnapshotStateKt.mutableFloatStateOf(slideDistance);
        this.transform = transform;
    }
}
