/*
 * Compose content lambda that renders the device page for one DeviceType2 item. It passes the
 * item, its selected flag and three callbacks straight to SetupPages.devicePage. The mode field
 * picks a branch, but both branches run identical code.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.settings.DeviceType2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemContent2 implements Function2 {
    public final int mode;
    public final DeviceType2 item;
    public final boolean isSelected;
    public final Function1 onLongClick;
    public final Function0 onClick;
    public final Function0 onDismiss;

    /**
     * The sixth int parameter is dropped and the seventh becomes mode.
     */
    public ListItemContent2(DeviceType2 item, boolean isSelected, Function1 onLongClick, Function0 onClick, Function0 onDismiss, int i, int mode) {
        this.mode = mode;
        this.item = item;
        this.isSelected = isSelected;
        // The first callback is a Function1 and the other two are Function0. devicePage takes them
        // by position, so the two Function0 values can be swapped without a compile error.
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same devicePage call, with 3073 (2048 + 1024 + 1) as the
        // packed argument.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming changed-flags int is read and thrown away. devicePage gets flags
                // derived from the fixed constant, whose lowest bit forces it to run.
                SetupPages.INSTANCE.devicePage(this.item, this.isSelected, this.onLongClick, this.onClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SetupPages.INSTANCE.devicePage(this.item, this.isSelected, this.onLongClick, this.onClick, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
        }
    }
}
