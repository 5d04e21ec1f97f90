package app.locale2

/** A plurals resource: [quantity] picks the form, [args] fill its placeholders. */
data class QuantityText(val pluralId: Int, val quantity: Int, val args: List<Any?>) : TextResource {
    constructor(pluralId: Int, quantity: Int, vararg args: Any?) : this(pluralId, quantity, args.toList())
}
