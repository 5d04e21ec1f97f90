/*
 * Draws the welcome page as a Compose content lambda: invoke takes the Composer and a
 * changed-flags int, discards the int and forwards the stored boolean.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Passes isVisible to SetupPages.welcomePage. The first constructor argument is not kept.
 */
public final class BannerContent implements Function2 {
    public final boolean isVisible;

    public BannerContent(int i, boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Passing updateChangedFlags(1) sets the lowest changed bit, which in the Compose
        // convention forces welcomePage to run instead of skipping.
        SetupPages.INSTANCE.welcomePage(this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
