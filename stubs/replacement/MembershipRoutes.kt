// Stand-in for the membership server, a licence server: it serves the plans and promo read-outs,
// computed from the figures stored below, and refuses every trial, activation, code, checkout and
// device claim, so no membership is ever granted here.
package replacement

import replacement.ReplacementServer.Response
import java.time.Instant
import java.time.temporal.ChronoUnit

private object MembershipFigures {
    const val MONTHLY_CENTS = 800
    const val FIRST_MONTH_CENTS = 400
    const val LIFETIME_CENTS = 7900
    const val TRIAL_DAYS = 7
    const val FREE_SPOTS = 100
    val promoStart: Instant = Instant.now().truncatedTo(ChronoUnit.DAYS)
    const val PROMO_DAYS = 14L
    /** Free spots handed out: none, since every trial is refused. */
    const val SPOTS_GIVEN = 0
}

fun registerMembershipRoutes() {
    val f = MembershipFigures
    ReplacementServer.route("GET", "/v1/plans") { _, _ ->
        val promoEnds = f.promoStart.plus(f.PROMO_DAYS, ChronoUnit.DAYS)
        Response(200, """{"monthly":{"currency":"usd","amount":${f.MONTHLY_CENTS},"trialDays":${f.TRIAL_DAYS},""" +
            """"firstMonthAmount":${f.FIRST_MONTH_CENTS},"promoEndsAt":"$promoEnds"},""" +
            """"lifetime":{"currency":"usd","amount":${f.LIFETIME_CENTS}},"freeTrial":{"cardRequired":false}}""")
    }
    ReplacementServer.route("GET", "/v1/promo") { _, _ ->
        Response(200, """{"freeSpotsTotal":${f.FREE_SPOTS},"freeSpotsLeft":${f.FREE_SPOTS - f.SPOTS_GIVEN}}""")
    }
    val refusals = mapOf(
        "/v1/trial" to "trial_unavailable",
        "/v1/activate" to "no_membership",
        "/v1/redeem" to "invalid_code",
        "/v1/checkout/claim" to "no_checkout",
        "/v1/device/claim" to "no_membership",
        "/v1/deactivate" to "no_membership",
    )
    for ((path, error) in refusals) {
        ReplacementServer.route("POST", path) { request, _ ->
            val device = Regex(""""device"\s*:\s*"([^"]+)"""").find(request.text())?.groupValues?.get(1)
            if (device == null) {
                Response(400, """{"error":"bad_request","message":"device missing"}""")
            } else {
                Response(403, """{"error":"$error","message":"refused for device $device"}""")
            }
        }
    }
    for (path in listOf("/v1/pending", "/v1/membership")) {
        ReplacementServer.route("GET", path) { request, _ ->
            val error = if (path == "/v1/pending") "no_checkout" else "no_membership"
            Response(404, """{"error":"$error","message":"nothing for device ${request.query["device"]}"}""")
        }
    }
}
