/*
 * Packs many unrelated one-argument actions into one function object, where the kind code picks
 * what invoke does with the stored text and the argument. Some kinds add JSON text or image parts,
 * some set Compose semantics, two query conversation_turns over a SQLite connection, one merges
 * streamed text, many return a SettingsState copy with one field replaced, and any unlisted kind
 * hashes an Input. Side-effect kinds return Unit; the rest return their result.
 */
package ai.anthropic

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.settings.HistoryTurn
import data.SettingsState
import io.ktor.network.util.DefaultByteBufferPool
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.readAvailable
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import util.TextMerge

class JsonPartWriter(
    val text: String,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The argument is cast unchecked to the type each kind expects, so a mismatch throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        // Appends a Gemini-style text part to an array.
        0 -> {
            (o as JsonArrayBuilder).addJsonObject {
                put("text", text)
            }
            Unit
        }
        // Adds a JPEG inlineData object, with text as the base64 image data.
        1 -> {
            (o as JsonObjectBuilder).putJsonObject("inlineData") {
                put("mimeType", "image/jpeg")
                put("data", text)
            }
            Unit
        }
        // Wraps the base64 text in a JPEG data URL for an image_url object.
        2 -> {
            (o as JsonObjectBuilder).put("url", "data:image/jpeg;base64,$text")
            Unit
        }
        3 -> {
            (o as SemanticsPropertyReceiver).paneTitle = text
            Unit
        }
        4 -> {
            val receiver = o as SemanticsPropertyReceiver
            receiver.contentDescription = text
            receiver.role = Role.Image
            Unit
        }
        5 -> {
            val connection = o as SQLiteConnection
            // Returns every turn of the conversation whose id is text, oldest id first; column
            // indexes are looked up once before stepping, and the statement is closed in finally
            // even if a read throws.
            val statement = connection.prepare("SELECT * FROM conversation_turns WHERE conversationId = ? ORDER BY id")
            try {
                statement.bindText(1, text)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val roleIndex = getColumnIndexOrThrow(statement, "role")
                val textIndex = getColumnIndexOrThrow(statement, "text")
                val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
                val turns = ArrayList<HistoryTurn>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    val conversationId = statement.getText(conversationIdIndex)
                    val createdAt = statement.getLong(createdAtIndex)
                    val role = statement.getText(roleIndex)
                    val turnText = statement.getText(textIndex)
                    // A NULL thumbnail column maps to null rather than an empty blob.
                    val thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getBlob(thumbnailIndex)
                    turns.add(HistoryTurn(id, conversationId, createdAt, role, turnText, thumbnail))
                }
                turns
            } finally {
                statement.close()
            }
        }
        6 -> {
            val connection = o as SQLiteConnection
            // Case-insensitive substring search over turn text, newest id first; text is bound as
            // a parameter, so it is never parsed as SQL.
            val statement = connection.prepare("SELECT * FROM conversation_turns WHERE instr(lower(text), lower(?)) > 0 ORDER BY id DESC")
            try {
                statement.bindText(1, text)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val roleIndex = getColumnIndexOrThrow(statement, "role")
                val textIndex = getColumnIndexOrThrow(statement, "text")
                val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
                val turns = ArrayList<HistoryTurn>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    val conversationId = statement.getText(conversationIdIndex)
                    val createdAt = statement.getLong(createdAtIndex)
                    val role = statement.getText(roleIndex)
                    val turnText = statement.getText(textIndex)
                    val thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getBlob(thumbnailIndex)
                    turns.add(HistoryTurn(id, conversationId, createdAt, role, turnText, thumbnail))
                }
                turns
            } finally {
                statement.close()
            }
        }
        7 -> {
            val incoming = o as String
            // A blank update keeps whichever text is longer.
            if (incoming.isBlank()) {
                // Example: with text "abc", an incoming two-space string returns "abc", while five
                // spaces return the incoming string itself.
                if (incoming.length < text.length) text else incoming
            } else {
                TextMerge.merge(text, incoming)
            }
        }
        // Sets the preset and custom model fields to the same id.
        8 -> (o as SettingsState).copy(modelId = text, customModelId = text)
        9 -> {
            (o as SemanticsPropertyReceiver).stateDescription = text
            Unit
        }
        10 -> {
            (o as SemanticsPropertyReceiver).contentDescription = text
            Unit
        }
        11 -> (o as SettingsState).copy(apiKey = text)
        12 -> {
            (o as SemanticsPropertyReceiver).contentDescription = text
            Unit
        }
        13 -> (o as SettingsState).copy(apiKey = text)
        14 -> (o as SettingsState).copy(serverHost = text)
        // toInt throws NumberFormatException for non-numeric or out-of-range text, such as "80a".
        15 -> (o as SettingsState).copy(serverPort = text.toInt())
        16 -> (o as SettingsState).copy(baseUrl = text)
        17 -> (o as SettingsState).copy(customModelId = text)
        18 -> (o as SettingsState).copy(modelId = text)
        19 -> (o as SettingsState).copy(systemPrompt = text)
        20 -> (o as SettingsState).copy(voiceName = text)
        21 -> (o as SettingsState).copy(baseUrl = text)
        22 -> (o as SettingsState).copy(serverHost = text)
        23 -> (o as SettingsState).copy(serverPort = text.toInt())
        24 -> {
            val receiver = o as SemanticsPropertyReceiver
            receiver.contentDescription = text
            receiver.role = Role.Image
            Unit
        }
        else -> {
            // Any kind not listed above hashes the Input with the algorithm named by text;
            // MessageDigest.getInstance throws NoSuchAlgorithmException for an unknown name.
            val handshakes = o as Input
            val digest = MessageDigest.getInstance(text)!!
            val buffer = DefaultByteBufferPool.borrow()
            try {
                while (!handshakes.endOfInput) {
                    val remaining = buffer.remaining()
                    handshakes.readAvailable(buffer)
                    if (remaining - buffer.remaining() == -1) {
                        break
                    }
                    // flip switches the pooled buffer from filling to draining so update sees only
                    // the bytes just read, and clear readies it for the next chunk.
                    buffer.flip()
                    digest.update(buffer)
                    buffer.clear()
                }
                // Returns the raw hash bytes.
                digest.digest()
            } finally {
                // The pooled buffer goes back to the pool here, also when reading or hashing
                // fails.
                DefaultByteBufferPool.recycle(buffer)
            }
        }
    }
}
