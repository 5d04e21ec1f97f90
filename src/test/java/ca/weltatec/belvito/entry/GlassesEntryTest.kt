package ca.weltatec.belvito.entry

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import ca.weltatec.belvito.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import android.service.quicksettings.Tile
import android.widget.TextView
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import ca.weltatec.belvito.glasses.GlassesSessionService
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import testing.waitFor

/** The tile and the widget show the glasses link of the app's GlassesManager, with the mock glasses. */
@RunWith(RobolectricTestRunner::class)
class GlassesEntryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val kit = MockDeviceKit.getInstance(app)
    private val glasses get() = BelvitoApp.graphOf(app).glasses

    private fun linkGlasses() {
        kit.disable()
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow().apply { powerOn(); unfold(); don() }
        waitFor { glasses.linkedDevices.value.any { it.device.linkState == LinkState.CONNECTED && it.device.donState == DonState.DONNED } }
        glasses.startSession()
        waitFor { glasses.sessionState.value == DeviceSessionState.STARTED }
    }

    @After
    fun tearDown() {
        BelvitoApp.graphOf(app).scope.cancel()
        kit.disable()
    }

    @Test
    fun tileFollowsTheGlassesLink() {
        val service = Robolectric.setupService(GlassesTileService::class.java)
        service.onStartListening()
        waitFor { service.qsTile.subtitle == "Not linked" }
        assertEquals(Tile.STATE_INACTIVE, service.qsTile.state)
        linkGlasses()
        waitFor { service.qsTile.state == Tile.STATE_ACTIVE }
        assertEquals("Linked", service.qsTile.subtitle)
    }

    @Test
    fun theTileOpensTheToggleThroughItsPendingIntent() {
        val service = Robolectric.setupService(GlassesTileService::class.java)
        // The system's tile host takes the PendingIntent; here a stand-in for its binder keeps it.
        var started: PendingIntent? = null
        val host = Class.forName("android.service.quicksettings.IQSService")
        ReflectionHelpers.setField(service, "mService", Proxy.newProxyInstance(host.classLoader, arrayOf(host)) { _, _, args ->
            started = args[1] as PendingIntent; null
        })
        service.onClick()
        val pending = shadowOf(started!!)
        assertEquals(41, pending.requestCode)
        assertEquals(PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE, pending.flags)
        assertTrue(pending.savedIntent.getBooleanExtra("ca.weltatec.belvito.TOGGLE_LINK", false))
    }

    @Test
    fun widgetShowsTheGlassesLink() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(GlassesWidget::class.java, R.layout.widget_glasses)
        val status = { widgets.getViewFor(id).findViewById<TextView>(R.id.widget_status)!!.text.toString() }
        assertEquals("Not linked", status())
        linkGlasses()
        GlassesWidget.updateAll(app)
        assertEquals("Linked", status())
    }

    @Test
    fun theWidgetsAndTilesToggleStopsTheLinkedSession() {
        linkGlasses()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java, GlassesWidget.toggleIntent(app)).setup()
        waitFor { glasses.sessionState.value == DeviceSessionState.STOPPED }
        // The unlink lasts: no relink is planned and the session service is let go.
        waitFor { !GlassesSessionService.isRunning }
        assertTrue(glasses.reconnectJob?.isActive != true)
        main.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}
