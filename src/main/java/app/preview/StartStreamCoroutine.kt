/*
 * Starts an RTMP live stream for the glasses camera. It checks the saved settings, starts the
 * camera, sizes the output from the first video frame and then prepares and starts the publisher.
 * Each failure calls failWith with a localized message and returns. Background jobs are launched
 * on scope and added to pending. The forwarding job must run before the camera starts, because it
 * completes videoSize, which encoder preparation waits on.
 */
package app.preview

import app.connection.ConnectionListener
import app.glasses.RecordMode
import app.locale2.LocaleHelper
import app.render.CropRegion
import app.rtmp.RtmpPublisher
import app.util.StreamUrls
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * sessionId goes to the ConnectionListener and, in the catch, decides whether a late exception is
 * still reported.
 */
internal suspend fun StreamController.startStream(sessionId: Long) {
    try {
        val userSettings = repository.settings.first()
        val platform = userSettings.streamPlatform
        // A missing key becomes an empty string, so the blank check below catches it like an empty
        // saved key.
        val streamKey = preferences.get(platform.keyName()) ?: ""
        // A server URL is required only when the platform has no default URL of its own.
        if (platform.defaultServerUrl == null && userSettings.streamServerUrl.isBlank()) {
            failWith(
                LocaleHelper.localizeContext(app).getString(
                    2131756531,
                    LocaleHelper.localizeContext(app).getString(platform.nameRes)
                )
            )
            return
        }
        if (streamKey.isBlank()) {
            failWith(
                LocaleHelper.localizeContext(app).getString(
                    2131756532,
                    LocaleHelper.localizeContext(app).getString(platform.nameRes)
                )
            )
            return
        }
        val url = platform.buildUrl(userSettings.streamServerUrl, streamKey)
        if (!StreamUrls.isValid(url)) {
            failWith(LocaleHelper.localizeContext(app).getString(2131756542))
            return
        }
        reconnecting = true
        // The video is collected before the camera starts: the glasses send their codec
        // configuration once, with the first frame.
        val videoSize = CompletableDeferred<Pair<Int, Int>>()
        // UNDISPATCHED runs forwardVideo on the current thread until its first suspension, so it
        // is already collecting when startCameraStream is called.
        pending.add(scope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { forwardVideo(videoSize) })
        if (!settings.startCameraStream(RecordMode.RECORD, true)) {
            // The settings' last message is preferred over the generic text when one is set.
            failWith(settings.lastMessageFlow.value ?: LocaleHelper.localizeContext(app).getString(2131756538))
            return
        }
        // Switching mode suspends, so cancellation is checked before the other jobs are launched or
        // stream state is published.
        coroutineContext.ensureActive()
        val streamInfo = StreamInfo()
        val connectionGuard = ConnectionGuard()
        // Audio is muted through the guard when recording audio is turned off in the settings.
        connectionGuard.muted = !userSettings.recordAudio
        info = streamInfo
        guard = connectionGuard
        pending.add(scope.launch(Dispatchers.IO) { collectFlowCoroutine(this@startStream, connectionGuard) })
        // Wait up to 6 s for the video size reported by the forwarding job
        val size = withTimeoutOrNull(6000L) { videoSize.await() }
        coroutineContext.ensureActive()
        if (size == null) {
            failWith(LocaleHelper.localizeContext(app).getString(2131756557))
            return
        }
        // The layout decides the encoder width and height, the rotation and the crop edges used
        // below.
        val layout = computeStreamLayout(
            size.first,
            size.second,
            userSettings.streamResolution,
            userSettings.streamPortraitOutput
        )
        streamInfo.rotation = layout.rotation
        val listener = ConnectionListener()
        listener.sessionId = sessionId
        listener.controller = this
        val rtmpPublisher = RtmpPublisher(app, listener, streamInfo, connectionGuard)
        rtmpPublisher.rtmpClient.session.active = false
        rtmpPublisher.configure()
        connection = rtmpPublisher
        // Kbps is clamped before converting to bps: 5000 gives 5,000,000, 200 gives 800,000 and
        // 12000 gives 8,000,000.
        val bitrate = userSettings.streamVideoBitrateKbps.coerceIn(800, 8000) * 1000
        // An exception while preparing counts as false, so it falls into the same failure message
        // as a false result.
        val videoPrepared = runCatching {
            rtmpPublisher.prepareVideo(layout.width, layout.height, bitrate)
        }.getOrDefault(false)
        val audioPrepared = runCatching { rtmpPublisher.prepareAudio() }.getOrDefault(false)
        if (!videoPrepared || !audioPrepared) {
            failWith(LocaleHelper.localizeContext(app).getString(2131756576))
            return
        }
        // The crop is set after both encoders are prepared and before publishing starts.
        rtmpPublisher.glRenderer.cropRegion =
            CropRegion(layout.cropLeft, layout.cropTop, layout.cropRight, layout.cropBottom)
        if (runCatching { rtmpPublisher.startStream(url) }.isFailure) {
            failWith(LocaleHelper.localizeContext(app).getString(2131756537))
            return
        }
        settings.sendDisplayText(
            LocaleHelper.localizeContext(app).getString(2131756553),
            LocaleHelper.localizeContext(app).getString(
                2131756573,
                LocaleHelper.localizeContext(app).getString(platform.nameRes)
            )
        )
        // Stats polling starts only after startStream has returned without throwing.
        pending.add(scope.launch { pollStatsCoroutine(this@startStream, rtmpPublisher) })
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled attempt skips the generic failure report below.
        throw e
    } catch (e: Exception) {
        // Only report the failure while this attempt is still the current session
        if (sessionId == generationCounter) {
            failWith(LocaleHelper.localizeContext(app).getString(2131756572))
        }
    }
}
