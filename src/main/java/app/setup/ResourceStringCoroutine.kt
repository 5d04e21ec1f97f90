package app.setup

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState

internal suspend fun resourceStringCoroutine(
    hostState: SnackbarHostState,
    resources: Resources,
) {
    val string = resources.getString(2131755724)
    // The caller stays suspended until the snackbar is dismissed.
    hostState.showSnackbar(string)
}
