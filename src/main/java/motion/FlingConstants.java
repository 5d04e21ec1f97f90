/*
 * Computes once, at class load, ln(0.78)/ln(0.9), about 2.358, the ratio FlingCalculator builds
 * its exponents from.
 */
package motion;

public abstract class FlingConstants {
    public static final float decelerationRate;

    static {
        decelerationRate = (float) (Math.log(0.78d) / Math.log(0.9d));
    }
}
