package invalidation;

/**
 * Single-method source of the v2.d_2 database handle.
 */
public interface DatabaseProvider {
    v2.d_2 getDatabase();
}
