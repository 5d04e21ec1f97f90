/*
 * Bases nextInt2 on a java.util.Random supplied by subclasses through getRandom, giving values
 * from 0 up to but excluding bound.
 */
package crypto.random;

import java.util.Random;

public abstract class RandomGenerator extends RandomProvider {

    public RandomGenerator() {
        super(0);
    }

    public abstract Random getRandom();

    @Override
    public final int nextInt2(int bound) {
        // Random.nextInt throws IllegalArgumentException when bound is not positive.
        return getRandom().nextInt(bound);
    }

    /**
     * The int argument is ignored.
     */
    public RandomGenerator(int i) {
        super(0);
    }
}
