package app.gatt

import android.bluetooth.BluetoothGatt
import app.result.Outcome
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/** The events a connection waits on: a session's [GattSession.events]. */
typealias GattTarget = Flow<Outcome<GattEvent, GattError>>

/** The GATT operations, each answering when its event (or an error) arrives. */
interface GattManager {
    suspend fun bindTarget(gatt: BluetoothGatt, target: GattTarget): Outcome<BluetoothGatt, Any>

    suspend fun discoverServices(gatt: BluetoothGatt): Outcome<Unit, Any>

    suspend fun requestMtu(gatt: BluetoothGatt, mtu: Int): Outcome<Int, Any>

    suspend fun readCharacteristic(gatt: BluetoothGatt, serviceUuid: UUID, characteristicUuid: UUID): Outcome<ByteArray, Any>
}
