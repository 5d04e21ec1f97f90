/*
 * Packages a discoverServices call for a fixed manager and gatt as a suspend function; the scope
 * argument is unused.
 */
package app.gatt

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CoroutineScope

class DiscoverServicesCoroutine(
    private val manager: GattManager,
    private val gatt: BluetoothGatt
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = manager.discoverServices(gatt)
}
