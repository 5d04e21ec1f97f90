/*
 * Stateless flow collector shared through INSTANCE. It logs each emitted VoiceInvocationError as a
 * warning under the tag GlassesManager and returns Unit without suspending.
 */
package app.glasses;

import android.util.Log;
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VoiceErrorLogger implements FlowCollector {
    public static final VoiceErrorLogger INSTANCE = new VoiceErrorLogger();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // An item that is not a VoiceInvocationError fails the cast with ClassCastException.
        Log.w("GlassesManager", "Voice invocation error: " + ((VoiceInvocationError) obj).getDescription());
        return Unit.INSTANCE;
    }
}
