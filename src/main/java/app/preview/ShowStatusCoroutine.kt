/*
 * Fails the owner with the localized rtmp_error string, skipping the call when requestId no longer
 * equals generationCounter.
 */
package app.preview


import ca.weltatec.belvito.R
import app.locale2.LocaleHelper

internal suspend fun showStatusCoroutine(requestId: Long, owner: StreamController) {
    if (requestId != owner.generationCounter) return
    val ctx = LocaleHelper.localizeContext(owner.app)
    val errStr = ctx.getString(R.string.rtmp_error)
    owner.failWith(errStr)
}
