/*
 * Channel-flow operator that collects the upstream flow straight into the given collector.
 * Context, capacity and overflow policy are left to the ChannelFlowOperator base.
 */
package h7;

public final class k_2 extends kotlinx.coroutines.flow.internal.ChannelFlowOperator {

    public k_2(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflow, int mask) {
        // Default-argument constructor. Mask bit 2 substitutes EmptyCoroutineContext, bit 4
        // substitutes capacity -3 and bit 8 substitutes SUSPEND. Example: mask 6 resets context
        // and capacity but keeps the given overflow.
        this(flow, (mask & 2) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : overflow);
    }

    @Override
    public final kotlinx.coroutines.flow.internal.ChannelFlow create(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflow) {
        // Rebuilds the operator around the same upstream with new settings.
        return new k_2(this.flow, context, capacity, overflow);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow dropChannelOperators() {
        // Once the channel operators are dropped, only the plain upstream remains.
        return this.flow;
    }

    @Override
    public final Object flowCollect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object collect = this.flow.collect(collector, continuation);
        // The suspension marker is returned as is; any finished result is reported as Unit.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }

    public k_2(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflow) {
        super(flow, context, capacity, overflow);
    }
}
