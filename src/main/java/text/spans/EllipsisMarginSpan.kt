package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.text.android.style.getEllipsizedLeftPadding
import androidx.compose.ui.text.android.style.getEllipsizedRightPadding

/**
 * Span that, on an ellipsized last line, translates the canvas by the measured leading and
 * ellipsis offsets of that line.
 */
class EllipsisMarginSpan : LeadingMarginSpan {

    /* -------------------------------------------------------------------------
     * LeadingMarginSpan implementation
     * ------------------------------------------------------------------------- */

    /**
     * Called to draw leading margins.
     */
    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Both are nullable in this callback; without a paint and layout nothing can be measured,
        // so the canvas is left untouched.
        if (paint == null || layout == null) {
            return
        }

        val lineNumber = layout.getLineForOffset(start)

        // Only the layout's last line is handled; every other line returns here.
        if (lineNumber != layout.lineCount - 1) {
            return
        }

        val ellipsisCount = layout.getEllipsisCount(lineNumber)

        if (ellipsisCount > 0) {
            val leadingMargin = layout.getEllipsizedLeftPadding(lineNumber, paint)
            val ellipsisWidth = layout.getEllipsizedRightPadding(lineNumber, paint)
            // The shift is the sum of the two measured widths of this line, e.g. 12 + 30 gives 42.
            val totalMargin = leadingMargin + ellipsisWidth

            if (totalMargin == 0f) {
                return
            }

            // No save or restore is done here, so the translation stays on the canvas for drawing
            // that follows.
            canvas.translate(totalMargin, 0f)
        }
    }

    /**
     * Returns the leading margin, which is always zero.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0
}
