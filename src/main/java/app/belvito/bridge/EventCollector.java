/*
 * Reacts to values emitted by app state flows, with the int i fixed at construction deciding how
 * each value is read and what follows. Most kinds send an analytics event through the owner's
 * tracker when the value reaches a given state, kind 7 copies a flag into GlassesSessionService
 * and requests the service start, and kind 8 refreshes GlassesWidget. Every branch returns
 * Unit.INSTANCE without suspending, so emit never holds up the flow it collects.
 */
package app.belvito.bridge;

import ca.weltatec.belvito.glasses.GlassesSessionService;

import com.meta.wearable.dat.core.session.DeviceSessionState;

import app.export.RecordingState;

import app.glasses.GlassesServiceStarter;

import app.billing2.DetailsModel;

import app.recording.RecordingStatus;

import app.preview.SessionStatus;

import ca.weltatec.belvito.entry.GlassesWidget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector {
    public final int i;
    public final AppViewModel owner;

    public EventCollector(AppViewModel appViewModel, int i) {
        this.i = i;
        this.owner = appViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The value is cast to the type its kind expects, so a value of another type throws
        // ClassCastException, and a null Boolean in kinds 2, 3 and 7 throws NullPointerException
        // on unboxing.
        switch (this.i) {
            case 0:
                // A null string means no error and nothing is tracked; any non-null string, even
                // an empty one, logs the glasses_error step through trackOnce.
                if (((String) obj) != null) {
                    this.owner.analytics.trackOnce("setup_step", "glasses_error");
                }
                return Unit.INSTANCE;
            case 1:
                if (((DetailsModel) obj).active) {
                    this.owner.analytics.trackOnce("unlock_result", "active");
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    this.owner.analytics.track("feature_used", "livelook");
                }
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    this.owner.analytics.track("feature_used", "translate");
                }
                return Unit.INSTANCE;
            case 4:
                if (((RecordingStatus) obj) == RecordingStatus.RECORDING) {
                    this.owner.analytics.track("feature_used", "notes");
                }
                return Unit.INSTANCE;
            case 5:
                if (((RecordingState) obj) == RecordingState.RECORDING) {
                    this.owner.analytics.track("feature_used", "record");
                }
                return Unit.INSTANCE;
            case 6:
                if (((SessionStatus) obj) == SessionStatus.LIVE) {
                    this.owner.analytics.track("feature_used", "stream");
                }
                return Unit.INSTANCE;
            case 7:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The static flag is written for both true and false values, before
                // startServiceIfNeeded runs, and the start request is made either way.
                GlassesSessionService.isCapturing = booleanValue;
                GlassesServiceStarter.INSTANCE.startServiceIfNeeded(this.owner.app);
                return Unit.INSTANCE;
            case 8:
                // The emitted value is ignored; each emission just triggers updateAll.
                GlassesWidget.updateAll(this.owner.app);
                return Unit.INSTANCE;
            // Any kind other than 0 to 8 lands here and expects a DeviceSessionState.
            default:
                if (((DeviceSessionState) obj) == DeviceSessionState.STARTED) {
                    this.owner.analytics.trackOnce("setup_step", "glasses_connected");
                }
                return Unit.INSTANCE;
        }
    }
}
