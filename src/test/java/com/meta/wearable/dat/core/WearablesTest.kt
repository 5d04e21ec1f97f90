package com.meta.wearable.dat.core

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.acdc.sdk.fake.FakeACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.fake.FakeLinkedAppManagerImpl
import com.meta.wearable.dat.core.internal.registration.IntentLauncher
import com.meta.wearable.dat.core.internal.registration.RegistrationData
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.types.WearablesError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WearablesTest {
  @After fun tearDown() = Wearables.reset()

  @Test
  fun registeredGlassesAppearAsConnectedDevicesWithMetadata() = runBlocking {
    assertEquals(true, Wearables.initialize(RuntimeEnvironment.getApplication()).isSuccess)
    assertEquals(
        WearablesError.ALREADY_INITIALIZED,
        Wearables.initialize(RuntimeEnvironment.getApplication()).errorOrNull())

    val registrar = FakeACDCSecureRegistrar()
    val link = FakeLinkedAppManagerImpl(registrar).apply { start() }
    (Wearables.getInstance().registrationManager as RegistrationManagerImpl).attachFake(registrar, NoLauncher)
    Wearables.deviceManager.attachFake(link)
    link.pairFakeDevice("Test glasses", DeviceTypeRegistry.DEVICE_TYPE_META_GLASSES, connected = true)
    registrar.registerLinkableApp {}

    withTimeout(5_000) {
      Wearables.registrationState.first { it == RegistrationState.REGISTERED }
      val id = Wearables.devices.first { !it.isNullOrEmpty() }!!.single()
      val device = Wearables.devicesMetadata.getValue(id).first { it?.linkState == LinkState.CONNECTED }
      assertEquals("Test glasses", device?.name)
    }
  }

  private object NoLauncher : IntentLauncher {
    override fun buildRegistrationIntent(
        activity: Activity,
        register: Boolean,
        packageName: String,
        applicationName: String,
        metaAppId: String,
        publicKeySha: String,
        attestationSessionId: String?,
        attestationCertChain: String?,
        linkingFlowId: String?,
        toolsEnabled: Boolean,
    ): DatResult<RegistrationData, RegistrationError> = DatResult.failure(RegistrationError.FAILED_TO_REGISTER)
  }
}
