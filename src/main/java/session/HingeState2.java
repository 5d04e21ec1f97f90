/*
 * Hinge states with their stored ints; DeviceState.setHingeState throws IllegalArgumentException
 * when given UNRECOGNIZED, whose number is -1.
 */
package session;

public enum HingeState2 implements com.google.protobuf.Internal.EnumLite {
    HINGE_STATE_UNKNOWN(0),
    HINGE_STATE_CLOSED(1),
 
    HINGE_STATE_OPEN(2),
    UNRECOGNIZED(-1);
    public final int number;
    HingeState2(int n) {
        this.number = n;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
