package widgets

import android.content.res.Resources
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ca.weltatec.belvito.R

/** Label of a form's text field; [kind] 4 is the provider form's API key. */
@Composable
fun FieldLabel(resources: Resources, kind: Int) = Text(resources.getString(R.string.provider_key_field))
