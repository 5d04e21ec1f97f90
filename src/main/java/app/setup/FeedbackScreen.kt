package app.setup

import android.content.Intent
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui6.PageWrapper
import ca.weltatec.belvito.R

/**
 * Feedback: the user writes a message, and Send hands it, with the app version and the phone
 * model, to whichever app the user picks to send it with.
 */
@Composable
fun FeedbackScreen(navigator: NavHostController, padding: PaddingValues) {
    val context = LocalContext.current
    val resources = context.resources
    var message by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(padding)) {
        PageWrapper(resources.getString(R.string.feedback_title), { navigator.navigateUp() })
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(resources.getString(R.string.feedback_intro), style = MaterialTheme.typography.bodyMedium)
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                label = { Text(resources.getString(R.string.feedback_message)) },
                modifier = Modifier.fillMaxWidth(),
                minLines = 4,
            )
            Button(
                onClick = {
                    val body = resources.getString(R.string.feedback_body, message.trim(), "1.13.3", Build.MODEL, Build.VERSION.RELEASE)
                    val send = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.feedback_subject))
                        .putExtra(Intent.EXTRA_TEXT, body)
                    runCatching { context.startActivity(Intent.createChooser(send, resources.getString(R.string.feedback_send))) }
                },
                enabled = message.isNotBlank(),
            ) { Text(resources.getString(R.string.feedback_send)) }
        }
    }
}
