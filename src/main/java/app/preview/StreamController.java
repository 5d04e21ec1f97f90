/*
 * Keeps a stream session's status, error text, retry and attempt counts, busy flag and latency as
 * mutable state flows, each exposed read-only. It also owns the session's resources: the
 * collection job, pending jobs, the RTMP publisher, the texture surface and the connection guard.
 * failWith records a message and then tears down into ERROR, and IdleTimeoutAction tears down into
 * IDLE, both through shutdown. The volatile closing flag and generationCounter are read by those
 * timeouts, so stale or overlapping teardowns are skipped.
 */
package app.preview;

import android.app.Application;

import app.glasses.GlassesManager;

import app.settings.SecureStore;
import app.settings.SettingsStore;

import app.billing2.LicenseStateHolder;

import app.rtmp.RtmpPublisher;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the state of a stream session as state flows and tears the session
 * down again.
 */
@SuppressWarnings("unchecked")
public final class StreamController {

    // Observable state: each mutable flow is paired with a read-only view of it
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(SessionStatus.IDLE);
    public final StateFlow stateFlow = FlowKt.asStateFlow(state);
    public final MutableStateFlow<String> errorMessage = StateFlowKt.MutableStateFlow(null);
    public final StateFlow errorMessageFlow = FlowKt.asStateFlow(errorMessage);
    public final MutableStateFlow retryCount = StateFlowKt.MutableStateFlow(0);
    public final StateFlow retryCountFlow = FlowKt.asStateFlow(retryCount);
    public final MutableStateFlow attemptCount = StateFlowKt.MutableStateFlow(0);
    public final StateFlow attemptCountFlow = FlowKt.asStateFlow(attemptCount);
    public final MutableStateFlow busy = StateFlowKt.MutableStateFlow(false);
    public final StateFlow busyFlow = FlowKt.asStateFlow(busy);
    public final MutableStateFlow latencyMs = StateFlowKt.MutableStateFlow(0L);
    public final StateFlow latencyMsFlow = FlowKt.asStateFlow(latencyMs);

    // Live streaming is for members: the start task refuses it while the licence is not in force.
    public Function0 onCancel;

    public final Application app;
    public final GlassesManager settings;
    public final SettingsStore repository;
    public final SecureStore preferences;
    public final LicenseStateHolder timeouts;
    public final CoroutineScope scope;
    /**
     * Jobs held here are cancelled and the list is emptied by shutdown.
     */
    public final ArrayList pending = new ArrayList();
    public TextureSurface pipe;
    public RtmpPublisher connection;
    public Job collectJob;
    public boolean reconnecting;
    public long backoffMs;
    public volatile boolean closing;
    public volatile long generationCounter;
    public ConnectionGuard guard;
    public StreamInfo info;

    public StreamController(Application app, GlassesManager settings, SettingsStore repository, SecureStore preferences, LicenseStateHolder timeouts, CoroutineScope scope) {
        this.app = app;
        this.settings = settings;
        this.repository = repository;
        this.preferences = preferences;
        this.timeouts = timeouts;
        // The lambda reads the licence holder's state each time it is invoked, so callers see the
        // current value rather than one captured at construction.
        this.onCancel = () -> timeouts.state.getValue();
        this.scope = scope;
    }

    // -------------------------------------------------------------------------

    public static final void failWith(StreamController streamController, String message) {
        // The message is set first, so by the time state turns ERROR, errorMessage already holds
        // the reason.
        streamController.errorMessage.setValue(message);
        streamController.shutdown(SessionStatus.ERROR);
    }

    /**
     * Cancels the collection and pending jobs, releases the publisher, the
     * surface and the guard, and moves to the given status. Calls made while a
     * shutdown is already running are ignored. Bumping [generationCounter]
     * turns idle timeouts created before this call into no-ops.
     */
    public final void shutdown(SessionStatus status) {
        // A call made while another shutdown is running returns at once; the flag is reset only at
        // the end of the teardown.
        if (closing) return;
        closing = true;
        // Incrementing here invalidates every IdleTimeoutAction that captured an older value, even
        // one that resumes after this shutdown has finished.
        generationCounter = generationCounter + 1;

        Job job = collectJob;
        if (job != null) {
            job.cancel(null);
        }
        collectJob = null;
        ArrayList jobs = pending;

        // The size is read once, the jobs are cancelled in insertion order, and the list is
        // cleared only after all of them have been cancelled.
        int size = jobs.size();
        for (int i = 0; i < size; i++) {
            ((Job) jobs.get(i)).cancel(null);
        }
        pending.clear();

        // Each release step has its own try, so a throw from stopping the publisher does not skip
        // detaching the surface or resetting the guard. The createFailure result is dropped, so
        // the error is swallowed.
        try {
            if (connection != null) connection.stop();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        connection = null;
        try {
            if (pipe != null) {
                pipe.detachSurface();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        try {
            // The guard object may still be held by the publishing attempt, so its flags are
            // cleared in place before the field is dropped; volatile streaming lets the other side
            // see false.
            if (guard != null) {
                guard.streaming = false;
                guard.audioSink = null;
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        pipe = null;
        guard = null;
        // A disconnect is scheduled only if a reconnect was in progress; the reconnect flag and
        // backoff are then reset for the next session.
        if (reconnecting) {
            settings.scheduleDisconnect();
        }
        reconnecting = false;
        backoffMs = 0L;
        // Only attemptCount is reset; retryCount, errorMessage and latencyMs keep their last
        // values.
        attemptCount.setValue(0);
        // The new status is published after every resource has been released, so observers of the
        // state flow see it only once teardown is done.
        state.setValue(status);

        // Reset last, so a later call can tear down the next session.
        closing = false;
    }
}
