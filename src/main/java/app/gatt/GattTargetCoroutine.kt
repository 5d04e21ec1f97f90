/*
 * Runs manager.bindTarget for a fixed gatt and target as a suspend function of a scope, returning
 * its result unchanged.
 */
package app.gatt

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.CoroutineScope

class GattTargetCoroutine(
    private val manager: GattManager,
    private val gatt: BluetoothGatt,
    private val target: GattTarget
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = manager.bindTarget(gatt, target)
}
