package app.gatt

/** What a GATT connection reports through its session. */
sealed class GattEvent

object ConnectionEstablished : GattEvent()

data class DisconnectedEvent(val reason: Int) : GattEvent()

data class MtuChanged(val mtu: Int) : GattEvent()

data class PhyUpdateEvent(val txPhy: Int, val rxPhy: Int) : GattEvent()
