/*
 * A RippleDrawable that reports itself as projected only while its dirty bounds are computed, and
 * only when it is unbounded. A bounded instance gets an opaque white ColorDrawable as its mask,
 * while an unbounded one gets no mask.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public androidx.compose.ui.graphics.Color rippleOwner;
    public boolean projecting;
    public final boolean bounded;

    public ProjectedRippleDrawable(boolean z) {
        super(ColorStateList.valueOf(Color.BLACK), null, z ? new ColorDrawable(-1) : null);
        this.bounded = z;
    }

    /**
     * projecting is set only around the super call and cleared before returning. Any isProjected
     * call made inside super.getDirtyBounds therefore sees true for an unbounded ripple, and false
     * at all other times.
     */
    @Override // android.graphics.drawable.RippleDrawable, android.graphics.drawable.Drawable
    public final Rect getDirtyBounds() {
        if (!this.bounded) {
            this.projecting = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        this.projecting = false;
        return dirtyBounds;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projecting;
    }
}
