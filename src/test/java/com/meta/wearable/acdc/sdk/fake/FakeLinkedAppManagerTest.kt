package com.meta.wearable.acdc.sdk.fake

import android.app.Application
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FakeLinkedAppManagerTest {
  @Test
  fun pairedGlassesAreLinkedOnlyWhileRegisteredAndServeTheirServicesOverTheLink() {
    val registrar = FakeACDCSecureRegistrar()
    val manager = FakeLinkedAppManagerImpl(registrar).apply { start() }
    val linked = mutableListOf<Pair<LinkedDevice, Boolean>>()
    manager.monitorDevices { device, present -> linked += device to present }
    val glasses = manager.pairFakeDevice("Glasses", DeviceTypeRegistry.DEVICE_TYPE_META_GLASSES, connected = true)
    assertTrue(linked.isEmpty())
    registrar.registerLinkableApp {}
    assertEquals(listOf<Pair<LinkedDevice, Boolean>>(glasses to true), linked)

    // The glasses answer each buffer with the next type and the same bytes.
    glasses.simulatedWearableConnection.register(
        object : Service(42) {
          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
            val bytes = ByteArray(buffer.size).also { buffer.bytes!!.get(it) }
            channel.send(TypedBuffer(buffer.type + 1, *bytes))
          }
        })
    val up = CountDownLatch(1)
    glasses.monitorState { state, _ -> if (state == LinkState.LOW) up.countDown() }
    glasses.createLinkLease(0, 1) {}
    assertTrue(up.await(5, TimeUnit.SECONDS))

    val reply = CompletableFuture<TypedBuffer>()
    glasses.connection.openChannel(42).apply {
      setOnReceived { reply.complete(it) }
      send(TypedBuffer(7, 1, 2, 3))
    }
    val answer = reply.get(5, TimeUnit.SECONDS)
    assertEquals(8, answer.type)
    assertEquals(listOf<Byte>(1, 2, 3), ByteArray(answer.size).also { answer.bytes!!.get(it) }.toList())

    val missing = CompletableFuture<Error>()
    glasses.connection.openChannel(99).apply {
      setOnError { missing.complete(it.error) }
      send(TypedBuffer(1))
    }
    assertEquals(Error.ServiceNotFound, missing.get(5, TimeUnit.SECONDS))

    registrar.unregisterLinkableApp {}
    assertEquals(glasses to false, linked.last())
  }

  @Test
  fun aLinkStaysAtItsHighestReachableLevelWhenALowerLeaseIsAdded() {
    val manager = FakeLinkedAppManagerImpl(FakeACDCSecureRegistrar())
    val glasses = manager.pairFakeDevice("Glasses", DeviceTypeRegistry.DEVICE_TYPE_META_GLASSES, connected = true)
    val high = CountDownLatch(1)
    glasses.monitorState { state, _ -> if (state == LinkState.HIGH) high.countDown() }
    glasses.createLinkLease(2, 1) {}
    assertTrue(high.await(5, TimeUnit.SECONDS))
    glasses.createLinkLease(1, 1) {}
    assertEquals(LinkState.HIGH, glasses.state)
  }
}
