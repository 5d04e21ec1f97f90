package h7;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    /**
     * Transient, so the collector is left out if the exception is serialized.
     */
    public final transient kotlinx.coroutines.flow.FlowCollector e;

    public a_2(kotlinx.coroutines.flow.FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.e = collector;
    }

    // The stack trace carries no information here, so it is left empty.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
