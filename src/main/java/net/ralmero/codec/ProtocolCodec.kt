/*
 * Defines a base codec whose single untyped `state` field takes a different meaning depending on
 * the `type` passed to the constructor. Each concrete helper casts `state` to the kind it needs: a
 * byte array for the secret methods, a list for match results, a `Class` for instance checks, a
 * `GeminiClient` cache for `loadList` and an `AliasTable` for name matching. An instance therefore
 * only supports the methods whose cast fits its state. Source matching walks `SourceInfo` trees
 * recursively and records each hit through `addMatch`. Tagged decoding unwraps an encoding and
 * validates the result with `checkInstance`.
 */
package net.ralmero.codec

import algorithms.AliasTable
import algorithms.Texts
import crypto.policy.AlgorithmPolicy
import encoding.CachedPlans
import encoding.ColorSchemeWrapper
import encoding.ConstructedEncoding
import encoding.ItemRowLambda
import encoding.PrimitiveEncoding
import encoding.RecordingManager
import encoding.Secrets
import frames.FrameRequest
import frames.SaveRequest
import invalidation.ColorScheme
import items.EncodedItem
import jobs.JobHandle
import keys.KeyBlock
import maps.GeminiClient
import maps.PendingResult
import matching.SourceMatchResult
import media.EncodedClip
import runtime.EmptyMarker
import runtime.StateFactory
import sources.SourceInfo
import sources.SourceRef
import java.io.IOException
import java.util.Arrays

abstract class ProtocolCodec : AlgorithmPolicy {
    val type: Int
    var state: Any? = null

    constructor(type: Int, state: Any?) {
        this.type = type
        this.state = state
    }

    /**
     * Fills `state` from `type`: 1 gets a cache, 3 a plain object, 4 a result list and 6 whatever
     * `StateFactory.create(false)` returns. Every other type leaves `state` null until it is
     * assigned directly.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            1 -> {
                val empty = PendingResult.EMPTY
                state = GeminiClient()
            }
            3 -> state = Any()
            4 -> state = ArrayList<Any?>()
            6 -> state = StateFactory.create(false)
        }
    }

    /**
     * Type 2 instances compare by identity only, and all other types defer to the inherited
     * equality.
     */
    override fun equals(other: Any?): Boolean =
        when (type) {
            2 -> this === other
            else -> super.equals(other)
        }

    abstract fun prepare()

    abstract fun applyOptions(
        response: JobHandle,
    )

    abstract fun processHeader(
        component: FrameRequest,
    )

    abstract fun makeFunction(
        component: FrameRequest,
    ): (Any?) -> Any?

    abstract fun start()

    abstract fun onEvent(
        content: SaveRequest,
    )

    abstract fun indexOfSource(
        source: SourceRef,
    ): Int

    abstract fun finish()

    abstract fun resolveSource(source: SourceRef): SourceInfo

    abstract fun createKeyBlock(first: Int, second: Int, label: String, data: ByteArray): KeyBlock

    abstract fun currentValue(): Any?

    open fun toSourceInfo(source: Any?): SourceInfo {
        // A `SourceRef` is turned into a `SourceInfo` by the subclass, a `SourceInfo` is returned
        // unchanged, and anything else, including null, throws.
        if (source is SourceRef) {
            return resolveSource(source)
        }
        if (source !is SourceInfo) {
            throw IllegalStateException("Unexpected child source info $source")
        }
        return source
    }

    /**
     * Hands the byte array itself to the caller without zeroing it and clears `state`. A second
     * call then fails in `checkSecretPresent`, and a later `destroy` has nothing to wipe.
     */
    @Synchronized
    open fun extractSecret(): ByteArray {
        checkSecretPresent()

        val secret = state as ByteArray
        state = null
        return secret
    }

    /**
     * Overwrites the held secret with zeros and drops the reference to it.
     */
    @Synchronized
    open fun destroy() {
        // Does nothing when the secret was already extracted or destroyed, so repeated calls are
        // harmless.
        val secret = state as ByteArray?

        if (secret != null) {
            Arrays.fill(secret, 0.toByte())
            state = null
        }
    }

    abstract fun accept(capacity: Any?)

    abstract fun snapshot(): Any?

    open fun checkSecretPresent() {
        // A null `state` fails with the message below, while a non-byte-array `state` fails
        // earlier with a cast exception.
        check((state as ByteArray?) != null) { "Secret has already been extracted or destroyed" }
    }

    open fun matchSource(
        databaseSource: Int,
        unique: SourceInfo,
        key: Any?,
    ): Boolean {
        // A leaf without children matches either unconditionally or by range. A node with children
        // matches when any descendant matches.
        val dataSources = unique.children()
        if (dataSources == null) {
            if (!unique.hasRange()) {
                addMatch(databaseSource, unique, null)
                return true
            } else {
                val min = unique.start()
                val max = unique.end()
                if (key is Int) {
                    // An empty range only matches its own start.
                    val found = min <= key && key < max || min == max && min == key
                    if (found) {
                        addMatch(unique.id(), unique, null)
                    }
                    return found
                }
                return false
            }
        } else {
            // Children are tried in order, and the first match stops the search. Each enclosing
            // node records its own id after the inner hit, so a hit two levels deep yields results
            // innermost first.
            for (dataSource in dataSources!!) {
                if (dataSource is SourceRef) {
                    if (dataSource == key) {
                        addMatch(unique.id(), unique, dataSource)
                        return true
                    }
                } else if (dataSource is SourceInfo) {
                    if (matchSource(databaseSource, dataSource, key)) {
                        addMatch(unique.id(), unique, dataSource)
                        return true
                    }
                } else {
                    throw java.lang.IllegalStateException("Unexpected child source info $dataSource")
                }
            }
        }

        return false
    }

