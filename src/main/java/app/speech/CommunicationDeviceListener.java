/*
 * Passes each system report of a new communication audio device on to the owning AudioRouter's
 * reroute, without handing over the device itself.
 */
package app.speech;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class CommunicationDeviceListener implements AudioManager.OnCommunicationDeviceChangedListener {

    public final AudioRouter owner;

    public CommunicationDeviceListener(AudioRouter owner) {
        this.owner = owner;
    }

    @Override // android.media.AudioManager.OnCommunicationDeviceChangedListener
    public final void onCommunicationDeviceChanged(AudioDeviceInfo device) {
        this.owner.reroute();
    }
}
