/*
 * Compatibility values whose numbers DwaStatus stores; reading back any other stored number gives
 * UNRECOGNIZED.
 */
package session;

public enum DwaCompatibility implements com.google.protobuf.Internal.EnumLite {
    DWA_COMPATIBILITY_UNSPECIFIED(0),
    DWA_COMPATIBILITY_IN_RANGE(1),
    DWA_COMPATIBILITY_OUT_OF_STU_RANGE(2),
    /**
     * Setters reject this value with an IllegalArgumentException.
     */
    UNRECOGNIZED(-1);
    
    public final int number;

    private DwaCompatibility(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
