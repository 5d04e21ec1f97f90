/*
 * Flow collector that sends every emitted value into a producer's channel. emit suspends whenever
 * send does, so a full channel holds back the upstream flow.
 */
package h7;

public final class B_2 implements kotlinx.coroutines.flow.FlowCollector {
    public final kotlinx.coroutines.channels.SendChannel e;

    public B_2(kotlinx.coroutines.channels.ProducerScope channel) {
        this.e = channel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation completion) {
        Object result = this.e.send(obj, completion);
        // The suspension marker must be passed up unchanged so that the caller suspends; any other
        // result means the value was sent.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
