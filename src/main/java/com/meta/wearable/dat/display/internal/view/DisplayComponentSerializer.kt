package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.DisplayComponent

/**
 * Extracts event handlers from a [DisplayComponent].
 *
 * Returns an empty map for any component other than [DView].
 */
internal fun DisplayComponent.getDisplayEventHandlers(): Map<String, (DisplayEvent) -> Unit> =
    when (this) {
      is DView -> handlers
      else -> emptyMap()
    }

/**
 * Serializes a [DisplayComponent] to a [DisplayPayload] for the wire.
 *
 * [VideoComponent] throws at runtime because it must be handled by the display session directly,
 * not as a display view payload. Any other unknown component type throws as well.
 */
internal fun DisplayComponent.toDisplayPayload(): DisplayPayload =
    when (this) {
      is DView -> rendererProfile.createPayload(rootNode)
      is VideoComponent ->
          throw IllegalArgumentException(
              "VideoComponent cannot be serialized as a display view payload — it must be handled by the display session directly"
          )
      else -> throw IllegalArgumentException("Unknown DisplayComponent type: ${this::class}")
    }
