/*
 * Defers a characteristic read, identified by service and characteristic UUID, to
 * manager.readCharacteristic as a suspend function of a scope, returning the manager's untyped
 * result.
 */
package app.gatt

import android.bluetooth.BluetoothGatt
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class ReadCharacteristicCoroutine(
    private val manager: GattManager,
    private val gatt: BluetoothGatt,
    private val serviceUuid: UUID,
    private val characteristicUuid: UUID
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        manager.readCharacteristic(gatt, serviceUuid, characteristicUuid)
}
