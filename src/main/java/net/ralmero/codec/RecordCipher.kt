package net.ralmero.codec

import derivation.AbstractLogEntry
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.TlsVersion
import params.PendingResult
import records.ApiFailure
import records.ApiResponse
import records.RecordProtection
import records.RecordResult
import tls.ByteChecks
import tls.CachedPlansFlag
import tls.RecordVersion
import tls.TlsAlertException

/**
 * Record protection that only appends and verifies a MAC, sharing its state with a
 * builder for connection specs.
 */
class RecordCipher : RecordProtection {
    /**
     * The same fields serve two roles. After the no-argument constructor they hold the String
     * arrays for toConnectionSpec. After the cipher constructor they hold the MAC calculators.
     */
    var cleartextAllowed = false
    var usePadding = false
    var writeCipher: Any? = null
    var readCipher: Any? = null

    /**
     * Constructor without cipher.
     */
    constructor() {
        cleartextAllowed = true
    }

    /**
     * Leaves cleartextAllowed false and both ciphers null.
     */
    constructor(unused: Int)

    /**
     * Constructor with cipher.
     */
    @Throws(TlsAlertException::class)
    constructor(
        pp: PendingResult,
        encode: ApiResponse,
        decode: ApiResponse,
    ) {
        val cpi = pp.securityParameters().negotiatedVersion

        if (RecordVersion.CUTOFF.covers(cpi.baseVersion())) {
            throw TlsAlertException(80.toShort(), null, null)
        }

        cleartextAllowed = false
        usePadding = false

        // The key block holds the encode key first, then the decode key. With 20 and 32 bytes,
        // encode uses bytes 0 to 19 and decode uses 20 to 51, for 52 in total.
        val total = encode.keyLength() + decode.keyLength()

        val keyBlock = AbstractLogEntry.deriveKeyBlock(pp, total)

        var offset = 0
        encode.setKey(keyBlock, offset, encode.keyLength())
        offset += encode.keyLength()
        decode.setKey(keyBlock, offset, decode.keyLength())
        offset += decode.keyLength()

        if (offset != total) {
            throw TlsAlertException(80.toShort(), null, null)
        }

        // A server writes with the decode key and reads with the encode key, and a client does the
        // reverse, so each side writes with the key its peer reads with.
        if ((pp.context as CachedPlansFlag).isServer()) {
            writeCipher = ApiSuccess(pp, decode)
            readCipher = ApiSuccess(pp, encode)
        } else {
            writeCipher = ApiSuccess(pp, encode)
            readCipher = ApiSuccess(pp, decode)
        }
    }

    fun toConnectionSpec(): ConnectionSpec {
        // These casts only succeed when the fields hold String arrays or null, which is never the
        // case after the cipher constructor.
        return ConnectionSpec(cleartextAllowed, usePadding, readCipher as Array<String>?, writeCipher as Array<String>?)
    }

    /**
     * Gets the ciphertext size for the given plaintext size on the read side.
     */
    override fun encodedLength(lengthLimit: Int): Int {
        var maxLength = lengthLimit

        // The read side reserves its type byte when cleartextAllowed is set, and the write side
        // when usePadding is set. With a 100 byte plaintext and a 32 byte MAC this gives 133, and
        // decodedLength maps 133 back to 100.
        if (cleartextAllowed) {
            ++maxLength
        }

        return maxLength + (readCipher as ApiSuccess).length
    }

    /**
     * Gets the ciphertext size for the given plaintext size on the write side.
     */
    override fun reducedLength(powerLimit: Int): Int {
        val dummyPad = if (usePadding) 1 else 0

        return powerLimit + dummyPad + (writeCipher as ApiSuccess).length
    }

    /**
     * Gets the decoded plaintext limit size with given ciphertext limit
     * size.
     *
     * @param decodedLength the specified ciphertext limit size
     * @return the corresponding plaintext limit size
     */
    override fun decodedLength(decodedLength: Int): Int {
        var maxLength = decodedLength - (readCipher as ApiSuccess).length

        if (cleartextAllowed) {
            --maxLength
        }

        return maxLength
    }

    override fun cleartextAllowed(): Boolean {
        return cleartextAllowed
    }

    /**
     * Sets the cipher suites enabled by name.
     *
     * @param cipherSuites names of all the cipher suites to enable
     * @throws IllegalArgumentException for cleartext connections or if `cipherSuites` is empty
     */
    fun setCipherSuiteNames(vararg cipherSuites: String?) {
        // These setters only work when cleartextAllowed is true, which only the no-argument
        // constructor sets.
        if (!cleartextAllowed) {
            throw IllegalArgumentException("no cipher suites for cleartext connections")
        }

        if (cipherSuites.size == 0) {
            throw IllegalArgumentException("At least one cipher suite is required")
        }
        readCipher = cipherSuites.clone()
    }

    /**
     * Sets the cipher suites enabled.
     *
     * @param cipherSuites cipher suites to enable
     * @throws IllegalArgumentException for cleartext connections or if no cipher suite is given
     */
    fun setCipherSuites(vararg cipherSuites: CipherSuite) {
        if (!cleartextAllowed) {
            throw IllegalArgumentException("no cipher suites for cleartext connections")
        }

        val cipherSuitesAsString = ArrayList<String?>(cipherSuites.size)
        for (cipherSuite: CipherSuite in cipherSuites) {
            cipherSuitesAsString.add(cipherSuite.javaName)
        }
        this.setCipherSuiteNames(*cipherSuitesAsString.toTypedArray<String?>())
    }

