package app.setup;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedActionFunction implements Function2 {
    public final d2.s_2 navigator;
    public final int mode;
    public final g7.h0_2 scopeHolder;
    public final B.u0_2 userPrefs;

    public ScopedActionFunction(d2.s_2 navigator, B.u0_2 userPrefs, g7.h0_2 scopeHolder, int i, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.userPrefs = userPrefs;
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 renders SetupScreen and any other mode renders DeviceSetupScreen, both with the
        // same three arguments.
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming int is read and ignored. The flags passed on are always computed
                // from 1.
                int iUpdateChangedFlags = c0.f_2.I(1);
                ChatScreens.SetupScreen(this.navigator, this.userPrefs, this.scopeHolder, composer, iUpdateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = c0.f_2.I(1);
                GlassesScreensKt.DeviceSetupScreen(this.navigator, this.userPrefs, this.scopeHolder, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
