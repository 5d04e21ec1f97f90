package app.setup

import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartDriver

/** The first-start setup's link page asks the glasses, not the phone, for their permissions. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun stop() = (RuntimeEnvironment.getApplication() as BelvitoApp).let { it.graph.scope.cancel(); MockDeviceKit.getInstance(it).disable() }

    @Test
    fun theLinkPageAsksTheGlassesForTheirCamera() {
        val app = RuntimeEnvironment.getApplication() as BelvitoApp
        val screen = StartDriver.launch()
        // The glasses have not granted their camera yet; the link page checks again.
        MockDeviceKit.getInstance(app).permissions.set(Permission.CAMERA, PermissionStatus.Denied)
        repeat(3) { screen.tap(app.getString(R.string.setup_next)) }
        screen.tap(app.getString(R.string.setup_check_again))
        val allowCamera = app.getString(R.string.setup_glasses_allow_camera)
        screen.waitUntil { allowCamera in screen.texts() }
        screen.tap(allowCamera)
        screen.waitUntil { allowCamera !in screen.texts() }
        assertFalse(allowCamera in screen.texts())
    }
}
