package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui6.ItemCountRow
import androidx.compose.ui.unit.dp
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R

/** Links the help screen opens. */
object AppConstants {
    /** The users' discussion group. */
    const val GoogleGroup = "https://groups.google.com"
}

/** The help screen's intro card: what the guides cover, and a way to ask what they don't. */
@Composable
fun InfoCardContent(resources: Resources, nav: NavController, activity: MainActivity) {
    Text(resources.getString(R.string.help_intro_title), style = MaterialTheme.typography.titleMedium)
    Text(resources.getString(R.string.help_intro_body), style = MaterialTheme.typography.bodyMedium)
    TextButton(onClick = { nav.navigate("feedback") }) { Text(resources.getString(R.string.help_intro_feedback)) }
}

/** The numbered steps of a guide, read from its string array. */
@Composable
fun TutorialSteps(resources: Resources, item: TutorialInfo) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        resources.getStringArray(item.steps).forEachIndexed { index, step ->
            ItemCountRow(index + 1, step, false)
        }
    }
}
