package app.glasses

import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier

/**
 * The glasses' state as one record, as the SDK's flows last reported it (see DevicesCollector.kt
 * and the collectors beside it); GlassesManager keeps it in [GlassesManager.uiState].
 */
data class GlassesUiState(
    val devices: Set<DeviceIdentifier> = emptySet(),
    val info: Device? = null,
    val isConnected: Boolean = false,
    val statusText: String = "",
    val lastActionError: Err? = null,
    val registrationState: String = "",
    val isRegistered: Boolean = false,
    val isSessionActive: Boolean = false,
    val isStreaming: Boolean = false,
)

/** The last glasses action that failed. */
sealed interface Err {
    data class RegisterFailed(val message: String) : Err
}
