package app.session

import android.app.Application
import app.belvito.bridge.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WakePhraseRulesTest {
    private fun command(heard: String) = CommandMatcher.extractCommand(CommandMatcher.normalizeText(heard), "hey belvito")

    @Test
    fun theCommandIsWhatFollowsTheWakePhrase() {
        assertEquals("what's the time", command("Hey, Belvito! What's the time?"))
        // A misheard last word within two edits, alone or split in two, still wakes.
        assertEquals("take a photo", command("hey bellvito take a photo"))
        assertEquals("save that", command("ok hey bell vito save that"))
        assertEquals("", command("hey belvito"))
        assertNull(command("hey there what's the time"))
    }

    @Test
    fun aListedMishearingOfTheLastWordWakes() {
        assertEquals("take a photo", command("hey sight line take a photo"))
    }

    @Test
    fun wakePhrasesSplitIntoThePiecesOfTheShippedList() {
        // The session controller reads the list once, when the wake phrase is first segmented.
        val segmenter = AppViewModel(RuntimeEnvironment.getApplication()).sessionController.lazyHandler.value!!
        assertEquals("\u2581HEY \u2581BEL VITO", segmenter.segmentPhrase(80, "Hey  belvito"))
        assertNull(segmenter.segmentPhrase(80, "hey belvito 2"))
        assertNull(segmenter.segmentPhrase(5, "hey belvito"))
    }
}
