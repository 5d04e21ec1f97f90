/*
 * Wraps GATT-handling lambdas as named singleton function objects under one sealed type. Some
 * objects are predicates that test a GattError code, or test whether an event is a
 * DisconnectedEvent with a given reason. The rest are handlers that log under the shared TAG and
 * turn a service-discovery, MTU or connection result into an Outcome holding a value and a true or
 * false flag.
 */
package app.gatt

import app.logging.GattLog
import app.result.Outcome

private const val TAG = "GattReader2"

/**
 * invoke only forwards to body, so each object can be passed wherever a (T) -> Any is expected;
 * predicates return Boolean and handlers return Outcome through the same Any type.
 */
sealed class ConnectionStep<T>(
    private val body: (T) -> Any,
) : (T) -> Any {
    override fun invoke(p1: T): Any = body(p1)

    object errorCode5 : ConnectionStep<GattError>(
        { it.code == 5 },
    )
    object disconnectedAtStart : ConnectionStep<GattEvent>(
        { it is DisconnectedEvent && it.reason == 0 },
    )
    object errorCode1 : ConnectionStep<GattError>(
        { it.code == 1 },
    )
    object errorCode3 : ConnectionStep<GattError>(
        { it.code == 3 },
    )
    object errorCode4 : ConnectionStep<GattError>(
        { it.code == 4 },
    )
    /**
     * True for reason 0 or 2; reason 1 gives false.
     */
    object disconnectedOrUnknown : ConnectionStep<GattEvent>(
        { it is DisconnectedEvent && it.reason in setOf(2, 0) },
    )
    object errorCode1Alt : ConnectionStep<GattError>(
        { it.code == 1 },
    )
    object discoverServicesResult : ConnectionStep<GattEvent>(
        { event -> run {
            // Only a disconnect counts as failure here; every other event, whatever its type,
            // succeeds with Unit.
            when (event) {
                is DisconnectedEvent -> {
                    GattLog.logger.w(TAG, "discoverServices: GATT disconnected during service discovery")
                    Outcome<Any?, Any?>(Disconnected, false)
                }
                else -> {
                    GattLog.logger.i(TAG, "discoverServices: success")
                    Outcome<Any?, Any?>(Unit, true)
                }
            }
        } },
    )
    object discoverServicesFailure : ConnectionStep<GattError>(
        { it: GattError ->
            GattLog.logger.w(TAG, "discoverServices: failed with error=$it")
            Outcome<Any?, Any?>(it, false)
        },
    )
    object requestMtuResult : ConnectionStep<GattEvent>(
        { event -> run {
            // DisconnectedEvent is checked first; MtuChanged yields its mtu with true, and any
            // other event yields Unsupported with false.
            when (event) {
                is DisconnectedEvent -> {
                    GattLog.logger.w(TAG, "requestMtu: GATT disconnected during MTU negotiation")
                    Outcome<Any?, Any?>(Disconnected, false)
                }

                is MtuChanged -> {
                    GattLog.logger.i(TAG, "requestMtu: negotiated mtu=${event.mtu}")
                    Outcome<Any?, Any?>(event.mtu, true)
                }

                else -> {
                    Outcome<Any?, Any?>(Unsupported, false)
                }
            }
        } },
    )
    object requestMtuFailure : ConnectionStep<GattError>(
        { it: GattError ->
            GattLog.logger.w(TAG, "requestMtu: failed with error=$it")
            Outcome<Any?, Any?>(it, false)
        },
    )
    object waitForConnectionFailure : ConnectionStep<GattError>(
        { replace ->
            GattLog.logger.w(TAG, "waitForConnection: failed with error=$replace")
            Outcome<Any?, Any?>(replace, false) },
    )
}
