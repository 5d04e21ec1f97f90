/*
 * Turns a JSON plans response into MembershipPlans and formats cent amounts as US-dollar text.
 * parse returns null when a required key is missing, a node has the wrong shape, a currency is not
 * exactly usd, or a value is out of range, because runCatching catches each of these. Optional
 * fields fall back to null or false instead of failing the parse.
 */
package app.billing2

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.text.NumberFormat
import java.time.Instant
import java.util.Locale

object MembershipPlanParser {

    fun parse(body: String): MembershipPlans? = runCatching {
        val root = Json.parseToJsonElement(body).jsonObject
        val monthly = root.getValue("monthly").jsonObject
        val lifetime = root.getValue("lifetime").jsonObject

        require(monthly.getValue("currency").jsonPrimitive.content == "usd")
        require(lifetime.getValue("currency").jsonPrimitive.content == "usd")

        // An amount that is present but not an integer returns null directly instead of throwing.
        val monthlyAmount = monthly.getValue("amount").jsonPrimitive.intOrNull ?: return@runCatching null
        val lifetimeAmount = lifetime.getValue("amount").jsonPrimitive.intOrNull ?: return@runCatching null
        val trialDays = monthly.getValue("trialDays").jsonPrimitive.intOrNull ?: return@runCatching null

        // For example, trialDays of 0 or 400 fails here, and the whole parse yields null.
        require(monthlyAmount > 0 && lifetimeAmount > 0 && trialDays in 1..365)

        // noCardTrial is true only when freeTrial.cardRequired is literally false. A malformed
        // promoEndsAt becomes null without failing the parse, and firstMonthAmount is not
        // range-checked here.
        MembershipPlans(
            monthlyAmount = monthlyAmount,
            lifetimeAmount = lifetimeAmount,
            trialDays = trialDays,
            noCardTrial = root["freeTrial"]?.jsonObject?.get("cardRequired")
                ?.jsonPrimitive?.booleanOrNull == false,
            firstMonthAmount = monthly["firstMonthAmount"]?.jsonPrimitive?.intOrNull,
            promoEndsMs = monthly["promoEndsAt"]?.jsonPrimitive?.content
                ?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
        )
    }.getOrNull()

    fun formatPrice(cents: Int): String = "US" + NumberFormat
        .getCurrencyInstance(Locale.US)
        .apply {
            // Whole dollars drop the decimals, so 800 gives US$8 and 799 gives US$7.99.
            minimumFractionDigits = if (cents % 100 == 0) 0 else 2
            maximumFractionDigits = minimumFractionDigits
        }
        .format(cents / 100.0)
}
