package app.settings

import android.app.Application
import android.graphics.Bitmap
import app.share.ShareRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationHistoryTest {
    @Test
    fun savedTurnsComeBackAsTheConversationToResume() = runBlocking {
        val repository = ShareRepository(RuntimeEnvironment.getApplication())
        repository.addMessage("c1", "user", "What is this?", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        repository.addMessage("c2", "user", "Another chat", null)
        repository.addMessage("c1", "assistant", "A cup.", null)
        repository.addMessage("c1", "user", " ", null)
        val turns = repository.historyDao.turns("c1")
        assertEquals(listOf("What is this?", "A cup."), turns.map { it.text })
        assertNotNull(turns[0].thumbnail)
        val messages = ConversationHistory.toChatMessages(turns)
        assertEquals(listOf("user" to "[photo attached] What is this?", "assistant" to "A cup."), messages.map { it.role to it.joinedText() })
        assertEquals(3, repository.historyDao.search("").size)
    }
}
