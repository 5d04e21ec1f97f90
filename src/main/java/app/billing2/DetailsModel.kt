package app.billing2

/**
 * The membership as the server last reported it. [active] grants access (a paid membership or a
 * running trial), [isMember] is a paid membership, and [eligible] with [trialEndMs] marks a trial.
 */
data class DetailsModel(
    @JvmField val active: Boolean = false,
    @JvmField val isMember: Boolean = false,
    @JvmField val eligible: Boolean = false,
    @JvmField val trialEndMs: Long? = null,
)
