package app.reply

import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.Process
import android.service.notification.StatusBarNotification
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import app.belvito.bridge.AppViewModel
import app.setup.ComposeHost
import app.speech.AudioRouteMonitor
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.common.collect.ImmutableList
import com.meta.wearable.dat.inputs.types.CapturePressType
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import testing.MockGlassesGraph
import testing.glassesStreamInputs
import testing.save
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageReplyTest {
    @get:Rule val mock = MockGlassesGraph()
    private val app get() = mock.app

    @Test
    fun aMessageIsReadOnTheGlassesAndTheDictatedReplyIsSent() {
        val graph = mock.start()
        // The phone's media plays on the glasses, and the speech engine has an offline English voice.
        val route = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()
        ReflectionHelpers.getField<Any>(route, "mPort").let {
            ReflectionHelpers.setField(it, "mName", graph.glasses.deviceFlow.value!!.name)
            ReflectionHelpers.setField(it, "mRole", 2)
        }
        shadowOf(app.getSystemService(AudioManager::class.java)).setAudioDevicesForAttributes(AudioRouteMonitor.playbackAttributes, ImmutableList.of(route))
        ShadowTextToSpeech.addVoice(Voice("en-us-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // A test purchase opens the members' features, and messages are to be read.
        graph.billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        waitFor { graph.license.state.value }
        val controller = graph.replyController
        graph.settingsStore.save { it.copy(messagesEnabled = true) }
        waitFor { controller.notificationFilter.messagesEnabled }
        controller.setPaused(true)

        val replyIntent = PendingIntent.getBroadcast(app, 0, Intent("chat.REPLY"), PendingIntent.FLAG_MUTABLE)
        shadowOf(replyIntent).setCreatorPackage(CHAT)
        val input = RemoteInput.Builder("reply_text").build()
        val ana = Person.Builder().setName("Ana").build()
        val notification = NotificationCompat.Builder(app, "chat")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setStyle(NotificationCompat.MessagingStyle(Person.Builder().setName("Me").build()).addMessage("Are you coming?", 1_000L, ana))
            .build()
        notification.actions = arrayOf(Notification.Action.Builder(null, "Reply", replyIntent).addRemoteInput(input).build())
        val posted = StatusBarNotification(CHAT, CHAT, 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0L)
        // The chat app's first message is not read until the member switches the app on in Settings > Messages.
        controller.onNotificationPosted(posted, true)
        assertEquals(null, tts.lastSpokenText)
        ComposeHost.showRoute(graph, "settings/MESSAGES").first.tap(CHAT)
        waitFor { CHAT in controller.notificationFilter.messageApps }
        controller.onNotificationPosted(posted, true)
        waitFor { tts.lastSpokenText == "$CHAT. Ana: Are you coming?" && !controller.busy.value }

        // On home, a press of the glasses' capture button and "reply to the message" begin the reply.
        // Any answer but send keeps the reply back; asked again, send sends it.
        waitFor { graph.glasses.inputs != null && graph.glasses.events.subscriptionCount.value > 0 && glassesStreamInputs() }
        replyToTheMessage(graph)
        answer("Ill be there at six")
        waitFor { tts.lastSpokenText?.endsWith("Say send to send it.") == true }
        answer("Not yet")
        waitFor { controller.statusText.value == app.getString(ca.weltatec.belvito.R.string.notification_speech_empty) }
        replyToTheMessage(graph)
        answer("Ill be there at six")
        answer("Send it")
        waitFor { shadowOf(app).broadcastIntents.any { it.action == "chat.REPLY" } }
        val sent = shadowOf(app).broadcastIntents.single { it.action == "chat.REPLY" }
        assertEquals("Ill be there at six", RemoteInput.getResultsFromIntent(sent)!!.getCharSequence("reply_text"))
        waitFor { tts.lastSpokenText == app.getString(ca.weltatec.belvito.R.string.notification_reply_sent, CHAT) }

        // A longer message is being read out (the engine is still speaking it) when the phone locks:
        // the read-out stops.
        waitFor { !controller.busy.value }
        val engine = tts.utteranceProgressListener
        ShadowTextToSpeech.getLastTextToSpeechInstance().setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) = engine.onStart(utteranceId)
            override fun onDone(utteranceId: String?) {}
            @Deprecated("Deprecated in Java") override fun onError(utteranceId: String?) = engine.onError(utteranceId)
        })
        val later = NotificationCompat.Builder(app, "chat")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setStyle(NotificationCompat.MessagingStyle(Person.Builder().setName("Me").build()).addMessage("Where are you? We are all here already.", 2_000L, ana))
            .build()
        controller.onNotificationPosted(StatusBarNotification(CHAT, CHAT, 1, null, 0, 0, 0, later, Process.myUserHandle(), 0L), true)
        assertEquals("$CHAT. Ana: Where are you? We are all here already.", tts.lastSpokenText)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        waitFor(Duration.ofMillis(100)) { tts.isStopped && !controller.busy.value }
        assertEquals(app.getString(ca.weltatec.belvito.R.string.notification_speak_cancelled), controller.statusText.value)
    }

    /** Presses the glasses' capture button and asks the chat to reply to the message. */
    private fun replyToTheMessage(graph: AppViewModel) {
        waitFor { graph.chat.canListen() }
        answer("reply to the message", Duration.ofMillis(50)) { mock.glasses.services.input.capture(CapturePressType.SHORT_PRESS) }
    }

    /** Answers the next listening of the phone's recognizer, after [listen], with [text]. */
    private fun answer(text: String, step: Duration = Duration.ZERO, listen: () -> Unit = {}) {
        val before = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        listen()
        waitFor(step) { ShadowSpeechRecognizer.getLatestSpeechRecognizer().let { it != null && it !== before } }
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
    }

    private companion object {
        const val CHAT = "com.example.chat"
    }
}
