/*
 * Defers manager.requestMtu for a fixed gatt and requested mtu as a suspend function of a scope,
 * returning its result unchanged.
 */
package app.gatt

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CoroutineScope

class RequestMtuCoroutine(
    private val manager: GattManager,
    private val gatt: BluetoothGatt,
    private val mtu: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = manager.requestMtu(gatt, mtu)
}
