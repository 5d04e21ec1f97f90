/*
 * Forwards each nextInt2 call to the shared provider that RandomProvider chose at class load.
 */
package crypto.random;

import java.io.Serializable;

public final class SharedRandomSource extends RandomProvider implements Serializable {
    
    @Override
    public final int nextInt2(int bound) {
        return provider.nextInt2(bound);
    }
}
