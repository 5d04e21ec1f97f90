/*
 * A four-argument suspend lambda that picks the text to show from a device type, a text resource
 * and whether a display is available. Each invoke copies its arguments into a fresh instance and
 * runs it at once. The result is computed without suspending.
 */
package app.speech;


import ca.weltatec.belvito.R;
import app.settings.DeviceType2;
import app.locale2.TextResource;
import app.locale2.ResourceText;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ModeSelector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public DeviceType2 mode;
    public TextResource state;
    public boolean hasDisplay;

    public ModeSelector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object deviceType, Object text, Object displayAvailable, Object completion) {
        boolean booleanValue = ((Boolean) displayAvailable).booleanValue();
        Continuation continuation = (Continuation) completion;
        // A new instance per call keeps the three captured values separate between calls.
        ModeSelector modeSelector = new ModeSelector(4, continuation);
        modeSelector.mode = (DeviceType2) deviceType;
        modeSelector.state = (TextResource) text;
        modeSelector.hasDisplay = booleanValue;
        return modeSelector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DeviceType2 deviceType2 = this.mode;
        TextResource textResource = this.state;
        boolean displayAvailable = this.hasDisplay;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only GLASSES with no display swaps in the glasses_display_needed message. For example,
        // GLASSES with hasDisplay=false gives that message, while GLASSES with true, or any other
        // type, returns the given text unchanged.
        return deviceType2 == DeviceType2.GLASSES && !displayAvailable ? new ResourceText(R.string.glasses_display_needed) : textResource;
    }
}
