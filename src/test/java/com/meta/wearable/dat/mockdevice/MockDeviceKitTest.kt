package com.meta.wearable.dat.mockdevice

import android.app.Application
import android.os.Looper
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.SpecificDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.HingeState
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.inputs.addInputs
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.InputEvent
import com.meta.wearable.dat.inputs.types.InputsState
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.internal.speech.OnDeviceRecognitionAction
import com.meta.wearable.dat.mockdevice.internal.speech.onDeviceRecognitionAction
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.glassesStreamInputs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MockDeviceKitTest {
  private lateinit var kit: MockDeviceKitInterface

  @Before
  fun enableKit() {
    kit = MockDeviceKit.getInstance(RuntimeEnvironment.getApplication())
    kit.enable()
  }

  @After
  fun disableKit() {
    kit.stopTestServer()
    kit.disable()
    Wearables.reset()
  }

  @Test
  fun enabledKitRegistersAndEachPairedModelReachesTheSdk() {
    await { Wearables.registrationState.value == RegistrationState.REGISTERED }
    for (model in GlassesModel.entries) {
      val id = kit.pairGlasses(model).getOrThrow().deviceIdentifier
      assertEquals(model.deviceType, metadata(id) { it.deviceType == model.deviceType }.deviceType)
    }
  }

  @Test
  fun deviceStateChangesReachTheSdkMetadata() {
    val glasses = kit.pairGlasses(GlassesModel.RAYBAN_META).getOrThrow()
    glasses.powerOn()
    glasses.don()
    glasses.setBatteryLevel(150)
    val worn = metadata(glasses.deviceIdentifier) { it.donState == DonState.DONNED && it.batteryLevel == 100 }
    assertEquals(HingeState.OPEN, worn.hingeState)

    glasses.fold()
    val folded = metadata(glasses.deviceIdentifier) { it.hingeState == HingeState.CLOSED }
    assertEquals(DonState.DOFFED, folded.donState)
  }

  @Test
  fun testServerOnLoopbackDrivesThePairedGlasses() {
    val port = kit.startTestServer(0).getOrThrow()
    assertEquals(200 to "ok", call(port, "GET", "/health").let { it.first to JSONObject(it.second).getString("status") })

    val paired = call(port, "POST", "/device/pair", """{"deviceType":"Oakley Meta HSTN"}""")
    val id = DeviceIdentifier(JSONObject(paired.second).getString("deviceId"))
    metadata(id) { it.donState == DonState.DONNED }

    assertEquals(200, call(port, "POST", "/device/doff", """{"deviceId":"$id"}""").first)
    metadata(id) { it.donState == DonState.DOFFED }

    assertEquals(400, call(port, "POST", "/device/don", """{"deviceId":"nope"}""").first)
    assertEquals(400, call(port, "POST", "/speech/transcribe", "not json").first)
    assertEquals(404, call(port, "GET", "/no/such/route").first)
  }

  @Test
  fun captureButtonPressOverTheServerReachesAnInputsSession() {
    val port = kit.startTestServer(0).getOrThrow()
    val paired = call(port, "POST", "/device/pair", """{"deviceType":"Ray-Ban Meta"}""")
    val id = DeviceIdentifier(JSONObject(paired.second).getString("deviceId"))
    metadata(id) { it.linkState == LinkState.CONNECTED }
    val session = Wearables.createSession(SpecificDeviceSelector(id)).getOrThrow()
    session.start()
    await { session.state.value == DeviceSessionState.STARTED }
    val inputs = session.addInputs().getOrThrow()
    await { inputs.state.value == InputsState.ACTIVE && glassesStreamInputs() }
    val events = CopyOnWriteArrayList<InputEvent>()
    val scope = CoroutineScope(Dispatchers.IO)
    // Undispatched: the collector subscribes before the press is sent (the events have no replay).
    scope.launch(start = CoroutineStart.UNDISPATCHED) { inputs.events.collect { events += it } }
    try {
      assertEquals(200, call(port, "POST", "/input/capture", """{"deviceId":"$id","pressType":"hold"}""").first)
      await { events.any { it is InputEvent.Capture && it.pressType == CapturePressType.HOLD } }
    } finally {
      scope.cancel()
      session.stop()
    }
  }

  @Test
  fun displayPreviewPageAndContentAreServed() {
    val port = kit.startTestServer(0).getOrThrow()
    val page = call(port, "GET", "/")
    assertTrue(page.second.contains("<script src=\"host.js\"></script>"))
    assertTrue(page.second.contains("connect-src 'self'"))
    assertEquals(200, call(port, "GET", "/preview.js").first)
    assertEquals(404, call(port, "POST", "/display/content", "{}").first)

    kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY)
    val content = JSONObject(call(port, "POST", "/display/content", "{}").second)
    assertEquals(1, content.getInt("revision"))
    assertEquals(204, call(port, "POST", "/display/content", """{"afterRevision":1}""").first)
  }

  @Test
  fun anInstalledGenericSpeechModelServesARegionalLocale() {
    assertEquals(
        OnDeviceRecognitionAction.START_LISTENING,
        onDeviceRecognitionAction(listOf("en"), listOf("en-US"), emptyList(), "en-US"))
  }

  private fun call(port: Int, method: String, path: String, body: String? = null): Pair<Int, String> {
    val host = InetAddress.getLoopbackAddress().hostAddress
    val connection = URL("http://$host:$port$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    if (body != null) {
      connection.doOutput = true
      connection.setRequestProperty("Content-Type", "application/json")
      connection.outputStream.use { it.write(body.toByteArray()) }
    }
    val code = connection.responseCode
    val stream = if (code >= 400) connection.errorStream else connection.inputStream
    return code to (stream?.use { String(it.readBytes()) } ?: "")
  }

  private fun metadata(id: DeviceIdentifier, condition: (Device) -> Boolean): Device {
    var device: Device? = null
    await { Wearables.devicesMetadata[id]?.value?.takeIf(condition)?.also { device = it } != null }
    return device!!
  }

  private fun await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
      assertTrue("condition not met in time", System.currentTimeMillis() < deadline)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
  }
}
