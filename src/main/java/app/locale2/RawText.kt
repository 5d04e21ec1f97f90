/*
 * Wraps a literal string as a TextResource that resolves to itself, with equality and hashing
 * based only on the text.
 */
package app.locale2

class RawText(val text: String) : TextResource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawText) return false
        if (this.text!= other.text) return false
        return true
    }

    override fun hashCode(): Int {
        return this.text.hashCode()
    }

    override fun toString(): String {
        return "Raw(text=" + this.text + ")"
    }
}
