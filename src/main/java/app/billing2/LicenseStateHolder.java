package app.billing2;

import app.coroutines.list.CoroutineContextHolder;
import app.data.FontRepository;
import app.flow.EncodedFrame;
import app.flow.ErrorReporter;
import app.flow.FlowHolder;
import app.flow.StartPolicy;
import app.ui.scene.SettingsSource;

public final class LicenseStateHolder {
    public static final Companion Companion = new Companion();
    public final FlowHolder state;

    public LicenseStateHolder(BillingManager ribReceiver, MembershipManager repository, FontRepository dataStoreHolder, CoroutineContextHolder compositeDisposableHolder) {
        FlowHolder flowHolder = ribReceiver.proStateFlow;
        FlowHolder flowHolder2 = repository.planFlow;
        EncodedFrame combine = ErrorReporter.combine(flowHolder, flowHolder2, (SettingsSource) dataStoreHolder.settings, new OrFlagsFunction(4, null));
        // Collection starts at construction rather than waiting for a subscriber.
        StartPolicy started = StartPolicy.Eagerly;
        // The seed uses the same OR rule over the current flow values, so state is correct before
        // the combined flow first emits.
        Object value = Boolean.valueOf(((Boolean) flowHolder2.flow.getValue()).booleanValue() || ((Boolean) flowHolder.flow.getValue()).booleanValue());
        this.state = ErrorReporter.stateIn(combine, compositeDisposableHolder, started, value);
    }
}
