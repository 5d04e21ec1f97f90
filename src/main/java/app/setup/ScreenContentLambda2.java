/*
 * Compose content lambda that draws the permissions page from two booleans and two callbacks
 * captured at construction.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured values to SetupPages.permissionsPage in constructor order.
 */
public final class ScreenContentLambda2 implements Function2 {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 onCancel;
    public final Function0 onConfirm;

    /**
     * The first Function0 becomes onConfirm and the second becomes onCancel; the trailing int is
     * dropped.
     */
    public ScreenContentLambda2(boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.isEnabled = z;
        this.isVisible = z2;
        this.onConfirm = function0;
        this.onCancel = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags are ignored, and updateChangedFlags(1) forces the page to run.
        SetupPages.INSTANCE.permissionsPage(this.isEnabled, this.isVisible, this.onConfirm, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
