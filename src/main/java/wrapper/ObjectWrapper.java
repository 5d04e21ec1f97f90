package wrapper;

import com.google.android.gms.internal.play_billing.RemoteInterfaceStub;

public final class ObjectWrapper extends RemoteInterfaceStub {
    public final Object wrapped;

    public ObjectWrapper(Object obj) {
        // Wraps any object under the IObjectWrapper descriptor; the value is stored as given.
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = obj;
    }
}
