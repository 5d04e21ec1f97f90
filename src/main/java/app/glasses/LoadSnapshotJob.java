/*
 * Holds the saved state of a suspended ThermalStateCollector.handleThermalState call, in fields
 * that survive the suspension. invokeSuspend hands this frame back to that method when the call
 * resumes.
 */
package app.glasses;

import ca.weltatec.belvito.BelvitoApp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadSnapshotJob extends ContinuationImpl {
    public final ThermalStateCollector owner;
    public LoadSnapshot snapshot;
    public BelvitoApp app;
    public int state;
    public int count;
    public Object result;

    public LoadSnapshotJob(ThermalStateCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit in state lets the re-entered call tell a resume from a first entry.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleThermalState(null, this);
    }
}
