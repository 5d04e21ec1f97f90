/*
 * Function1 adapter carrying a UUID that passes its argument, with that UUID, to one of two
 * relay-PSM parsing helpers.
 */
package com.meta.wearable.acdc.sdk.socketfactory.ble;

import kotlin.Pair;

import gatt.GattEvent;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class ReadRelayPsmFunction implements Function1 {
    public final int lambdaId;
    public final UUID uuid;

    public ReadRelayPsmFunction(UUID uuid, int i) {
        this.lambdaId = i;
        this.uuid = uuid;
    }

    @Override
    public final Object invoke(Object obj) {
        // lambdaId selects which of the two lambda bodies this instance runs
        switch (this.lambdaId) {
            case 0:
                // Id 0 requires the argument to be a Kotlin Pair, or the cast throws
                // ClassCastException.
                return GattHandler$readAndParseRelayPsm$3.applyToPair(this.uuid, (Pair) obj);
            default:
                // Any other id treats the argument as a GattEvent, and a mismatched type fails the
                // cast.
                return GattHandler$readAndParseRelayPsm$3.applyToEvent(this.uuid, (GattEvent) obj);
        }
    }
}
