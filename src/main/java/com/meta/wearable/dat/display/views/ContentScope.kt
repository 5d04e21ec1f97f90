package com.meta.wearable.dat.display.views

import android.util.Log
import com.meta.wearable.dat.display.internal.view.DView
import com.meta.wearable.dat.display.internal.view.RendererProfile
import com.meta.wearable.dat.display.internal.view.nova.NovaRendererProfile

/**
 * Collects exactly one root component for Display content. A later flexBox or video call replaces
 * the earlier root.
 */
@DisplayDsl
public class ContentScope internal constructor() {

  private var rootComponent: DisplayComponent? = null

  internal var rendererProfile: RendererProfile = NovaRendererProfile()

  /**
   * An overwrite is logged at debug level rather than thrown, so the last root set always wins.
   */
  private fun setRoot(rootComponent: DisplayComponent, kind: String) {
    this.rootComponent?.let { previous ->
      Log.d(
          TAG,
          "WARN: Display content root overwritten: a $kind replaced an earlier " +
              "${previous::class.simpleName}. Display.sendContent { } accepts exactly one " +
              "root — either flexBox { } or video(...). If you tried to nest video " +
              "inside a flexBox, that is unsupported; place video(...) at the root.",
      )
    }
    this.rootComponent = rootComponent
  }

  /**
   * Fails when the block called neither flexBox nor video.
   */
  internal fun build(): DisplayComponent =
      rootComponent
          ?: throw IllegalArgumentException("Display content must contain at least one component")

  /**
   * Adds a flexBox container as the root of the display content.
   *
   * @param direction The layout direction (e.g., COLUMN, ROW).
   * @param spacing Spacing between child components (e.g., gap).
   * @param alignment Main-axis alignment of child components within the container.
   * @param crossAlignment Cross-axis alignment.
   * @param wrap Whether child components should wrap to new lines.
   * @param defaultSize Default margin value applied to all sides (uses [marginStart],
   *   [marginTop], [marginEnd], [marginBottom] as overrides).
   * @param marginStart Start margin; falls back to [defaultSize] when null.
   * @param marginTop Top margin; falls back to [defaultSize] when null.
   * @param marginEnd End margin; falls back to [defaultSize] when null.
   * @param marginBottom Bottom margin; falls back to [defaultSize] when null.
   * @param background Background style for the container.
   * @param function Callback invoked when the container is clicked.
   * @param block Lambda scope for adding child components.
   */
  public fun flexBox(
      direction: Direction = Direction.COLUMN,
      spacing: Int = 0,
      alignment: Alignment = Alignment.START,
      crossAlignment: Alignment = Alignment.START,
      wrap: Boolean = false,
      defaultSize: Int = 0,
      marginStart: Int? = null,
      marginTop: Int? = null,
      marginEnd: Int? = null,
      marginBottom: Int? = null,
      background: FlexBoxBackground = FlexBoxBackground.NONE,
      function: (() -> Unit)? = null,
      block: FlexBoxScope.() -> Unit,
  ) {
    // Margin example: defaultSize = 8 with marginTop = 0 gives start 8, top 0, end 8, bottom 8.
    val scope = FlexBoxScope()
    // Direction and profile must be set before the block runs, because children are emitted while
    // it runs. Otherwise they would use the scope's default NovaRendererProfile.
    scope.parentDirection = direction
    scope.rendererProfile = rendererProfile
    scope.block()

    // A margin-specific override wins; only when omitted does it fall back to the shared default.
    val node =
        rendererProfile.emitFlexBox(
            childNodes = scope.childNodes.toList(),
            direction = direction.internalValue,
            spacing = spacing,
            alignment = alignment.internalValue,
            crossAlignment = crossAlignment.internalValue,
            wrap = wrap,
            paddingLeft = marginStart ?: defaultSize,
            paddingTop = marginTop ?: defaultSize,
            paddingRight = marginEnd ?: defaultSize,
            paddingBottom = marginBottom ?: defaultSize,
        )
    // With CARD, the wrapper becomes the emitted node, so the click and the DView attach to the
    // card rather than the inner flexBox.
    val maybeNode =
        if (background == FlexBoxBackground.CARD) rendererProfile.emitCard(node) else node

    rendererProfile.attachFlexBoxClick(maybeNode, function, scope.handlers, scope.clickIds)

    // Wrap the emitted node together with its handlers and pending image nodes
    val dViewComponent =
        DView.create(
            rootNode = maybeNode,
            handlers = scope.handlers.toMap(),
            imageNodesToResolve = scope.imageNodesToResolve.toList(),
            rendererProfile = rendererProfile,
        )

    // The DView holds toMap/toList copies of the scope's handlers and image nodes.
    setRoot(dViewComponent, "flexBox")
  }

  /**
   * Adds a video widget played through [player] as the root of the display content.
   *
   * If a root component has already been set on this scope, it is replaced and a warning is
   * logged.
   *
   * @param player The video player.
   * @param block Lambda configuring the [VideoScope].
   */
  public fun video(player: VideoPlayer, block: VideoScope.() -> Unit = {}) {
    val scope = VideoScope()
    // The block runs before video(player) builds the component, so its configuration is applied.
    scope.block()
    setRoot(scope.video(player), "video")
  }

  private companion object {
    private const val TAG = "DAT:Display:ContentScope"
  }
}
