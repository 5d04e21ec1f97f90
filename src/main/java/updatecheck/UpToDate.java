/*
 * Result of an update check when the server's version code is not above this build's. Every
 * instance equals every other and shares one fixed hash.
 */
package updatecheck;

public final class UpToDate extends UpdateCheckResult {
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UpToDate)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 1446820612;
    }

    public final String toString() {
        return "UpToDate(versionName=1.13.3)";
    }
}
