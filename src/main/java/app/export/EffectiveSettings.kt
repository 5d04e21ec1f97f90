package app.export

/**
 * The replay settings in effect for one recording.
 */
data class EffectiveSettings(
    val quality: String,
    val fps: Int,
    val aiChapters: Boolean,
    val maxSec: Int?,
) {
    /**
     * This prints "Effective" rather than the class name.
     */
    override fun toString(): String =
        "Effective(quality=$quality, fps=$fps, aiChapters=$aiChapters, maxSec=$maxSec)"
}
