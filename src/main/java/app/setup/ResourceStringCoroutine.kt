package app.setup

import android.content.res.Resources
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun resourceStringCoroutine(
    hostState: Z.v2_2,
    resources: Resources,
) {
    val string = resources.getString(2131755724)
    // The caller stays suspended until the continuation resumes, unless the call returns a result
    // at once.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        Z.v2_2.b(hostState, string, continuation)
    }
}
