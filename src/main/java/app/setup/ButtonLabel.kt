package app.setup

import android.content.res.Resources
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ca.weltatec.belvito.R

/** Content of a `Button` / `OutlinedButton`: `R.string.up_arrow` formatted with [formatArg]. */
internal class ButtonLabel(
    private val formatArg: Int,
    private val caseId: Int,
    private val resources: Resources
) {
    /** The form its callers use: resources first, then the case, with no number to format. */
    constructor(resources: Resources, caseId: Int) : this(0, caseId, resources)

    /** The form with a number to format: resources, the number, then the case. */
    constructor(resources: Resources, formatArg: Int, caseId: Int) : this(formatArg, caseId, resources)

    @Composable
    operator fun invoke() {
        run {
            val string = resources.getString(
                R.string.up_arrow,
                *arrayOf<Any>(formatArg)
            )
            Text(string)
        }
    }
}
