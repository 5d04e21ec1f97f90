/*
 * Swaps the Wearables SDK's registration, device and permission handling for in-process fakes, so
 * apps can run against simulated glasses. enable wires the fakes into the Wearables singleton and
 * ties mock permissions to the fake registration state. disable undoes these steps and unpairs
 * every tracked device. pairGlasses builds a fake linked device, its services and a glasses
 * object, then stores them under the glasses' identifier. One lock guards the shared state, but
 * the test server's start and stop calls run outside it.
 */
package com.meta.wearable.dat.mockdevice

import logging.Logger

import android.content.Context

import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.fake.FakeLinkedAppManagerImpl
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockDeviceEventType
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitError
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions
import com.meta.wearable.dat.mockdevice.internal.FakeIntentLauncher
import com.meta.wearable.dat.mockdevice.internal.MockAirshipProviderKt.attachMockAirshipProvider
import com.meta.wearable.dat.mockdevice.internal.MockAirshipProviderKt.detachMockAirshipProvider
import com.meta.wearable.dat.mockdevice.internal.MockGlassesImpl
import com.meta.wearable.dat.mockdevice.internal.MockGlassesServicesImpl
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker
import com.meta.wearable.dat.mockdevice.internal.permissions.MockPermissionsImpl
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestRouter
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestServer

/**
 * Default facade implementation for [MockDeviceKitInterface].
 */
public class MockDeviceKit
/**
 * Private, so instances come only from getInstance; the default fakes share one fakeRegistrar, so
 * the linked-app manager and intent launcher act on the same registration state.
 */
