/*
 * Contract for a device session: it is bound with an IAccountAccessor and a raw Set, then started
 * or disconnected. It reports its id, state and readiness, lists a Feature array through
 * getSensors, and accepts a progress callback and a ComponentWrapper listener.
 */
package app.device;

import com.google.android.gms.common.internal.IAccountAccessor;
import adapters.ComponentWrapper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks;
import java.util.Set;

public interface DeviceSession2 {
    /**
     * The Set is raw, so the element type is not checked at compile time.
     */
    void bind(IAccountAccessor deviceAdapter, Set set);

    void disconnect();

    Set getCapabilities();

    String getId();

    Feature[] getSensors();

    boolean isConnected();

    boolean isEnabled();

    boolean isReady();

    void setCallback(ConnectionProgressReportCallbacks messageRequest);

    void setListener(ComponentWrapper componentWrapper);

    void setName(String str);

    void start();

    int getState();
}
