package app.setup

import ai.anthropic.JsonPartWriter
import app.belvito.bridge.AppViewModel

// Hands the string to the view model's repository.
class SendStringCoroutine(
    val viewModel: AppViewModel,
    val text: String
) : suspend (d7.B_2) -> Unit {

    override suspend fun invoke(scope: d7.B_2) {
        // The string is sent together with 15, while SendTextCoroutine passes 14.
        viewModel.repository.send(JsonPartWriter(text, 15))
    }
}
