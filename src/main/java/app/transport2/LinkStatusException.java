package app.transport2;

import com.google.android.gms.common.api.Status;

public class LinkStatusException extends Exception {
    /** Message is the status code, a colon and the status message (empty if absent). */
    public LinkStatusException(Status status) {
        // Without a status message the message ends in a colon and a space, e.g. code 7 gives "7: ".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
    }

    public LinkStatusException() {
    }

    public LinkStatusException(String str) {
        super(str);
    }

    public LinkStatusException(Throwable cause) {
        super(cause);
    }
}
