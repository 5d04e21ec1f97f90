/*
 * Wraps one DeveloperModeState, fixed at construction, and exposes it through getSession.
 */
package app.glasses;

public final class SessionHolder {
    public final DeveloperModeState session;

    public SessionHolder(DeveloperModeState session) {
        this.session = session;
    }

    public final DeveloperModeState getSession() {
        return this.session;
    }
}
