package app.export

data class AudioChunk(val capturedNanos: Long, val bytes: ByteArray) {
    // The byte array is compared by reference; hash and text use its contents.
    override fun equals(other: Any?) = other is AudioChunk && bytes == other.bytes && capturedNanos == other.capturedNanos
    override fun hashCode() = bytes.contentHashCode() * 31 + capturedNanos.hashCode()
    /**
     * Prints every byte, so the text grows with the chunk size.
     */
    override fun toString() = "Audio(bytes=${bytes.contentToString()}, capturedNanos=$capturedNanos)"
}
