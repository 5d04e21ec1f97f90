/*
 * Event carrying the UUID of a read characteristic and the bytes read.
 */
package app.gatt

import java.util.UUID

data class OnCharacteristicRead(
    val characteristicUUID: UUID,
    val value: ByteArray,
) : GattEvent()
