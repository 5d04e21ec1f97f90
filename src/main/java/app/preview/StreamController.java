package app.preview;

import ca.weltatec.belvito.BelvitoApp;

import app.glasses.GlassesManager;

import app.settings.DefaultValueProvider;
import app.settings.SecureStore;

import app.billing2.LicenseStateHolder;

import app.fonts.FontRepository;

import app.rtmp.RtmpPublisher;

import g7.Q_2;
import g7.W;
import g7.j0_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Holds the state of a stream session as state flows and tears the session
 * down again.
 */
@SuppressWarnings("unchecked")
public final class StreamController {

    // Observable state: each mutable flow is paired with a read-only view of it
    public final j0_2 state = W.c(SessionStatus.IDLE);
    public final Q_2 stateFlow = W.f(state);
    public final j0_2 errorMessage = W.c(null);
    public final Q_2 errorMessageFlow = W.f(errorMessage);
    public final j0_2 retryCount = W.c(0);
    public final Q_2 retryCountFlow = W.f(retryCount);
    public final j0_2 attemptCount = W.c(0);
    public final Q_2 attemptCountFlow = W.f(attemptCount);
    public final j0_2 busy = W.c(false);
    public final Q_2 busyFlow = W.f(busy);
    public final j0_2 latencyMs = W.c(0L);
    public final Q_2 latencyMsFlow = W.f(latencyMs);

    public Function0 onCancel = new DefaultValueProvider(19);

    public final BelvitoApp app;
    public final GlassesManager settings;
    public final FontRepository repository;
    public final SecureStore preferences;
    public final LicenseStateHolder timeouts;
    public final i7.d_2 scope;
    /**
     * Jobs in here are cancelled and the list emptied by every shutdown.
     */
    public final ArrayList pending = new ArrayList();
    public TextureSurface pipe;
    public RtmpPublisher connection;
    public d7.z0_2 collectJob;
    public boolean reconnecting;
    public long backoffMs;
    public volatile boolean closing;
    /**
     * Raised by one on each shutdown. Idle timeouts compare it with the value they were created
     * with.
     */
    public volatile long generationCounter;
    public ConnectionGuard guard;

    public StreamController(BelvitoApp app, GlassesManager settings, FontRepository repository, SecureStore preferences, LicenseStateHolder timeouts, i7.d_2 scope) {
        this.app = app;
        this.settings = settings;
        this.repository = repository;
        this.preferences = preferences;
        this.timeouts = timeouts;
        this.scope = scope;
    }

    // -------------------------------------------------------------------------

    public static final void failWith(StreamController streamController, String message) {
        // The message is set before the shutdown, so by the time the status turns ERROR the
        // message is already in place.
        streamController.errorMessage.k(null, message);
        streamController.shutdown(SessionStatus.ERROR);
    }

    /**
     * Cancels the collection and pending jobs, releases the publisher, the
     * surface and the guard, and moves to the given status. Calls made while a
     * shutdown is already running are ignored. Bumping [generationCounter]
     * turns idle timeouts created before this call into no-ops.
     */
    public final void shutdown(SessionStatus status) {
        // A call made while a shutdown is running returns here and changes nothing, not even the
        // status.
        if (closing) return;
        closing = true;
        // Raised before any teardown step, so an idle timeout that fires during or after this call
        // no longer matches and does nothing.
        generationCounter = generationCounter + 1;

        d7.r0_2 job = collectJob;
        if (job != null) {
            job.f(null);
        }
        collectJob = null;
        ArrayList jobs = pending;

        int size = jobs.size();
        for (int i = 0; i < size; i++) {
            ((d7.j0_2) jobs.get(i)).f(null);
        }
        pending.clear();

        // Each release step has its own try, so a failure stopping the publisher does not skip
        // releasing the surface or the guard.
        try {
            if (connection != null) connection.stop();
        } catch (Throwable e) {
            r4.a_2.m(e);
        }

        connection = null;
        try {
            if (pipe != null) {
                pipe.detachSurface();
            }
        } catch (Throwable e) {
            r4.a_2.m(e);
        }

        try {
            if (guard != null) {
                guard.closing = false;
                guard.session = null;
            }
        } catch (Throwable e) {
            r4.a_2.m(e);
        }

        pipe = null;
        guard = null;
        // A disconnect is scheduled only when a reconnect was under way. The flag is reset right
        // after, either way.
        if (reconnecting) {
            settings.scheduleDisconnect();
        }
        reconnecting = false;
        backoffMs = 0L;
        // The attempt count is reset and the status published only after every resource is
        // released, so observers see the new status with nothing still held.
        attemptCount.k(null, 0);
        state.k(null, status);

        closing = false;
    }
}
