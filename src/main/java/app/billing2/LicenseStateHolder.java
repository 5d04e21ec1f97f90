/*
 * Exposes one eagerly shared boolean StateFlow that is true when either the BillingManager pro
 * flag or the MembershipManager plan flag is true. The two flows are combined with the settings
 * flow through OrFlagsFunction, which builds its result from the two booleans alone.
 */
package app.billing2;

import app.settings.SettingsStore;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class LicenseStateHolder {
    public final StateFlow<Boolean> state;

    public LicenseStateHolder(BillingManager ribReceiver, MembershipManager repository, SettingsStore dataStoreHolder, CoroutineScope compositeDisposableHolder) {
        StateFlow<Boolean> flowHolder = ribReceiver.getProStateFlow();
        StateFlow<Boolean> flowHolder2 = repository.getPlanFlow();
        Flow combine = FlowKt.combine(flowHolder, flowHolder2, dataStoreHolder.getSettings(), new OrFlagsFunction(4, null));
        SharingStarted started = SharingStarted.Companion.getEagerly();
        // Seeds the state with the current OR of both flows, so readers get a real value before
        // the combined flow first emits.
        Object value = Boolean.valueOf(flowHolder2.getValue().booleanValue() || flowHolder.getValue().booleanValue());
        this.state = FlowKt.stateIn(combine, compositeDisposableHolder, started, value);
    }
}
