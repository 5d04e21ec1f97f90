package app.export

import android.app.Application
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplayExportTest {
    private val start = byteArrayOf(0, 0, 0, 1)
    private fun nal(type: Int, vararg body: Int) = start + byteArrayOf((type shl 1).toByte(), 1) + body.map { it.toByte() }.toByteArray()
    private val config = nal(32, 7) + nal(33, 8, 9) + nal(34, 10)

    private fun frame(ptsMs: Long, key: Boolean) =
        VideoFrame2(nal(if (key) 19 else 1, 5, 5, 5), 640, 480, ptsMs * 1000, ptsMs * 1_000_000, key)

    @Test
    fun aBufferedWindowIsWrittenAsOneMp4WithItsAudio() {
        val out = File(Files.createTempDirectory("replay").toFile(), "pov.mp4.part")
        val clip = RecordingSnapshot(config, listOf(frame(0, true), frame(33, false), frame(66, false)),
            listOf(AudioChunk(10_000_000, ByteArray(320)), AudioChunk(40_000_000, ByteArray(320))))
        assertTrue(FrameMuxerJob(clip, out, 90).run())
        assertTrue(out.length() > 0)
    }

    @Test
    fun theParameterSetsAndKeyFramesAreFoundInAnnexBData() {
        assertEquals(listOf(32, 33, 34), app.media.HevcNalUtils.nalUnits(config).map { it.type })
        assertTrue(app.media.HevcNalUtils.extractCsd(config + nal(19, 1))!!.contentEquals(config))
        assertEquals(null, app.media.HevcNalUtils.extractCsd(nal(32, 7) + nal(19, 1)))
        assertTrue(app.media.HevcNalUtils.isKeyFrame(nal(19, 1)))
        assertFalse(app.media.HevcNalUtils.isKeyFrame(nal(1, 1)))
    }
}
