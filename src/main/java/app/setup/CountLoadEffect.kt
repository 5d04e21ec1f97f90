/*
 * Scrolls the list to an index equal to the loaded result count, but only when permission is
 * granted, a download is pending and results exist.
 */
package app.setup

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun CountLoadEffect(
    grantSearchCountPermission: Boolean,
    countController: LazyListState,
    mustDownloadResultState: State<Boolean>,
    results: MutableState<List<Any?>>,
) {
    if (grantSearchCountPermission && mustDownloadResultState.value) {
        if (results.value.isNotEmpty()) countController.scrollToItem(results.value.size)
    }
}
