package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import logging.Logger2
import kotlin.math.max
import kotlin.math.min

/**
 * A ReplacementSpan that reserves layout space but does not render any text.
 */
class PlaceholderSpan : ReplacementSpan() {

    /* -------------------------------------------------------------------------
     * Variables
     * ------------------------------------------------------------------------- */

    /**
     * The calculated layout width in pixels.
     */
    private var width = 0

    /**
     * The calculated layout height in pixels.
     */
    private var height = 0

    /**
     * Whether the span has been laid out.
     */
    private var laidOut = false

    /**
     * The font metrics, set when the span is laid out.
     */
    private lateinit var fontMetrics: Paint.FontMetricsInt

    /* -------------------------------------------------------------------------
     * Getters
     * ------------------------------------------------------------------------- */

    /**
     * Returns the current font metrics.
     */
    fun getFontMetrics() = fontMetrics

    /**
     * Returns the calculated width.
     */
    fun getWidth(): Int {
        if (!laidOut) {
            Logger2.warn("PlaceholderSpan is not laid out yet.")
        }

        return width
    }

    /**
     * Returns the calculated height.
     */
    fun getHeight(): Int {
        if (!laidOut) {
            Logger2.warn("PlaceholderSpan is not laid out yet.")
        }

        return height
    }

    /* -------------------------------------------------------------------------
     * ReplacementSpan implementation
     * ------------------------------------------------------------------------- */

    /**
     * Calculates vertical and horizontal metrics for the span.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Set before anything else so the getWidth and getHeight calls below do not log the
        // not-laid-out warning.
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt

        // Only logged; the metrics are still used as they are.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            Logger2.error("Invalid fontMetrics: line height can not be negative.")
        }

        // Both come out as 0, since ceil(0.0) is 0, so the span takes no horizontal space.
        width = Math.ceil(0f.toDouble()).toInt()
        height = Math.ceil(0f.toDouble()).toInt()

        // fm is null when only the width is requested. Otherwise it is overwritten with the
        // paint's metrics, so the line keeps the font's normal height.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            // Ascent is negative above the baseline; this makes the line reach at least height
            // pixels upward. With height 0 it changes only a positive ascent, setting it to 0.
            if (fm.ascent > -getHeight()) {
                fm.ascent = -getHeight()
            }

            // Widened so that top never lies below ascent and bottom never lies above descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }

        return getWidth()
    }

    /**
     * No-op draw.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Placeholder is installed via sizing only.
    }
}
