/*
 * Composes the body of one setup step chosen by variant, pairing resource strings with buttons
 * that send numbered actions to the activity. Variants 0 to 2 are fixed text and buttons. Variant
 * 3 keeps the missing-permissions list in remembered state, which a loader refreshes when the
 * activity token changes and a lifecycle observer also updates. Any other variant tracks the
 * battery-optimization exemption the same way through an observer. The texts and buttons then
 * switch on that state.
 */
package app.setup

import android.content.res.Resources
import android.os.PowerManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.belvito.bridge.ActivityAction
import app.ui6.ResourceTextButtonContent
import app.ui6.UiContentLambda
import app.ui6.AppLauncher
import app.ui6.collectIntValue
import ca.weltatec.belvito.MainActivity
import kotlinx.coroutines.CoroutineScope

// Each variant renders one step of the setup screen.
class OnboardingScreenContent(
    @JvmField val resources: Resources,
    @JvmField val activity: MainActivity,
    @JvmField val variant: Int,
) {
    /**
     * Takes the same three values in a different order and passes them on unchanged.
     */
    constructor(activity: MainActivity, resources: Resources, variant: Int) : this(resources, activity, variant)

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // Keying remember on activity reuses one click handler across recompositions until
                // the activity instance changes.
                val onClick = remember(activity) { ActivityAction(activity, 2) }
                OutlinedButton(onClick = onClick) { ResourceTextButtonContent(resources, 6)(this) }
            }

            1 -> {
                Text(text = resources.getString(2131755049), style = MaterialTheme.typography.bodyMedium)
                val onClick = remember(activity) { ActivityAction(activity, 9) }
                OutlinedButton(onClick = onClick) { ResourceTextButtonContent(resources, 28)(this) }
            }

            2 -> {
                Text(
                    text = resources.getString(2131756145),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // This handler is keyed on resources as well, so a new Resources object rebuilds
                // it.
                val onClick = remember(activity, resources) { SetupAction(activity, resources, 1) }
                TextButton(onClick = onClick) { SetupButtonContent(resources, 8)() }
            }

            3 -> {
                // The first list is computed once on entry; later changes come only from the
                // loader and the observer writing into this state.
                val missing = remember { mutableStateOf(AppLauncher.missingPermissions(activity)) }
                val activityToken = collectIntValue()
                val refresh = remember(activity) { MissingPermissionsLoader(activity, missing, null) }
                // The effect restarts, and so reruns the loader, each time activityToken changes;
                // the loader object itself serves as the effect block.
                LaunchedEffect(activityToken, block = refresh as suspend CoroutineScope.() -> Unit)
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                val observe = remember(activity, lifecycle) { LifecycleEffectObserver2(lifecycle, activity, missing, 0) }
                // The observer is registered again whenever the lifecycle instance changes.
                DisposableEffect(lifecycle, effect = observe)
                // With no permissions missing the first string is shown, otherwise the second.
                Text(
                    text = resources.getString(if (missing.value.isEmpty()) 2131756258 else 2131756259),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The permission buttons wrap onto more lines when needed, with 8 dp between them
                // both ways.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) { UiContentLambda(activity, missing, resources, 7)(this) }
            }

            else -> {
                Text(text = resources.getString(2131756298), style = MaterialTheme.typography.bodyMedium)
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                val powerWhitelisted =
                    remember {
                        mutableStateOf(
                            (activity.getSystemService("power") as PowerManager)
                                .isIgnoringBatteryOptimizations(activity.packageName),
                        )
                    }
                val observe = remember(activity, lifecycle) { LifecycleEffectObserver2(lifecycle, activity, powerWhitelisted, 1) }
                DisposableEffect(lifecycle, effect = observe)
                Text(
                    text = resources.getString(if (powerWhitelisted.value) 2131756252 else 2131756253),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The exemption button shows only while the app is not exempt, and disappears on
                // the recomposition after the observer sets the state to true.
                if (!powerWhitelisted.value) {
                    val onClick = remember(activity) { ActivityAction(activity, 29) }
                    Button(onClick = onClick) { SetupButtonLabel(resources, 5)() }
                }
            }
        }
    }
}
