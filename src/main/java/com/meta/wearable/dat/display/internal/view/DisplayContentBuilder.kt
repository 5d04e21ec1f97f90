package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.views.ContentScope
import com.meta.wearable.dat.display.views.DisplayComponent

/**
 * Generates [DisplayComponent] from a composable content block.
 *
 * Creates a fresh [ContentScope], runs the content builder, and returns the built root
 * [DisplayComponent].
 */
internal fun displayContent(
    rendererProfile: RendererProfile,
    block: ContentScope.() -> Unit,
): DisplayComponent {
  // The profile is set before the block runs, so components built inside it can use it.
  val scope = ContentScope().apply { this.rendererProfile = rendererProfile }
  scope.block()
  return scope.build()
}
