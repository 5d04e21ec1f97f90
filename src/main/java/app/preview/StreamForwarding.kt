package app.preview

import com.meta.wearable.dat.camera.types.VideoFrame
import kotlinx.coroutines.CompletableDeferred

internal fun StreamController.failWith(message: String) = StreamController.failWith(this, message)

/** The stream's picture: [width] x [height], turned by [rotation], cut from the given fractions of the source. */
internal class StreamLayout(val width: Int, val height: Int, val rotation: Int, val cropLeft: Float, val cropTop: Float, val cropRight: Float, val cropBottom: Float)

/**
 * A 16:9 picture ([portrait]: 9:16) whose short edge has [shortEdge] lines, cut from the middle of the
 * source so that nothing is stretched.
 */
internal fun computeStreamLayout(sourceWidth: Int, sourceHeight: Int, shortEdge: Int, portrait: Boolean): StreamLayout {
    val longEdge = shortEdge * 16 / 9 / 2 * 2
    val width = if (portrait) shortEdge else longEdge
    val height = if (portrait) longEdge else shortEdge
    val target = width.toFloat() / height
    val source = sourceWidth.toFloat() / sourceHeight
    return if (source > target) {
        val keep = target / source
        StreamLayout(width, height, 0, (1 - keep) / 2, 0f, (1 + keep) / 2, 1f)
    } else {
        val keep = source / target
        StreamLayout(width, height, 0, 0f, (1 - keep) / 2, 1f, (1 + keep) / 2)
    }
}

/**
 * Hands the glasses' video to the publisher while it is live, its codec configuration first, and
 * reports the picture's size with the first frame that has one.
 */
internal suspend fun StreamController.forwardVideo(videoSize: CompletableDeferred<Pair<Int, Int>>) {
    var config: VideoFrame? = null
    var configSent = false
    settings.videoFrames.collect { frame ->
        if (frame.width > 0 && frame.height > 0) videoSize.complete(frame.width to frame.height)
        if (frame.isCodecConfig) config = frame
        val publisher = connection ?: return@collect
        if (!publisher.rtmpClient.isStreaming) return@collect
        if (!configSent) {
            config?.let { if (it !== frame) publisher.glRenderer.draw(it) }
            configSent = true
        }
        publisher.glRenderer.draw(frame)
    }
}
