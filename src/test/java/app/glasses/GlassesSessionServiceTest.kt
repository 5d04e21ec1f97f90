package app.glasses

import android.app.Application
import ca.weltatec.belvito.glasses.GlassesSessionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlassesSessionServiceTest {
    @Test
    fun sessionFlagRunsTheServiceInTheForegroundAndStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        GlassesServiceStarter.updateServiceState(app, true)
        val start = shadowOf(app).nextStartedService
        assertEquals(GlassesSessionService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(GlassesSessionService::class.java, start).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // The wake word still needs the service, so ending the session alone sends no stop.
        GlassesSessionService.isStarting = true
        GlassesServiceStarter.updateServiceState(app, false)
        assertNotEquals(GlassesSessionService.ACTION_STOP, shadowOf(app).nextStartedService?.action)
        GlassesSessionService.isStarting = false
        GlassesServiceStarter.startServiceIfNeeded(app)
        assertEquals(GlassesSessionService.ACTION_STOP, shadowOf(app).nextStartedService.action)
    }
}
