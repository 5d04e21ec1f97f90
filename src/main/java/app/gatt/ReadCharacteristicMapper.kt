/*
 * Turns the raw input of a characteristic read into an Outcome whose boolean marks success. Mode 0
 * treats the input as a GattEvent, and any other mode treats it as a GattError.
 */
package app.gatt

import app.logging.logger
import app.result.Outcome
import java.util.UUID

class ReadCharacteristicMapper(
    private val characteristicUuid: UUID,
    // 0 maps a GATT event, any other value maps a read error
    private val mode: Int
) : (Any?) -> Outcome<Any?, Any?> {

    override fun invoke(input: Any?): Outcome<Any?, Any?> = when (mode) {
        // A disconnect fails with DisconnectReason.Unknown; any other event is cast to
        // OnCharacteristicRead.
        0 -> when (val event = input as GattEvent) {
            is DisconnectedEvent -> {
                logger.w("GattReader2", "readCharacteristic: GATT disconnected while reading characteristicUUID=$characteristicUuid")
                Outcome(DisconnectReason.Unknown, false)
            }

            else -> {
                val read = event as OnCharacteristicRead
                val value = read.value
                val uuid = read.characteristicUUID

                // A read of another characteristic fails with EmptyValue, so only a matching UUID
                // returns its value as a success.
                if (uuid == characteristicUuid) {
                    logger.i(
                        "GattReader2",
                        "readCharacteristic: success for characteristicUUID=$characteristicUuid, valueSize=${value.size}"
                    )
                    Outcome(value, true)
                } else {
                    logger.w("GattReader2", "readCharacteristic: UUID mismatch expected=$characteristicUuid, got=$uuid")
                    Outcome(EmptyValue, false)
                }
            }
        }

        else -> {
            // A nonzero mode, such as 1, passes the error through unchanged as a failure.
            val error = input as GattError
            logger.w("GattReader2", "readCharacteristic: failed with error=$error for characteristicUUID=$characteristicUuid")
            Outcome(error, false)
        }
    }
}
