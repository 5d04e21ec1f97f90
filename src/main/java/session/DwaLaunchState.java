/*
 * Launch states whose numbers DwaStatus stores; no constant has number 3, so a stored 3 reads back
 * as UNRECOGNIZED.
 */
package session;

public enum DwaLaunchState implements com.google.protobuf.Internal.EnumLite {
    UNSPECIFIED(0),
    DWA_LAUNCHED(1),
    DWA_NOT_REQUESTED(2),
    DWA_LAUNCH_FAILED(4),
    UNRECOGNIZED(-1);
    
    public final int number;

    private DwaLaunchState(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
