package app.setup;

import ai.anthropic.AiProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * mode is the last constructor argument.
 */
public final class ListItemContent2 implements Function2 {
    public final int mode;
    public final AiProvider item;
    public final boolean isSelected;
    public final Function1 onLongClick;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public ListItemContent2(AiProvider item, boolean isSelected, Function1 onLongClick, Function0 onClick, Function0 onDismiss, int i, int mode) {
        this.mode = mode;
        this.item = item;
        this.isSelected = isSelected;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same drawModelPicker call, with 3073 (2048 + 1024 + 1) as the
        // packed argument.
        switch (this.mode) {
            case 0:
                c0.F_2 composer = (c0.F_2) obj;
                ((Number) obj2).intValue();
                ChatScreens.drawModelPicker(this.item, this.isSelected, this.onLongClick, this.onClick, this.onDismiss, composer, c0.f_2.I(3073));
                return E6.A_2.a;
            default:
                c0.F_2 composer2 = (c0.F_2) obj;
                ((Number) obj2).intValue();
                ChatScreens.drawModelPicker(this.item, this.isSelected, this.onLongClick, this.onClick, this.onDismiss, composer2, c0.f_2.I(3073));
                return E6.A_2.a;
        }
    }
}
