/*
 * Function2 that renders ChatScreens.StatusBanner for target with the given composer. Both marker
 * branches make the same call, so marker has no effect. The changed argument and the constructor's
 * arity are both ignored.
 */
package app.setup;

import kotlin.jvm.functions.Function2;

public final class ToggleReactionLambda implements Function2 {
    public final d2.s_2 target;
    public final int marker;

    public ToggleReactionLambda(d2.s_2 target, int arity, int marker) {
        this.target = target;
        this.marker = marker;
    }

    @Override public Object invoke(Object composer, Object changed) {
        switch (marker) {
        case 0:
            app.setup.ChatScreens.StatusBanner(target, (c0.F_2) composer, c0.f_2.I(1));
            return E6.A_2.a;
        default:
            app.setup.ChatScreens.StatusBanner(target, (c0.F_2) composer, c0.f_2.I(1));
            return E6.A_2.a;
        }
    }
}
