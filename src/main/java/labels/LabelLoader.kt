package labels

import android.content.Context
import app.belvito.bridge.AppViewModel
import app.setup.providerDisplayName
import kotlinx.coroutines.flow.first

/** Labels read from the saved settings. */
object LabelLoader {
    /** The name of the AI provider the settings use, in the app's language. */
    suspend fun load(viewModel: AppViewModel, context: Context): String =
        providerDisplayName(context, viewModel.settingsStore.settings.first().aiProvider)
}
