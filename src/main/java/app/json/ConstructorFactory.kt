/*
 * Implements a crypto engine lookup, a permission verifier and a creation-extras key in one class
 * whose kind value picks the behaviour, while the companion holds static helpers with no state of
 * their own. The helpers bind a history turn to a SQL statement, describe why a class can't be
 * instantiated, and build a ViewModelProvider from an owner's defaults. The crypto lookup and
 * toString branch on kind, and the permission check reads the caller's manifest meta-data. The
 * companion also keeps two nullable instance fields, one of them volatile.
 */
package app.json

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
import androidx.sqlite.SQLiteStatement
import app.settings.HistoryTurn
import com.facebook.secure.a.l as PermissionVerifier
import com.facebook.secure.a.d.a as PermissionDeniedException
import com.facebook.secure.packagemanager.PackageManagerCompat
import com.google.crypto.tink.subtle.EngineWrapper
import java.lang.reflect.Modifier
import java.security.KeyFactory
import java.security.Provider
import java.security.Signature
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * Several overrides switch on kind. In getInstance, 9, 10 and 11 select Cipher, KeyFactory and
 * Mac, and any other value selects Signature. Kind 19 changes toString.
 */
class ConstructorFactory(val kind: Int) :
    EngineWrapper<Any>,
    PermissionVerifier,
    CreationExtras.Key<Any> {

    /**
     * Ignores its argument and builds kind 26, which getInstance treats as Signature and toString
     * leaves at the default.
     */
    constructor(other: ConstructorFactory) : this(26)

    companion object {
        @JvmField
        var defaultInstance: ConstructorFactory? = null

        // Volatile so that a write from one thread is seen by reads on other threads.
        @Volatile
        @JvmField
        var sharedInstance: ConstructorFactory? = null

        @JvmStatic
        fun bind(statement: SQLiteStatement, entity: Any) {
            // Unchecked cast: an entity of any other type throws ClassCastException before
            // anything is bound.
            val historyTurn = entity as HistoryTurn
            // Placeholder indexes are 1-based and must follow the column order of the statement's
            // SQL.
            statement.bindLong(1, historyTurn.id)
            statement.bindText(2, historyTurn.conversationId)
            statement.bindLong(3, historyTurn.createdAt)
            statement.bindText(4, historyTurn.role)
            statement.bindText(5, historyTurn.text)
            val thumbnail = historyTurn.thumbnail
            // A missing thumbnail is bound as SQL NULL, and the early return skips the blob bind.
            if (thumbnail == null) {
                statement.bindNull(6)
                return
            }
            statement.bindBlob(6, thumbnail)
        }

        @JvmStatic
        fun instantiationError(c: Class<*>): String? {
            // Returns a message for types that can't be built, or null when neither check matches
            // and the class is concrete.
            val modifiers = c.modifiers
            // Interfaces also carry the abstract modifier, so this test must come first or they
            // would get the abstract-class message.
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                    c.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    c.name + "\nSee " +
                    "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

        @JvmStatic
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                DefaultViewModelProviderFactory
            },
        ): ViewModelProvider {
            // Uses the same owner test as the default factory, so an owner with defaults
            // contributes its creation extras even when a caller passes its own factory.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }
    }

    /**
     * With kind 9 and a null provider, Cipher.getInstance(algorithm) takes the first installed
     * provider that supports it; lookup exceptions for unknown algorithms propagate to the caller.
     */
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            9 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            10 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            11 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    /**
     * Collects the meta-data keys of the named package that contain ".fbpermission." and throws
     * unless the requested permission is one of them exactly; for example, a key
     * "x.fbpermission.READ" satisfies only that same string.
     */
    override fun a(acdcService: Context, packageName: String, fbPermission: String) {
        var declaredPermissions: List<String> = Collections.emptyList()
        val applicationInfo = try {
            PackageManagerCompat.getApplicationInfo(acdcService, packageName, 128)
        } catch (e: PackageManager.NameNotFoundException) {
            declaredPermissions = Collections.emptyList()
            null
        }
        if (applicationInfo != null) {
            val metaData = applicationInfo.metaData
            // Absent or empty meta-data also leaves the list empty and fails the check.
            if (metaData != null && metaData.size() > 0) {
                val permissions = ArrayList<String>()
                declaredPermissions = permissions
                for (key in metaData.keySet()) {
                    if (key.contains(".fbpermission.")) {
                        permissions.add(key)
                    }
                }
            }
        }
        if (!declaredPermissions.contains(fbPermission)) {
            throw PermissionDeniedException(
                "Caller '" + packageName + "' has not declared the FbPermission: '" + fbPermission + "' in its AndroidManifest.xml",
            )
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 19 prints as an empty map, "{}".
            19 -> Collections.EMPTY_MAP.toString()
            else -> super.toString()
        }
    }
}
