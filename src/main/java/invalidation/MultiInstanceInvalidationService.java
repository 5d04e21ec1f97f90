/*
 * Binder interface that broadcasts table names tagged with an instance id.
 */
package invalidation;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcast(int instanceId, String[] tables);
}
