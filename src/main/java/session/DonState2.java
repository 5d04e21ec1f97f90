/*
 * Don states paired with the int DeviceState stores; getDonState turns stored ints outside 0–2
 * into UNRECOGNIZED.
 */
package session;

public enum DonState2 implements com.google.protobuf.Internal.EnumLite {
    DON_STATE_UNKNOWN(0),
    DON_STATE_DOFFED(1),
    DON_STATE_DONNED(2),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    DonState2(int value) {
        this.number = value;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
