package app.wearable

/** An action that runs at most once; [onResult] then hears false. */
class OneShotAction(
    val action: () -> Unit,
    val onResult: (Boolean) -> Unit,
) {
    var done = false
}
