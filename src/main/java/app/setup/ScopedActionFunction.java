/*
 * Function2 called with a Composer and an int that draws one of two setup screens chosen by mode.
 * Mode 0 draws ChatScreens.setupScreen, and any other value draws the device setup screen. Both
 * get the same stored navigator, padding values and shared flow.
 */
package app.setup;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.flow.SharedFlow;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedActionFunction implements Function2 {
    public final NavHostController navigator;
    public final int mode;
    public final SharedFlow scopeHolder;
    /**
     * Padding values handed unchanged to whichever screen is drawn.
     */
    public final PaddingValues userPrefs;

    public ScopedActionFunction(NavHostController navigator, PaddingValues userPrefs, SharedFlow scopeHolder, int i, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.userPrefs = userPrefs;
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Flags for the callee come from updateChangedFlags(1), not from the second
                // argument. That argument is only unboxed, so a non-Number value throws
                // ClassCastException.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatScreens.INSTANCE.setupScreen(this.navigator, this.userPrefs, this.scopeHolder, composer, iUpdateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                GlassesScreensKtKt.DeviceSetupScreen(this.navigator, this.userPrefs, this.scopeHolder, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
