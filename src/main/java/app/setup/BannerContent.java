package app.setup;

import kotlin.jvm.functions.Function2;

/**
 * Passes isVisible to ShareSheetContent. The first constructor argument is not kept.
 */
public final class BannerContent implements Function2 {
    public final boolean isVisible;

    public BannerContent(int i, boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.F_2 composer = (c0.F_2) obj;
        ((Number) obj2).intValue();
        ChatScreens.ShareSheetContent(this.isVisible, composer, c0.f_2.I(1));
        return E6.A_2.a;
    }
}
