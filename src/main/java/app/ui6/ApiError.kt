package app.ui6

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ca.weltatec.belvito.R

private fun buttonLabel(text: String): @Composable RowScope.() -> Unit = { Text(text) }

/** A consent button's label (variant 1 allows, any other refuses), as the content ResourceComposable hands to TextButton. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class ApiError(resources: Resources, variant: Int) : (RowScope, Composer, Int) -> Unit by (
    buttonLabel(resources.getString(if (variant == 1) R.string.consent_allow else R.string.consent_deny)) as (RowScope, Composer, Int) -> Unit
)
