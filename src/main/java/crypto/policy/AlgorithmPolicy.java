/*
 * Contract for deciding whether a set of cryptographic primitives may be used with a key, an
 * algorithm name with parameters, or all of these together.
 */
package crypto.policy;

import java.security.AlgorithmParameters;
import java.security.Key;
import java.util.Set;

public interface AlgorithmPolicy {
    boolean permits(Set<CryptoPrimitive> primitives, Key key);

    boolean permits(
            Set<CryptoPrimitive> primitives,
            String algorithm,
            AlgorithmParameters parameters);

    boolean permits(Set<CryptoPrimitive> primitives, String algorithm, Key key, AlgorithmParameters parameters);
}
