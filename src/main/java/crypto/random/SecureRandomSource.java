/*
 * Adapts a given SecureRandom to RandomGenerator: getRandom hands back the stored object, so each
 * nextInt2 value is drawn from it.
 */
package crypto.random;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomSource extends RandomGenerator implements Serializable  {

    public final SecureRandom secureRandom;

    public SecureRandomSource(SecureRandom random) {
        super(0);
        this.secureRandom = random;
    }

    @Override
    public final Random getRandom() {
        return this.secureRandom;
    }
}
