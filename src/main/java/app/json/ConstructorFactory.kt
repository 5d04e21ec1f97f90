package app.json

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.billing.BillingManager
import app.billing.EnumFactory
import app.billing.ErrorCreator
import app.billing.ObjectCreator
import app.billing.OrderedMap
import app.billing.TypeUtils
import app.collections.CollectionCreator
import app.crypto.EngineFactory
import app.db.SqlStatement
import app.errors.PermissionDeniedException
import app.hooks.Hook
import app.hooks.HookRegistry
import app.hooks.PlatformHooks
import app.json.reflect.GenericType
import app.nativelib.ListenerHolder
import app.nativelib.LoadListener
import app.nativelib.RecoveryStrategy
import app.navigation2.NavContext
import app.navigation2.NavControllerViewModel
import app.navigation2.NavDestination
import app.navigation2.NavEntry
import app.permission.PermissionVerifier
import app.reflect.ReflectionHelper
import app.settings.HistoryTurn
import app.ui.HookEntry
import app.viewmodel.DefaultViewModelFactory
import app.viewmodel.ExtrasKey
import app.widget.ScrollListener
import app.work.ReflectiveCreator
import app.work.applicationInfoFor
import com.facebook.soloader.A_2
import com.facebook.soloader.B_2
import com.facebook.soloader.H_2
import com.facebook.soloader.b_2
import com.facebook.soloader.z_2
import com.meta.wearable.acdc.sdk.service.ACDCRegistrationService
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.security.KeyFactory
import java.security.Provider
import java.security.Signature
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * Several overrides switch on kind. In getInstance, 9, 10 and 11 select Cipher, KeyFactory and
 * Mac, and any other value selects Signature. Kind 17 selects the missing-library branch of
 * recover, and 19 changes toString.
 */
