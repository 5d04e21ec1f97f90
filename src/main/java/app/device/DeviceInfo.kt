package app.device

import app.glasses.GlassesManager
import com.meta.wearable.dat.core.session.DeviceSessionState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The glasses as the wake-phrase listener sees them. */
class DeviceInfo(private val glasses: GlassesManager) {
    /** The glasses' session runs, so their microphone can hear the wake phrase. */
    fun isReady(): Boolean = glasses.sessionState.value == DeviceSessionState.STARTED

    /** A hands-free session needs glasses to answer on. */
    fun isSupported(): Boolean = glasses.deviceFlow.value != null

    /** The glasses the listener serves. */
    val target: DeviceInfo get() = this

    /** The glasses' session is starting. */
    val connecting: StateFlow<Boolean> = glasses.sessionState
        .map { it == DeviceSessionState.STARTING }
        .stateIn(glasses.scope, SharingStarted.Eagerly, false)
}
