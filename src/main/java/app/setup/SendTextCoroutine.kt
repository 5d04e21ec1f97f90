package app.setup

import ai.anthropic.JsonPartWriter
import app.belvito.bridge.AppViewModel

// Hands the text to the view model's repository.
class SendTextCoroutine(
    val viewModel: AppViewModel,
    val text: String
) : suspend (d7.B_2) -> Unit {

    override suspend fun invoke(scope: d7.B_2) {
        // The text is sent together with 14, while SendStringCoroutine passes 15.
        viewModel.repository.send(JsonPartWriter(text, 14))
    }
}
