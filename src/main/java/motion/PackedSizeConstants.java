package motion;

public abstract class PackedSizeConstants {
    public static final long unspecified;

    static {
        // The same value packed into both 32-bit halves.
        long value = Integer.MIN_VALUE;
        // The mask stops sign extension; the result is 0x8000000080000000.
        unspecified = value & 4294967295L | (value << 32);
    }
}
