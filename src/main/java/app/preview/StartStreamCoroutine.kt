package app.preview

import app.connection.ConnectionListener
import app.glasses.RecordMode
import app.locale2.LocaleHelper
import app.render.CropRegion
import app.stream.RtmpPublisher
import app.util.StreamUrls
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun StreamController.startStream(sessionId: Long) {
    try {
        val userSettings = settings.data.first()
        val platform = userSettings.streamPlatform
        // A missing key becomes an empty string, so the blank check below covers both cases.
        val streamKey = preferences.getStreamKey(platform.keyName()) ?: ""
        // A server URL must come from either the platform default or the user's setting.
        if (platform.defaultServerUrl == null && userSettings.streamServerUrl.isBlank()) {
            failWith(
                LocaleHelper.localized(app).getString(
                    2131756531,
                    LocaleHelper.localized(app).getString(platform.nameRes)
                )
            )
            return
        }
        if (streamKey.isBlank()) {
            failWith(
                LocaleHelper.localized(app).getString(
                    2131756532,
                    LocaleHelper.localized(app).getString(platform.nameRes)
                )
            )
            return
        }
        val url = platform.buildUrl(userSettings.streamServerUrl, streamKey)
        if (!StreamUrls.isValid(url)) {
            failWith(LocaleHelper.localized(app).getString(2131756542))
            return
        }
        connectionReady = true
        if (!glasses.switchMode(RecordMode.RECORD)) {
            failWith(glasses.lastMessageFlow.latest.value ?: LocaleHelper.localized(app).getString(2131756538))
            return
        }
        // Switching mode suspends, so cancellation is checked before any jobs are launched or
        // stream state is published.
        coroutineContext.ensureActive()
        val streamInfo = StreamInfo()
        val connectionGuard = ConnectionGuard()
        connectionGuard.enabled = pairedDeviceFlow.state.value
        info = streamInfo
        guard = connectionGuard
        val videoSize = CompletableDeferred<Pair<Int, Int>>()
        pending.add(streamScope.launch(Dispatchers.Default) { forwardVideo(streamInfo, videoSize) })
        pending.add(streamScope.launch(Dispatchers.IO) { forwardAudio(connectionGuard) })
        // Wait up to 6 s for the video size reported by the forwarding job
        val size = withTimeoutOrNull(6000L) { videoSize.await() }
        // This re-checks cancellation after the wait so a cancelled attempt stops before building
        // the publisher.
        coroutineContext.ensureActive()
        if (size == null) {
            failWith(LocaleHelper.localized(app).getString(2131756557))
            return
        }
        val layout = computeStreamLayout(
            size.first,
            size.second,
            userSettings.streamResolution,
            userSettings.streamPortraitOutput
        )
        // Rotation is set on streamInfo before the publisher that receives it is built.
        streamInfo.rotation = layout.rotation
        val listener = ConnectionListener()
        listener.sessionId = sessionId
        listener.controller = this
        val rtmpPublisher = RtmpPublisher(app, listener, streamInfo, connectionGuard)
        rtmpPublisher.rtmpClient.session.active = false
        rtmpPublisher.configure()
        publisher = rtmpPublisher
        // The user bitrate is clamped to 800–8000 kbps and converted to bps; for example, 500
        // becomes 800000 and 12000 becomes 8000000.
        val bitrate = userSettings.streamVideoBitrateKbps.coerceIn(800, 8000) * 1000
        // An exception while preparing counts as not prepared, so it takes the same failure path
        // as a false result.
        val videoPrepared = runCatching {
            rtmpPublisher.prepareVideo(layout.width, layout.height, bitrate)
        }.getOrDefault(false)
        val audioPrepared = runCatching { rtmpPublisher.prepareAudio() }.getOrDefault(false)
        if (!videoPrepared || !audioPrepared) {
            failWith(LocaleHelper.localized(app).getString(2131756576))
            return
        }
        rtmpPublisher.glRenderer.cropRegion =
            CropRegion(layout.cropLeft, layout.cropTop, layout.cropRight, layout.cropBottom)
        if (runCatching { rtmpPublisher.startStream(url) }.isFailure) {
            failWith(LocaleHelper.localized(app).getString(2131756537))
            return
        }
        glasses.showNotification(
            LocaleHelper.localized(app).getString(2131756553),
            LocaleHelper.localized(app).getString(
                2131756573,
                LocaleHelper.localized(app).getString(platform.nameRes)
            )
        )
        // Monitoring starts only once startStream has succeeded.
        pending.add(streamScope.launch { monitorStream(rtmpPublisher) })
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the generic handler below never reports a cancelled attempt
        // as a stream failure.
        throw e
    } catch (e: Exception) {
        // Only report the failure while this attempt is still the current session
        if (sessionId == currentSessionId) {
            failWith(LocaleHelper.localized(app).getString(2131756572))
        }
    }
}
