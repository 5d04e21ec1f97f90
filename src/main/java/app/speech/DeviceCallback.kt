/*
 * Forwards every audio device add or remove callback to the monitor's notifyIfChanged, which
 * judges whether the audio route has really changed.
 */
package app.speech

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

internal class DeviceCallback(
    private val monitor: AudioRouteMonitor,
) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
        monitor.notifyIfChanged()
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        monitor.notifyIfChanged()
    }
}
