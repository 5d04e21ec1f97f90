package app.device;

import app.adapter.DeviceAdapter;
import adapters.ComponentWrapper;
import app.json.Capability;
import app.ui.screens.MessageRequest;
import java.util.Set;

/**
 * Contract for a device session: binding, naming, callbacks, start and disconnect, and status
 * queries.
 */
public interface DeviceSession2 {
    void bind(DeviceAdapter deviceAdapter, Set set);

    void disconnect();

    Set getCapabilities();

    String getId();

    Capability[] getSensors();

    boolean isConnected();

    boolean isEnabled();

    boolean isReady();

    void setCallback(MessageRequest messageRequest);

    void setListener(ComponentWrapper componentWrapper);

    void setName(String str);

    void start();

    int getState();
}
