package app.billing2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MembershipPlanParserTest {
    @Test
    fun parsesPlansAndRejectsOtherCurrencies() {
        val body = """{"monthly":{"currency":"usd","amount":499,"trialDays":7},
            "lifetime":{"currency":"usd","amount":4900},"freeTrial":{"cardRequired":false}}"""
        val plans = MembershipPlanParser.parse(body)!!
        assertEquals(499, plans.monthlyAmount)
        assertEquals(true, plans.noCardTrial)
        assertEquals("US$4.99", MembershipPlanParser.formatPrice(plans.monthlyAmount))
        assertNull(MembershipPlanParser.parse(body.replace("\"usd\",\"amount\":4900", "\"eur\",\"amount\":4900")))
    }
}
