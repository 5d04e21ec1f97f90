package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.mockdevice.api.permissions.MockPermissions

/**
 * Entry point for driving mock devices, permissions, registration and a local test server from
 * tests.
 */
public interface MockDeviceKitInterface {

  /** The [MockPermissions] instance for controlling mock permission states. */
  public val permissions: MockPermissions

  /** Whether the MockDeviceKit is currently enabled. */
  public val isEnabled: Boolean

  /** Get currently paired mock devices. */
  public val pairedDevices: Collection<MockDevice>

  /**
   * Called with no argument, this uses a config where the app starts registered and permissions
   * are granted.
   */
  public fun enable(config: MockDeviceKitConfig = MockDeviceKitConfig())

  /**
   * Counterpart to enable; isEnabled reports which of the two was called last.
   */
  public fun disable()

  /**
   * Pairs a simulated glasses device for testing.
   *
   * @param glasses The [GlassesModel] for the glasses to pair.
   */
  public fun pairGlasses(glasses: GlassesModel): DatResult<MockGlasses, MockDeviceKitError>

  /** Unpair a [device] */
  public fun unpairDevice(device: MockDevice)

  /** Simulates the registration outcome */
  public fun simulateRegistrationOutcome(succeeded: Boolean)

  /**
   * Starts a local test server.
   *
   * Returns the port number the server is listening on.
   *
   * @param port The port to listen on.
   */
  public fun startTestServer(port: Int = 0): DatResult<Int, MockDeviceKitError>

  /** Stops the test server if running. */
  public fun stopTestServer()
}
