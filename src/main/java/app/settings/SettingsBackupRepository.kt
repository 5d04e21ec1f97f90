package app.settings

import android.app.Application
import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.IOException

/**
 * Backs the stored settings up to a JSON file and restores them from one. Each setting is kept
 * with its type, so a restored value reads back exactly as it was stored.
 */
class SettingsBackupRepository(@JvmField val app: Application, private val store: SettingsStore) {

    /** Every stored setting as backup text. */
    suspend fun exportText(): String {
        val entries = store.dataStore.data.first().asMap().entries.associate { (key, value) -> key.name to typed(value) }
        return buildJsonObject {
            put("format", FORMAT)
            put("settings", JsonObject(entries))
        }.toString()
    }

    /** Writes [content] to [fileName], a bare file name, in the cache's exports folder; the result is its shareable address. */
    @Suppress("UNCHECKED_CAST")
    suspend fun writeExportFile(fileName: String, content: String): Uri =
        withContext(Dispatchers.IO, ExportFileWriter(fileName, this, content, null) as suspend CoroutineScope.() -> Uri)

    /**
     * Reads the backup at [uri] and saves its settings in place of the stored ones. A file that is
     * not a backup, or can't be read, throws IllegalArgumentException and leaves the settings as they were.
     */
    suspend fun saveNote(uri: Uri) {
        val text = withContext(Dispatchers.IO) {
            try {
                app.contentResolver.openInputStream(uri)?.use { it.reader().readText() }
            } catch (e: IOException) {
                null
            }
        } ?: throw IllegalArgumentException("backup not readable")
        restore(text)
    }

    /** Saves the settings of the backup [text]; see [saveNote]. */
    suspend fun restore(text: String) {
        val root = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull()
        require(root != null && (root["format"] as? JsonPrimitive)?.contentOrNull == FORMAT) { "not a settings backup" }
        val entries = root["settings"] as? JsonObject ?: throw IllegalArgumentException("backup holds no settings")
        // Every entry is read before the store is touched, so one bad entry changes nothing.
        val writes = entries.map { (name, element) -> writer(name, element) }
        store.dataStore.edit { prefs ->
            prefs.clear()
            writes.forEach { it(prefs) }
        }
    }

    private fun typed(value: Any): JsonObject = buildJsonObject {
        when (value) {
            is String -> { put("type", "string"); put("value", value) }
            is Boolean -> { put("type", "boolean"); put("value", value) }
            is Int -> { put("type", "int"); put("value", value) }
            is Long -> { put("type", "long"); put("value", value) }
            is Float -> { put("type", "float"); put("value", value) }
            is Double -> { put("type", "double"); put("value", value) }
            is Set<*> -> { put("type", "strings"); put("value", JsonArray(value.map { JsonPrimitive(it as String) })) }
            else -> throw IllegalStateException("setting of type ${value.javaClass.name}")
        }
    }

    private fun writer(name: String, element: JsonElement): (MutablePreferences) -> Unit {
        val entry = element as? JsonObject ?: throw IllegalArgumentException("setting $name has no type")
        val type = (entry["type"] as? JsonPrimitive)?.contentOrNull
        val value = entry["value"] ?: throw IllegalArgumentException("setting $name has no value")
        fun bad(): Nothing = throw IllegalArgumentException("setting $name is not a $type")
        return when (type) {
            "string" -> value.jsonPrimitive.contentOrNull?.let { v -> { p -> p[stringPreferencesKey(name)] = v } } ?: bad()
            "boolean" -> value.jsonPrimitive.booleanOrNull?.let { v -> { p -> p[booleanPreferencesKey(name)] = v } } ?: bad()
            "int" -> value.jsonPrimitive.contentOrNull?.toIntOrNull()?.let { v -> { p -> p[intPreferencesKey(name)] = v } } ?: bad()
            "long" -> value.jsonPrimitive.contentOrNull?.toLongOrNull()?.let { v -> { p -> p[longPreferencesKey(name)] = v } } ?: bad()
            "float" -> value.jsonPrimitive.contentOrNull?.toFloatOrNull()?.let { v -> { p -> p[floatPreferencesKey(name)] = v } } ?: bad()
            "double" -> value.jsonPrimitive.contentOrNull?.toDoubleOrNull()?.let { v -> { p -> p[doublePreferencesKey(name)] = v } } ?: bad()
            "strings" -> (value as? JsonArray)?.map { it.jsonPrimitive.contentOrNull ?: bad() }?.toSet()
                ?.let { v -> { p -> p[stringSetPreferencesKey(name)] = v } } ?: bad()
            else -> throw IllegalArgumentException("setting $name has unknown type $type")
        }
    }

    companion object {
        /** The marker that tells a settings backup from any other JSON file. */
        const val FORMAT = "settings-backup-1"
    }
}
