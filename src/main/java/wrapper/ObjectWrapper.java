/*
 * Binder stub for IObjectWrapper that holds an arbitrary object.
 */
package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapper extends IObjectWrapper.Stub {
    public final Object wrapped;

    public ObjectWrapper(Object obj) {
        this.wrapped = obj;
    }
}
