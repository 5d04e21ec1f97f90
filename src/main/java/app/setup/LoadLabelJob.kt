/*
 * Suspends on LabelLoader.load with the view model and context, then writes the returned string
 * into the shared labelState so any composable reading it recomposes.
 */
package app.setup

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import labels.LabelLoader
import app.belvito.bridge.AppViewModel

class LoadLabelJob(
    private val repository: AppViewModel,
    private val context: Context,
    private val labelState: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        labelState.value = LabelLoader.load(repository, context)
    }
}
