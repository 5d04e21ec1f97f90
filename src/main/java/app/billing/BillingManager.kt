/*
 * Acts as a pass-through in three roles: as an easing curve it returns the fraction unchanged, as
 * a text transformation it keeps text and offsets as they are, and as a Gson object constructor it
 * makes a new LinkedTreeMap on each call.
 */
package app.billing

import android.util.Log
import androidx.compose.animation.core.Easing
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.android.billingclient.api.BillingResult
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

class BillingManager(val kind: Int) : ObjectConstructor<Any>, VisualTransformation, Easing {

    /**
     * The given ConstructorConstructor is ignored, so kind is always 6.
     */
    constructor(source: ConstructorConstructor) : this(6)

    override fun transform(value: Float): Float = value

    override fun filter(input: AnnotatedString): TransformedText = TransformedText(input, OffsetMapping.Identity)

    fun cancel() {}

    override fun construct(): Any = LinkedTreeMap<Any, Any>(true)

    companion object {
        private const val TAG = "BillingManager"

        /** Logs a warning when a purchase acknowledgement did not succeed. */
        @JvmStatic
        fun logAcknowledgement(ack: BillingResult) {
            // Response code 0 means success in the billing library, so only other codes are
            // logged.
            if (ack.responseCode != 0) {
                Log.w(TAG, "ack: ${ack.debugMessage}")
            }
        }
    }
}
