/*
 * Builds one LoadSnapshot from a device, an integer reading and a list of four flags, as a
 * suspending four-argument lambda whose body never suspends. invoke copies its arguments into a
 * fresh instance and runs invokeSuspend on it at once, so each call works on its own fields.
 */
package app.glasses;

import com.meta.wearable.dat.core.types.Device;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BuildDeviceSnapshot extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Device device;
    public int thermalValue;
    public List flags;

    public BuildDeviceSnapshot(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Nullable
    @Override
    public Object invoke(@Nullable Object device, @Nullable Object thermalValue, @Nullable Object flags, @Nullable Object completion) {
        BuildDeviceSnapshot result = new BuildDeviceSnapshot(4, (Continuation) completion);
        result.device = (Device) device;
        // Accepts any Number and keeps its int value, so an Integer or a Long both fit; a null
        // argument throws here.
        result.thermalValue = ((Number) thermalValue).intValue();
        result.flags = (List) flags;
        return result.invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // A null device gives a null thermal level. The list needs at least four non-null
        // Booleans, read in order as looking, streaming, recording and replay; a shorter list or a
        // null entry throws.
        return new LoadSnapshot(this.device != null ? this.device.getThermalLevel() : null, this.thermalValue, (Boolean) this.flags.get(0), (Boolean) this.flags.get(1), (Boolean) this.flags.get(2), (Boolean) this.flags.get(3));
    }
}
