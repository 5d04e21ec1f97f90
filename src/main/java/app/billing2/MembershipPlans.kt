package app.billing2

data class MembershipPlans(
    val monthlyAmount: Int = 800,
    val lifetimeAmount: Int = 7900,
    val trialDays: Int = 3,
    val noCardTrial: Boolean = false,
    val firstMonthAmount: Int? = null,
    /** Epoch millis at which [firstMonthAmount] stops applying. Null = no promo. */
    val promoEndsMs: Long? = null
) {
    val monthlyPriceText get() = MembershipPlanParser.formatPrice(monthlyAmount)

    /**
     * The discounted first-month price as formatted text, or null when no offer
     * is live at [now]. An offer needs both [firstMonthAmount] and [promoEndsMs].
     */
    fun promoPriceAt(now: Long): String? {
        val intro = firstMonthAmount ?: return null
        if (promoEndsMs?.let { now < it } != true) return null
        return if (intro in 1..<monthlyAmount) MembershipPlanParser.formatPrice(intro) else null
    }
}