class ConstructorFactory(val kind: Int) :
    ScrollListener,
    EngineFactory,
    PermissionVerifier,
    PlatformHooks,
    RecoveryStrategy,
    ExtrasKey {

    /**
     * Ignores its argument and always uses kind 26.
     */
    constructor(other: ConstructorFactory) : this(26)

    companion object {
        @JvmField
        var defaultInstance: ConstructorFactory? = null

        @Volatile
        @JvmField
        var sharedInstance: ConstructorFactory? = null

        @JvmStatic
        fun bind(statement: SqlStatement, entity: Any) {
            val historyTurn = entity as HistoryTurn
            statement.bindLong(historyTurn.id, 1)
            statement.bindString(2, historyTurn.conversationId)
            statement.bindLong(historyTurn.timestamp, 3)
            statement.bindString(4, historyTurn.role)
            statement.bindString(5, historyTurn.text)
            val thumbnail = historyTurn.thumbnail
            if (thumbnail == null) {
                statement.bindNull()
                return
            }
            statement.bindBlob(thumbnail)
        }

        @JvmStatic
        fun instantiationError(c: Class<*>): String? {
            val modifiers = c.modifiers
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
                DefaultViewModelFactory
            },
        ): ViewModelProvider {
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        @JvmStatic
        fun createEntry(
            context: NavContext?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: NavControllerViewModel?,
        ): NavEntry {
            // Each entry gets a fresh random id, so two entries for the same destination still
            // have distinct ids.
            val id = UUID.randomUUID().toString()
            return NavEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        fun findMatchingCertificate(info: PackageInfo, vararg certificates: CertificateData): CertificateData? {
            val signatures = info.signatures ?: return null
            if (signatures.size != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                return null
            }
            val signed = CertificateBytes(info.signatures[0].toByteArray())
            for (candidate in certificates) {
                if (candidate == signed) {
                    return candidate
                }
            }
            return null
        }

        @JvmStatic
        fun hasGoogleSignature(info: PackageInfo?): Boolean {
            if (info == null) {
                return false
            }
            // Store and Play services only accept every known key when installed as a system app
            val acceptAll = if ("com.android.vending" == info.packageName || "com.google.android.gms" == info.packageName) {
                val applicationInfo = info.applicationInfo
                applicationInfo != null && (applicationInfo.flags and 0x81) != 0
            } else {
                true
            }
            // Checked after acceptAll is computed but before matching. With no signatures,
            // findMatchingCertificate would also return null.
            if (info.signatures == null) {
                return false
            }
            val match = if (acceptAll) {
                findMatchingCertificate(info, *KnownCertificates.certificates)
            } else {
                findMatchingCertificate(info, KnownCertificates.certificates[0])
            }
            return match != null
        }
    }

    override fun isAvailable(): Boolean {
        return HookRegistry.get().isAvailable()
    }

    /**
     * A null provider uses the default provider lookup for the algorithm.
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
     * Kind 17 acts only on z_2 errors. It forces preparation of each H_2 source that is not b_2
     * and lacks a listed file, and returns true if any source was forced. Other kinds wait on the
     * lock of every H_2 source and always return true.
     */
    override fun recover(error: UnsatisfiedLinkError, sources: Array<A_2>): Boolean {
        when (kind) {
            17 -> {
                var recovered = false
                if (error is z_2) {
                    Log.e("SoLoader", "Checking /data/data missing libraries.")
                    var forcedPrepare = false
                    for (source in sources) {
                        if (source is H_2 && source !is b_2) {
                            try {
                                for (dso in source.f()) {
                                    if (!File(source.a, dso.e).exists()) {
                                        Log.e("SoLoader", "Missing " + dso.e + " from " + source.b() + ", will force prepare.")
                                        source.d(2)
                                        forcedPrepare = true
                                        // One missing file is enough to force preparation, so the
                                        // remaining entries of this source are skipped.
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                Log.e("SoLoader", "Encountered an exception while recovering from /data/data failure ", e)
                                // An exception stops the scan of all remaining sources and returns
                                // false, even if an earlier source was already forced.
                                return recovered
                            }
                        }
                    }
                    if (forcedPrepare) {
                        Log.e("SoLoader", "Successfully recovered from /data/data disk failure.")
                        recovered = true
                    } else {
                        Log.e("SoLoader", "No libraries missing from unpacking so paths while recovering /data/data failure")
                    }
                }
                return recovered
            }
            else -> {
                for (source in sources) {
                    if (source is H_2) {
                        Log.e("SoLoader", "Waiting on SoSource " + source.b())
                        val soDirectory = source.a
                        val lockFile = File(soDirectory, "dso_lock")
                        try {
                            // Acquires and then closes dso_lock. Failures are only logged, and the
                            // loop continues with the next source.
                            B_2.d(soDirectory, lockFile).close()
                        } catch (e: Exception) {
                            Log.e(
                                "fb-UnpackingSoSource",
                                "Encountered exception during wait for unpacking trying to acquire file lock for " +
                                    source.javaClass.name + " (" + soDirectory + "): ",
                                e,
                            )
                        }
                    }
                }
                return true
            }
        }
    }

    override fun getEntries(): Array<HookEntry> {
        return HookRegistry.get().getEntries()
    }

    /**
     * Throws PermissionDeniedException unless the caller's meta-data has a key equal to
     * fbPermission. Only keys containing ".fbpermission." are collected, so fbPermission must
     * contain that text to pass. An unknown package or empty meta-data leaves the list empty and
     * throws.
     */
    override fun verifyPermission(acdcService: ACDCRegistrationService, packageName: String, fbPermission: String) {
        var declaredPermissions: List<String> = Collections.emptyList()
        val applicationInfo = try {
            applicationInfoFor(acdcService, packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            declaredPermissions = Collections.emptyList()
            null
        }
        if (applicationInfo != null) {
            val metaData = applicationInfo.metaData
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

    override fun getHooks(): Array<Hook> {
        return HookRegistry.get().getHooks()
    }

    /**
     * Tries creators in order: EnumSet or EnumMap, then a no-arg constructor, then a default
     * collection or map, then an error. With allowUnsafe, a reflective creator for rawType is
     * returned last.
     */
    fun createConstructor(token: GenericType, allowUnsafe: Boolean): ObjectCreator {
        val type = token.type
        val rawType: Class<*> = token.rawType
        val instanceCreators: Map<Any, Any> = Collections.emptyMap()
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        // EnumSet is abstract and EnumMap has no no-arg constructor, so both are handled before
        // the constructor path.
        val enumCreator: ObjectCreator? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumFactory(type, 0)
        } else if (rawType == EnumMap::class.java) {
            EnumFactory(type, 1)
        } else {
            null
        }
        if (enumCreator != null) {
            return enumCreator
        }
        TypeUtils.clearCache()
        var constructorCreator: ObjectCreator? = null
        // Abstract types, interfaces included, skip the constructor lookup. They fall through to
        // the collection defaults; for example, a List type reaches the ArrayList branch.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val accessor = ReflectionHelper.reflectionAccessor
                val error: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + ReflectionHelper.troubleshootingNote(e)
                }
                // An inaccessible constructor returns an error creator rather than falling through
                // to the later strategies.
                constructorCreator = if (error != null) {
                    ErrorCreator(error, 1)
                } else {
                    ReflectiveCreator(2, declaredConstructor)
                }
            }
        }
        if (constructorCreator != null) {
            return constructorCreator
        }
        var collectionCreator: ObjectCreator? = null
        if (Collection::class.java.isAssignableFrom(rawType)) {
            // Each check asks whether the declared type can hold the concrete class, so the first
            // class that fits wins. Collection, List and ArrayList all match here.
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                collectionCreator = CollectionCreator(26)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                collectionCreator = CollectionCreator(27)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                collectionCreator = CollectionCreator(28)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                collectionCreator = CollectionCreator(29)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // OrderedMap is used only when the type has no type arguments or its key type is
            // String. Other key types fall through to LinkedHashMap.
            if (rawType.isAssignableFrom(OrderedMap::class.java) &&
                (type !is ParameterizedType ||
                    (type.actualTypeArguments.isNotEmpty() && TypeUtils.rawTypeOf(type.actualTypeArguments[0]) == String::class.java))
            ) {
                collectionCreator = BillingManager(0)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                collectionCreator = CollectionCreator(22)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                collectionCreator = CollectionCreator(23)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                collectionCreator = CollectionCreator(24)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                collectionCreator = CollectionCreator(25)
            }
        }
        if (collectionCreator != null) {
            return collectionCreator
        }
        val error = instantiationError(rawType)
        if (error != null) {
            return ErrorCreator(error, 0)
        }
        // Without allowUnsafe, a concrete class lacking a no-arg constructor yields an error
        // creator.
        if (!allowUnsafe) {
            return ErrorCreator(
                "Unable to create instance of $rawType; Register an InstanceCreator or a TypeAdapter for this type.",
                2,
            )
        }
        return ReflectiveCreator(3, rawType)
    }

    fun loadLibrary(flags: Int, path: String) {
        val listenerRef = ListenerHolder.listeners
        // A registered load listener aborts the load
        val listeners: Array<LoadListener>? = listenerRef.get()
        if (listeners != null && listeners.isNotEmpty()) {
            throw NullPointerException()
        }
        try {
            System.load(path)
        } finally {
            val current: Array<LoadListener>? = listenerRef.get()
            if (current != null && current.isNotEmpty()) {
                throw NullPointerException()
            }
        }
    }

    override fun onScrollLimit(offsetDp: Int, scrollRangePx: Int, visibleExtentPx: Int, recyclable: Boolean) {
    }

    override fun onScrollProgress(offsetDp: Int, scrollRangePx: Int, visibleExtentPx: Int, type: Int) {
    }

    override fun toString(): String {
        return when (kind) {
            19 -> Collections.EMPTY_MAP.toString()
            else -> super.toString()
        }
    }
}
