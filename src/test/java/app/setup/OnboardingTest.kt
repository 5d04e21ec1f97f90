package app.setup

import android.os.PowerManager
import android.provider.Settings
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartDriver
import testing.waitFor

/** The first-start setup's permissions and link pages. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication() as BelvitoApp

    @After
    fun stop() = StartDriver.close()

    @Test
    fun thePermissionsPageAsksToRunWithoutBatteryLimits() {
        val screen = StartDriver.launch()
        repeat(2) { screen.tap(app.getString(R.string.setup_next)) }
        assertTrue(screen.texts().toString(), app.getString(R.string.setup_battery_limited) in screen.texts())
        screen.tap(app.getString(R.string.setup_allow_background))
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(screen.activity).nextStartedActivity.action)
        // Allowed in the system's settings: back in the app, the page reads it again.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        StartDriver.controller.pause().resume()
        screen.waitUntil { app.getString(R.string.setup_battery_exempt) in screen.texts() }
        assertFalse(app.getString(R.string.setup_allow_background) in screen.texts())
    }

    @Test
    fun thePermissionsPageShowsThePermissionsGrantedInTheSystemsDialog() {
        val screen = StartDriver.launch()
        repeat(2) { screen.tap(app.getString(R.string.setup_next)) }
        val allow = app.getString(R.string.setup_permissions_allow)
        screen.tap(allow)
        // The system's dialog covers the app while the user answers; back in the app, the page reads them again.
        shadowOf(app).grantPermissions(*shadowOf(screen.activity).lastRequestedPermission.requestedPermissions)
        StartDriver.controller.pause().resume()
        screen.waitUntil { allow !in screen.texts() }
        assertFalse(app.getString(R.string.settings_permissions_action) in screen.texts())
    }

    @Test
    fun theLinkPageConnectsTheGlassesAndAsksThemForTheirCamera() {
        val screen = StartDriver.launch()
        repeat(3) { screen.tap(app.getString(R.string.setup_next)) }
        screen.tap(app.getString(R.string.settings_glasses_connect))
        waitFor { app.graph.glasses.sessionState.value == DeviceSessionState.STARTED }
        // The glasses have not granted their camera yet; back in the app, the link page reads it again.
        MockDeviceKit.getInstance(app).permissions.set(Permission.CAMERA, PermissionStatus.Denied)
        StartDriver.controller.pause().resume()
        val allowCamera = app.getString(R.string.setup_glasses_allow_camera)
        screen.waitUntil { allowCamera in screen.texts() }
        screen.tap(allowCamera)
        screen.waitUntil { allowCamera !in screen.texts() }
        assertFalse(allowCamera in screen.texts())
    }
}
