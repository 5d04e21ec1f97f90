package app.settings

import android.app.Application
import android.graphics.Bitmap
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.R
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
    fun savedTurnsComeBackAsTheConversationToResumeAndAFailedSaveShowsANotice() = runBlocking {
        val graph = AppViewModel(RuntimeEnvironment.getApplication())
        val chat = graph.chat
        chat.saveMessage("c1", "user", "What is this?", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        chat.saveMessage("c2", "user", "Another chat", null)
        chat.saveMessage("c1", "assistant", "A cup.", null)
        chat.saveMessage("c1", "user", " ", null)
        val turns = graph.shareRepository.historyDao.turns("c1")
        assertEquals(listOf("What is this?", "A cup."), turns.map { it.text })
        assertNotNull(turns[0].thumbnail)
        val messages = ConversationHistory.toChatMessages(turns)
        assertEquals(listOf("user" to "[photo attached] What is this?", "assistant" to "A cup."), messages.map { it.role to it.joinedText() })
        assertEquals(3, graph.shareRepository.historyDao.search("").size)

        graph.shareRepository.db.close()
        chat.saveMessage("c1", "user", "And this?", null)
        assertEquals(graph.app.getString(R.string.error_send_photo), chat.noticeState.value)
    }
}
