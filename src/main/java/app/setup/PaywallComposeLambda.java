/*
 * Two composable bodies, chosen by marker: 0 selects the first, and any other value selects the
 * second. Each emits Z.t_2.i with a click action obtained through the composer and content built
 * from resources. Both use the same flags test and call composer.W() when drawing is skipped. The
 * second body reads flagState on every pass, so a change to that state yields a different enabled
 * argument on the next pass.
 */
package app.setup;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.actions.MultiCaseAction;
import app.ui6.ResourceTextButtonContent;

public final class PaywallComposeLambda implements Function2 {
    public final int marker;
    public final c0.X flagState;
    public final c0.X closeState;
    public final Resources resources;

    public PaywallComposeLambda(c0.X flagState, c0.X closeState, Resources resources, int marker) {
        this.marker = marker;
        this.flagState = flagState;
        this.closeState = closeState;
        this.resources = resources;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (marker) {
        case 0: {
            c0.F_2 composer = (c0.F_2) composerArg;
            int flags = (Integer) changedArg;
            if (composer.T(flags & 1, (flags & 0x3) != 0x2)) {
                // A new action is built and handed to l0 only when Q returns c0.k_2.a; otherwise
                // the object Q returned is used as the action.
                Object next = composer.Q();
                if (next == c0.k_2.a) {
                    // ResetStateAction2 runs one branch for every marker, so marker 1 sets
                    // flagState to false and closeState to null.
                    next = new ResetStateAction2(flagState, closeState, 1);
                    composer.l0(next);
                }
                Z.t_2.i((Function0) next, null, false, null, null, null,
                        m0.t_2.d(-1629935562, new CloseableHelpers(resources, 0), composer), composer, 805306374, 510);
            } else {
                composer.W();
            }
            return E6.A_2.a;
        }
        default: {
            c0.F_2 composer = (c0.F_2) composerArg;
            int flags = (Integer) changedArg;
            if (composer.T(flags & 1, (flags & 0x3) != 0x2)) {
                // enabled is the inverse of flagState's value; unboxing throws
                // NullPointerException if the state holds null.
                boolean enabled = !((Boolean) flagState.getValue()).booleanValue();
                Object next = composer.Q();
                if (next == c0.k_2.a) {
                    next = new MultiCaseAction(16, closeState);
                    composer.l0(next);
                }
                Z.t_2.i((Function0) next, null, enabled, null, null, null,
                        m0.t_2.d(266099741, new ResourceTextButtonContent(resources, 29), composer), composer, 805306374, 506);
            } else {
                composer.W();
            }
            return E6.A_2.a;
        }
        }
    }
}
