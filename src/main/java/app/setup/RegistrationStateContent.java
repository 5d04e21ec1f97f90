/*
 * Compose content lambda that draws the registration page from a RegistrationState, four booleans
 * and five callbacks held since construction, rebuilding the page from these stored values on
 * every call.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import com.meta.wearable.dat.core.types.RegistrationState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Passes every captured value to SetupPages.registrationPage in the same order the constructor takes them.
 */
public final class RegistrationStateContent implements Function2 {
    public final RegistrationState registrationState;
    public final boolean isConnected;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final Function0 onDismiss;

    /**
     * The trailing int is not stored; the other ten arguments map one to one onto the fields.
     */
    public RegistrationStateContent(RegistrationState registrationState, boolean isConnected, boolean isEnabled, boolean isSelected, boolean isExpanded, Function0 onStart, Function0 onStop, Function0 onRetry, Function0 onRefresh, Function0 onDismiss, int i) {
        this.registrationState = registrationState;
        this.isConnected = isConnected;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags int is ignored, and updateChangedFlags(1) sets the force bit so
        // registrationPage runs in full, followed by a fixed 0. The four booleans and five
        // callbacks share types and are taken by position, so a swap compiles silently; keep this
        // list in step with registrationPage's parameters.
        SetupPages.INSTANCE.registrationPage(this.registrationState, this.isConnected, this.isEnabled, this.isSelected, this.isExpanded, this.onStart, this.onStop, this.onRetry, this.onRefresh, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