    /**
     * Stores only the number in a new result, discarding `unique` and `submatch`; requires `state`
     * to hold the list created for type 4.
     */
    open fun addMatch(databaseSource: Int, unique: SourceInfo, submatch: Any?) {
        (state as ArrayList<Any?>).add(SourceMatchResult(databaseSource, null, null))
    }

    open fun recordIfEmpty(index: Int, value: Any?, info: SourceInfo, extra: Any?) {
        // Uses equality against the marker, so only an empty value produces a match record.
        if (value != EmptyMarker.EMPTY) {
            return
        }
        addMatch(index, info, null)
    }

    @Throws(IOException::class)
    open fun decodeObject(content: ByteArray): Secrets {
        // Parses first, then rejects any result that is not an instance of the `Class` held in
        // `state`.
        val instance = Secrets.fromBytes(content)
        checkInstance(instance)
        return instance
    }

    open fun decodeTagged(obj: RecordingManager, isExplicit: Boolean): Secrets {
        ColorScheme.requireValid(obj)
        val tagClass = obj.tagClass
        val baseObject = obj.content
        var primitive: Secrets

        // if we are explicit we will demand a constructed object
        if (isExplicit) {
            // Explicit tagging demands a constructed object, while implicit tagging refuses tag
            // class 1.
            if (!obj.isConstructed()) {
                throw java.lang.IllegalStateException("object implicit - explicit expected.")
            }
            primitive = baseObject.toPrimitive()
            checkInstance(primitive)
        } else {
            if (1 == tagClass) {
                throw java.lang.IllegalStateException("object explicit - implicit expected.")
            }
            primitive = baseObject.toPrimitive()
            // Tag class 3 wraps the content according to `obj.mode` before passing it to the
            // overridable hook. Tag class 4 goes straight to the primitive or constructed hook,
            // and both hooks throw unless a subclass overrides them.
            if (tagClass != 3) {
                if (tagClass != 4) {
                    checkInstance(primitive)
                } else if (primitive is ConstructedEncoding) {
                    primitive = unexpectedConstructed(primitive)
                } else {
                    primitive = unexpectedPrimitive(primitive as PrimitiveEncoding)
                }
            } else {
                val constructed: ConstructedEncoding =
                    when (obj.mode) {
                        0 -> CachedPlans(primitive)
                        1 -> ColorSchemeWrapper(primitive).apply { cachedLength = -1 }
                        else -> ItemRowLambda(primitive).apply { cachedLength = -1 }
                    }
                primitive = unexpectedConstructed(constructed)
            }
        }
        // Runs again after the hooks, so whatever an override returns must still satisfy the class
        // check.
        checkInstance(primitive)
        return primitive
    }

    open fun checkInstance(instance: Secrets) {
        check(
            (state as Class<*>).isInstance(instance),
        ) { "unexpected object: " + instance.javaClass.name }
    }

    open fun unexpectedPrimitive(primitive: PrimitiveEncoding): Secrets {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    open fun unexpectedConstructed(constructed: ConstructedEncoding): Secrets {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    open fun loadList(security: EncodedClip, key: Int, clientId: Long): List<*> {
        // Results are cached by `key` alone. A later call with a different `clientId` gets the
        // list built for the first caller.
        val cache = state as GeminiClient
        val accept = cache.get(key) as List<*>?
        return if (accept != null) {
            accept
        } else {
            // A miss resolves every item with `clientId` and stores the new list before returning
            // it. A null item list from `itemsFor` throws.
            val src = security.itemsFor(key)!!
            (0 until src.size).map {
                (src[it] as EncodedItem).resolve(clientId)
            }.apply {
                cache.set(key, this)
            }
        }
    }

    open fun matches(
        name: String,
        names: Set<*>,
    ): Boolean {
        // An empty set never matches, even when aliases exist. For example, "sha-256" matches
        // {"SHA-256"} directly, otherwise each alias from the `AliasTable` in `state` is tried the
        // same way.
        if (names.isEmpty()) {
            return false
        }
        if (containsIgnoreCase(name, names)) {
            return true
        }
        // Fall back to the known aliases of the name.
        val aliases = (state as AliasTable).aliasesOf(name).iterator()
        while (aliases.hasNext()) {
            if (containsIgnoreCase(aliases.next() as String, names)) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun requireAlgorithmName(name: String?) {
            // Fails whenever `Texts.hasContent` rejects the name, which covers null.
            if (!Texts.hasContent(name)) {
                throw IllegalArgumentException("No algorithm name specified")
            }
        }

        @JvmStatic
        fun requirePrimitives(primitives: Set<*>?) {
            // Treats a null set the same as an empty one.
            if (primitives == null || primitives.isEmpty()) {
                throw IllegalArgumentException("No cryptographic primitive specified")
            }
        }

        @JvmStatic
        fun containsIgnoreCase(name: String?, names: Set<*>): Boolean {
            // Assumes every element is a `String`. A null `name` never equals a candidate, so it
            // returns false.
            for (candidate in names as Set<String>) {
                if (candidate.equals(name, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }
    }
}
