/*
 * Composes ProviderDetailScreen with the captured NavHostController, PaddingValues and AiProvider
 * when Compose invokes it with a Composer. Both variants make the same call. The second invoke
 * argument is ignored, and the changed flags always come from 1 through updateChangedFlags.
 */
package app.setup;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.anthropic.AiProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessActionHandler
implements Function2 {
    public final int variant;
    public final AiProvider tracker;
    public final NavHostController sheet;
    public final PaddingValues settings;

    /**
     * Parameters bind in order: navController goes to sheet, paddingValues1 goes to settings, and
     * paddingValues2, an AiProvider, goes to tracker. The last int becomes the variant.
     */
    public ProcessActionHandler(NavHostController navController, PaddingValues paddingValues1, AiProvider paddingValues2, int n, int n2) {
        this.variant = n2;
        this.sheet = navController;
        this.settings = paddingValues1;
        this.tracker = paddingValues2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        NavHostController navController;
        PaddingValues paddingValues1;
        Composer composer = (Composer)object;
        switch (this.variant) {
            case 0: {
                Composer composer2 = composer;
                // The flags come from the constant 1 rather than from the caller, so the detail
                // screen receives the same flags on every invocation.
                int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
                navController = this.sheet;
                paddingValues1 = this.settings;
                AiProvider aiProvider = this.tracker;
                ProviderSetup.ProviderDetailScreen(navController, paddingValues1, aiProvider, composer2, n2);
                break;
            }
            default: {
                Composer composer3 = composer;
                int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
                navController = this.sheet;
                paddingValues1 = this.settings;
                AiProvider aiProvider = this.tracker;
                ProviderSetup.ProviderDetailScreen(navController, paddingValues1, aiProvider, composer3, n2);
            }
        }
        return Unit.INSTANCE;
    }
}