private constructor(
    context: Context,
    private val fakeRegistrar: FakeACDCSecureRegistrar = FakeACDCSecureRegistrar(),
    private val fakeLinkedAppManager: FakeLinkedAppManagerImpl =
        FakeLinkedAppManagerImpl(fakeRegistrar),
    private val fakeIntentLauncher: FakeIntentLauncher = FakeIntentLauncher(fakeRegistrar),
    private val mockPermissions: MockPermissionsImpl = MockPermissionsImpl(),
) : MockDeviceKitInterface {

  override var isEnabled: Boolean = false
    private set

  // Counts pairings for display names and is never reset by disable, so pairing twice, disabling,
  // enabling and pairing again yields "#3".
  private var deviceNumber: Int = 0

  // Kept so disable can dispose the registration subscription made in enable.
  private var registrationMonitor: Subscription? = null

  // Stays null until the first startTestServer; stopTestServer keeps it, so later starts reuse the
  // same router and server.
  private var testServerComponents: TestServerComponents? = null

  // The application context, not the caller's, is what Wearables, each glasses' services and the
  // test router receive.
  private val appContext = context.applicationContext

  /**
   * Map of all tracked devices where [Pair.first] is the [FakeLinkedDevice] and [Pair.second] is
   * the [MockGlassesImpl].
   */
  private val devices: MutableMap<DeviceIdentifier, Pair<FakeLinkedDevice, MockGlassesImpl>> =
      mutableMapOf()

  private val lock: Any = Any()

  // map builds a new list under the lock, so callers get a snapshot that later pairing or
  // unpairing does not change.
  override val pairedDevices: Collection<MockDevice>
    get() = synchronized(lock) { devices.values.map { it.second } }

  override val permissions: MockPermissions
    get() = mockPermissions

  override fun enable(config: MockDeviceKitConfig) {
    synchronized(lock) {
      // Repeat calls are no-ops; a new config passed while enabled is ignored.
      if (isEnabled) return

      // Initialize Wearables with the application context
      Wearables.initialize(appContext)
      fakeLinkedAppManager.start()

      if (config.initiallyRegistered) {
        // Registers up front when configured, before the SDK's registration manager is pointed at
        // the fake registrar.
        fakeRegistrar.registerLinkableApp {}
      }

      Wearables.getInstance().registrationManager.let { registrationManager ->
        if (registrationManager is RegistrationManagerImpl) {
          // Only the concrete RegistrationManagerImpl can take the fake; any other implementation
          // is left unfaked.
          registrationManager.attachFake(fakeRegistrar, fakeIntentLauncher)
        }
      }

      Wearables.getInstance().deviceManager.attachFake(fakeLinkedAppManager)
      Wearables.getInstance().permissionRequestHandler = mockPermissions

      // Permissions are granted only with registration, matching the monitor below, which
      // withdraws all permissions whenever registration is lost.
      if (config.initiallyRegistered && config.initialPermissionsGranted) {
        mockPermissions.grantAll()
      }

      attachMockAirshipProvider()

      // Keep the mock permissions in sync with the fake registration state
      registrationMonitor =
          fakeRegistrar.monitorState { isRegistered: Boolean ->
            mockPermissions.setRegistered(isRegistered)
            if (!isRegistered) {
              mockPermissions.withdrawAll()
            }
          }

      // Set last, so pairGlasses fails with NotEnabled until every fake is attached.
      isEnabled = true

      Logger.d(TAG, "MockDeviceKit enabled")
    }
  }

  override fun disable() {
    synchronized(lock) {
      if (!isEnabled) return

      Wearables.getInstance().registrationManager.let {
        if (it is RegistrationManagerImpl) {
          it.detachFake()
        }
      }

      // Each fake device is unpaired before the map is cleared and the device manager loses its
      // fake.
      devices.values.forEach { fakeLinkedAppManager.unpairFakeDevice(it.first) }
      devices.clear()
      Wearables.getInstance().deviceManager.detachFake()

      // Disposed before the unregister below, so that unregistering does not trigger this
      // callback; reset() clears permissions instead.
      registrationMonitor?.dispose()
      registrationMonitor = null

      // Puts the fake registrar back to a successful outcome, so an outcome set by
      // simulateRegistrationOutcome(false) does not carry over into the unregister call below.
      fakeRegistrar.simulateRegistrationOutcome(success = true)
      fakeRegistrar.unregisterLinkableApp {}
      Wearables.getInstance().permissionRequestHandler = null
      mockPermissions.reset()
      detachMockAirshipProvider()
      isEnabled = false

      Logger.d(TAG, "MockDeviceKit disabled")
    }
  }

  // The pairing runs under the lock, so deviceNumber and the device map change together.
  override fun pairGlasses(model: GlassesModel): DatResult<MockGlasses, MockDeviceKitError> =
      synchronized(lock) {
        pairGlassesModel(
            displayName = model.displayName,
            type = model.deviceType,
            acdcDeviceType = model.acdcDeviceType,
        )
      }

  override fun simulateRegistrationOutcome(success: Boolean): Unit =
      synchronized(lock) { fakeRegistrar.simulateRegistrationOutcome(success) }

  override fun startTestServer(port: Int): DatResult<Int, MockDeviceKitError> {
    if (port !in 0..65_535) {
      return DatResult.failure(
          MockDeviceKitError.TestServerUnavailable.INSTANCE,
          IllegalArgumentException("port must be between 0 and 65535"),
      )
    }
    // Any exception from building or starting the server becomes TestServerUnavailable with the
    // cause attached.
    return try {
      DatResult.success(getOrCreateTestServerComponents().server.start(port))
    } catch (exception: Exception) {
      DatResult.failure(MockDeviceKitError.TestServerUnavailable.INSTANCE, exception)
    }
  }

  override fun stopTestServer() {
    // Only reading the field needs the lock; if the server was never started, nothing happens.
    val components = synchronized(lock) { testServerComponents } ?: return
    components.server.stop()
    components.router.reset()
  }

  override fun unpairDevice(device: MockDevice) {
    synchronized(lock) {
      val identifier = device.deviceIdentifier
      // Identifiers that are not tracked are ignored, and no unpair event is logged for them.
      devices[identifier]?.let { (fakeDevice: FakeLinkedDevice, _) ->
        fakeLinkedAppManager.unpairFakeDevice(fakeDevice)

        devices.remove(identifier)

        WearablesSDKMockDeviceEvent(analytics = Analytics)
            .setDeviceIdentifier(identifier.toString())
            .setDeviceType(fakeDevice.metadata.deviceType)
            .setEventType(WearablesSDKMockDeviceEventType.UNPAIR)
            .log()
      }
    }
  }

  private fun pairGlassesModel(
      displayName: String,
      type: DeviceType,
      acdcDeviceType: Int,
  ): DatResult<MockGlasses, MockDeviceKitError> {
    if (!isEnabled) {
      return DatResult.failure(MockDeviceKitError.NotEnabled.INSTANCE)
    }

    // Incremented before the name is built, so the first device is "Simulated <name> #1".
    deviceNumber++

    val fakeName = "Simulated $displayName #$deviceNumber"
    // The link comes up with powerOn, once the glasses' services below are registered; a link that
    // is up at pairing lets the SDK open channels to services that do not exist yet.
    val fakeDevice: FakeLinkedDevice =
        fakeLinkedAppManager.pairFakeDevice(fakeName, acdcDeviceType, connected = false)

    // Models with no known firmware version get an empty string.
    val firmwareVersion = VersionData.FIRMWARE_VERSIONS[type] ?: ""
    // One tracker is shared: the services report state to it and the glasses object reads from it.
    val deviceStateTracker = DeviceStateTracker()
    val mockGlassesServices =
        MockGlassesServicesImpl(
            fakeLinkedDevice = fakeDevice,
            appContext = appContext,
            firmwareVersion = firmwareVersion,
            isPermissionGranted = mockPermissions.isPermissionGranted,
            deviceStateObserver = deviceStateTracker,
            withDisplay = type.isDisplayCapable,
        )
    val mockGlasses =
        MockGlassesImpl(
            fakeLinkedDevice = fakeDevice,
            services = mockGlassesServices,
            deviceStateTracker,
        )
    val identifier = mockGlasses.deviceIdentifier
    // Keyed by the glasses' identifier; an identifier already present would replace the older
    // entry, and that older fake device would not be unpaired.
    devices[identifier] = Pair(fakeDevice, mockGlasses)

    WearablesSDKMockDeviceEvent(analytics = Analytics)
        .setDeviceIdentifier(identifier.toString())
        .setDeviceType(fakeDevice.metadata.deviceType)
        .setEventType(WearablesSDKMockDeviceEventType.PAIR)
        .log()

    return DatResult.success(mockGlasses)
  }

  private fun getOrCreateTestServerComponents(): TestServerComponents =
      synchronized(lock) {
        // Created once and cached, so repeated starts share one router and server.
        testServerComponents ?: createTestServerComponents().also { testServerComponents = it }
      }

  private fun createTestServerComponents(): TestServerComponents {
    // The router is given this kit, so requests to the server act on the same kit.
    val router = MockDeviceTestRouter(appContext, this)
    val server = MockDeviceTestServer(router::handle)
    return TestServerComponents(router = router, server = server)
  }

  /**
   * Singleton accessor for consumers.
   */
  public companion object {
    private const val TAG = "MSG:MockDeviceKit"

    private val initializationLock: Any = Any()
    private lateinit var instance: MockDeviceKit

    /**
     * Return a default implementation instance of the [MockDeviceKit].
     *
     * Thread-safe operation.
     */
    public fun getInstance(context: Context): MockDeviceKitInterface =
        synchronized(initializationLock) {
          Logger.d(TAG, "Get an instance of MockDeviceKit")

          // Only the first caller's context is used; later contexts are ignored.
          if (!::instance.isInitialized) instance = MockDeviceKit(context)
          instance
        }
  }
}
