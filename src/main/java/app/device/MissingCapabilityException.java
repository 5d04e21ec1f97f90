package app.device;

import app.json.Capability;

public final class MissingCapabilityException extends UnsupportedOperationException {
    public final Capability capability;

    public MissingCapabilityException(Capability capability) {
        this.capability = capability;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // Uses the capability's string form. A null capability gives "Missing null".
        return "Missing " + this.capability;
    }
}