    /**
     * Sets the enabled TLS protocol versions.
     *
     * @param tlsVersions versions of the TLS protocol to enable
     * @throws IllegalArgumentException for cleartext connections or if no version is given
     */
    fun setTlsVersions(vararg tlsVersions: TlsVersion?) {
        if (!cleartextAllowed) {
            throw IllegalArgumentException("no TLS versions for cleartext connections")
        }

        val tlsVersionsAsString = ArrayList<String?>(tlsVersions.size)
        for (tlsVersion: TlsVersion? in tlsVersions) {
            tlsVersionsAsString.add(tlsVersion!!.javaName)
        }
        setTlsVersionNames(*tlsVersionsAsString.toTypedArray<String?>())
    }

    /**
     * Sets the enabled protocol versions by name.
     *
     * @param tlsVersions names of all of the TLS protocol versions to enable
     * @throws IllegalArgumentException for cleartext connections or if `tlsVersions` is empty
     */
    fun setTlsVersionNames(vararg tlsVersions: String?) {
        if (!cleartextAllowed) {
            throw IllegalArgumentException("no TLS versions for cleartext connections")
        }

        if (tlsVersions.size == 0) {
            throw IllegalArgumentException("At least one TLS version is required")
        }
        writeCipher = tlsVersions.clone()
    }

    /**
     * Copies one record fragment behind a 5 byte header and appends its MAC.
     *
     * @param type the record type or content type
     * @param contentLength the length of the fragment
     * @param buffer contains the fragment
     * @param position points to the fragment offset (inclusive)
     * @return the protected record
     */
    override fun encrypt(
        seq: Long, type: Short, version: RecordVersion?,
        buffer: ByteArray?, position: Int, contentLength: Int,
    ): ApiFailure {
        val addOffset = (writeCipher as ApiSuccess).length
        val padLength: Int

        if (usePadding) {
            padLength = 1
        } else {
            padLength = 0
        }

        // With contentLength 10, padding and a 20 byte MAC, the array is 36 bytes. Bytes 0 to 4
        // stay zero for the header, the content takes 5 to 14, the type byte sits at 15 and the
        // MAC fills 16 to 35.
        val ctextFrag = ByteArray(addOffset + (5 + contentLength + padLength))
        var ctextHeader: Short = type

        System.arraycopy(buffer, position, ctextFrag, 5, contentLength)

        if (padLength != 0) {
            // the real type goes after the content, the record itself is sent as type 25
            ctextFrag[5 + contentLength] = type.toByte()
            ctextHeader = 25
        }

        // The MAC covers the content and the type byte. It uses the type that goes on the wire, so
        // decrypt, which gets the outer type, can verify it.
        val encryptedFrag = (writeCipher as ApiSuccess).compute(seq, ctextHeader, ctextFrag, 5, contentLength + padLength)
        System.arraycopy(encryptedFrag, 0, ctextFrag, 5 + contentLength + padLength, encryptedFrag.size)

        return ApiFailure(ctextFrag, addOffset + (5 + contentLength + padLength), ctextHeader)
    }

    /**
     * Verifies the MAC of one record and returns the plaintext range and record type.
     *
     * @param type the record type or content type
     * @param contentLength the length of the record fragment
     * @param buffer contains the record fragment
     * @param position points to the fragment offset (inclusive)
     * @return plaintext range and record protocol type
     */
    @Throws(TlsAlertException::class)
    override fun decrypt(
        seq: Long, type: Short, version: RecordVersion?,
        buffer: ByteArray?, position: Int, contentLength: Int,
    ): RecordResult {
        val readCiph = readCipher as ApiSuccess
        val chipherLimit = readCiph.length
        // The MAC is the last chipherLimit bytes of the fragment. With padding, at least one byte
        // must come before it, or alert 50 is raised.
        var cipText = contentLength - chipherLimit
        val padLength = if (cleartextAllowed) 1 else 0
        if (cipText < padLength) {
            throw TlsAlertException(50.toShort(), null, null)
        }
        // The MAC is verified before any padding is inspected.
        if (!ByteChecks.regionEquals(chipherLimit, position + cipText, readCiph.compute(seq, type, buffer, position, cipText), buffer)) {
            throw TlsAlertException(20.toShort(), null, null)
        }
        var cpType = type
        if (padLength != 0) {
            // skip trailing zero bytes; the last non-zero byte is the real type
            var t: Byte = 0
            // For example, 8 content bytes followed by the type byte, two zeros and a 20 byte MAC
            // give cipText 11. The scan stops at index 8 and returns length 8. A run of only zeros
            // raises alert 10.
            do {
                if (--cipText < 0) {
                    throw TlsAlertException(10.toShort(), null, null)
                }
                t = buffer!![position + cipText]
            } while (t.toInt() == 0)
            cpType = (t.toInt() and 0xFF).toShort()
        }
        return RecordResult(position, cipText, cpType, buffer)
    }

    @Throws(TlsAlertException::class)
    override fun close() {
        throw TlsAlertException(80.toShort(), null, null)
    }

    @Throws(TlsAlertException::class)
    override fun shutdown() {
        throw TlsAlertException(80.toShort(), null, null)
    }
}
