package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.DisplayComponent
import java.util.UUID
import org.json.JSONObject

/**
 * A composable DAT view built from [ContentScope] DSL components.
 *
 * Carries the serialized root node and separated event handlers.
 */
internal data class DView
/**
 * Private so that views are made through create, which assigns the random identifier.
 */
private constructor(
    val rootNode: JSONObject,
    val handlers: Map<String, (DisplayEvent) -> Unit>,
    val imageNodesToResolve: List<ImageNodeToResolve>,
    val rendererProfile: RendererProfile,
    private val identifier: String,
) : DisplayComponent {
  // Because the identifier is part of equality, two views built from identical content still
  // compare unequal. Handler lambdas also compare by reference.
  companion object {
    /** Creates a DView with a freshly generated random identifier. */
    fun create(
        rootNode: JSONObject,
        handlers: Map<String, (DisplayEvent) -> Unit>,
        imageNodesToResolve: List<ImageNodeToResolve> = emptyList(),
        rendererProfile: RendererProfile,
    ): DView =
        DView(
            rootNode = rootNode,
            handlers = handlers,
            imageNodesToResolve = imageNodesToResolve,
            rendererProfile = rendererProfile,
            identifier = UUID.randomUUID().toString(),
        )
  }
}
