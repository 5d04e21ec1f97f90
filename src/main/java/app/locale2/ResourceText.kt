package app.locale2

/** A string resource with its format arguments; an argument that is itself a [TextResource] is resolved first. */
data class ResourceText(val resId: Int, val args: List<Any?>) : TextResource {
    constructor(resId: Int, vararg args: Any?) : this(resId, args.toList())
}
