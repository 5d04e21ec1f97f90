/*
 * Callback for a successful PHY update: it logs the gatt and dispatches a PhyUpdateEvent carrying
 * the captured txPhy and rxPhy to the session.
 */
package app.gatt

import android.bluetooth.BluetoothGatt
import app.logging.logger

class PhyUpdateSuccessCallback(
    private val gatt: BluetoothGatt,
    private val session: GattSession,
    private val txPhy: Int,
    private val rxPhy: Int
) : () -> Unit {

    override fun invoke() {
        logger.d("GattInterface", "[gatt=$gatt] onPhyUpdate success")

        session.dispatch(PhyUpdateEvent(txPhy, rxPhy))
    }
}
