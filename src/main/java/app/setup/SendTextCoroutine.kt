package app.setup

import ai.anthropic.JsonPartWriter
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope

// Hands the text to the view model's repository.
class SendTextCoroutine(
    val viewModel: AppViewModel,
    val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The text is sent together with 14, while SendStringCoroutine passes 15.
        viewModel.repository.send(JsonPartWriter(text, 14))
    }
}
