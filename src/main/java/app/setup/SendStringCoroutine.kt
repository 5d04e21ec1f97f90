package app.setup

import ai.anthropic.JsonPartWriter
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

// Hands the string to the view model's repository.
class SendStringCoroutine(
    val viewModel: AppViewModel,
    val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The string is sent together with 15, while SendTextCoroutine passes 14.
        viewModel.repository.send(JsonPartWriter(text, 15))
    }
}
