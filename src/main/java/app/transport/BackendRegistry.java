/*
 * Lazily creates and caches one transport Backend per name. Under the instance lock,
 * getOrCreateBackend asks FactoryRegistry for a CctBackendFactory by name on the first request. It
 * then builds the backend from the stored context and clocks plus that name, and returns the
 * cached one on later calls.
 */
package app.transport;

import android.content.Context;
import app.data.FactoryRegistry;
import com.google.android.datatransport.cct.CctBackendFactory;
import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends;
    public final FactoryRegistry factoryRegistry;
    public final BackendOptions options;

    public BackendRegistry(Context context, BackendOptions backendOptions) {
        FactoryRegistry factoryRegistry = new FactoryRegistry(context);
        HashMap<String, Backend> hashMap = new HashMap<>();
        this.backends = hashMap;
        this.factoryRegistry = factoryRegistry;
        this.options = backendOptions;
    }

    public final Backend getOrCreateBackend(String str) {
        Backend backend;
        synchronized (this) {
            if (!this.backends.containsKey(str)) {
                CctBackendFactory factory = this.factoryRegistry.getFactory(str);
                // An unknown name returns null and caches nothing, so a later call asks the
                // registry again.
                if (factory == null) {
                    return null;
                }
                BackendOptions backendOptions = this.options;
                this.backends.put(str, factory.create(new BackendConfig(backendOptions.context, backendOptions.uptimeClock, backendOptions.wallClock, str)));
            }
            backend = (Backend) this.backends.get(str);
        }
        return backend;
    }
}
