package com.meta.wearable.dat.display.views

import android.graphics.Bitmap
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.internal.view.ImageNodeToResolve
import com.meta.wearable.dat.display.internal.view.RendererProfile
import com.meta.wearable.dat.display.internal.view.nova.NovaRendererProfile
import org.json.JSONObject

/**
 * Builder for the children of a [flexBox]. Exposed as a receiver on the `block` lambda so children
 * can be declared declaratively (e.g. `text(...)`, `icon(...)`, `image(...)` calls inside the
 * block).
 */
public class FlexBoxScope internal constructor() {
  /** Child nodes emitted by the helpers of this scope, in insertion order. */
  internal val childNodes: MutableList<JSONObject> = mutableListOf()
  /**
   * Click handlers keyed by click identifier. Nested scopes copy theirs into this map once their
   * block has run, so the root map holds every handler in the tree.
   */
  internal val handlers: MutableMap<String, (DisplayEvent) -> Unit> = mutableMapOf()
  /**
   * A var so that a parent scope can hand in its own instance. Nested scopes then draw identifiers
   * from the same allocator as their parent.
   */
  internal var clickIds: ClickIdentifierAllocator = ClickIdentifierAllocator()
  /**
   * Shared with nested scopes in the same way, so every button in the tree claims roles against
   * one tracker.
   */
  internal var primaryAction: PrimaryActionTracker = PrimaryActionTracker()
  /**
   * Image nodes that need later resolution. flexBox copies a nested scope's list into its parent's
   * list, so the entries collect at the outermost scope.
   */
  internal val imageNodesToResolve: MutableList<ImageNodeToResolve> = mutableListOf()

  /**
   * The flex direction of the `flexBox` that owns this scope. It is passed along with every child's
   * flex attributes.
   */
  internal var parentDirection: Direction = Direction.COLUMN

  /**
   * Nested scopes are given their parent's profile, so the whole tree is emitted by one profile.
   */
  internal var rendererProfile: RendererProfile = NovaRendererProfile()

  /**
   * Adds a text child element.
   *
   * @param content The text to display.
   * @param style Typography style.
   * @param color Text color.
   * @param grow Flex-grow factor (0 = don't stretch).
   * @param shrink Flex-shrink factor (0 = don't shrink under pressure).
   * @param alignment Per-child cross-axis alignment override, or `null` for none.
   */
  public fun text(
    content: String,
    style: TextStyle = TextStyle.BODY,
    color: TextColor = TextColor.PRIMARY,
    grow: Float = 0f,
    shrink: Float = 0f,
    alignment: Alignment? = null,
  ) {
    addChild(
        rendererProfile.emitText(content, style.internalValue, color.internalValue),
        grow,
        shrink,
        alignment,
    )
  }

  /**
   * Adds an icon child element.
   *
   * @param name SDK-owned [IconName].
   * @param style Filled or outline weight.
   * @param grow Flex-grow factor.
   * @param shrink Flex-shrink factor.
   * @param alignment Per-child cross-axis alignment override, or `null` for none.
   */
  public fun icon(
    name: IconName,
    style: IconStyle = IconStyle.FILLED,
    grow: Float = 0f,
    shrink: Float = 0f,
    alignment: Alignment? = null,
  ) {
    addChild(rendererProfile.emitIcon(name.value, style.internalValue), grow, shrink, alignment)
  }

  /**
   * Adds an image child element.
   *
   * Exactly one of [uri] or [bitmap] must be supplied.
   */
  public fun image(
    uri: String? = null,
    bitmap: Bitmap? = null,
    sizePreset: ImageSize = ImageSize.FILL,
    cornerRadius: CornerRadius = CornerRadius.NONE,
    grow: Float = 0f,
    shrink: Float = 0f,
    alignment: Alignment? = null,
  ) {
    // Fails with IllegalArgumentException when both are null or both are set.
    require((uri == null) != (bitmap == null)) { "image() requires exactly one of uri or bitmap" }
    // 1. Emit the image node:
    //    - Bitmap: empty src; the node is registered for later resolution with the bitmap.
    //    - URI: src=uri; with the FILL preset the node is also registered for resolution.
    var imageNode: JSONObject =
        when {
          bitmap != null -> {
            val decorativeUri = ""
            val wrapped = rendererProfile.emitImage(decorativeUri, sizePreset.internalValue)
            // The profile may return null here. In that case nothing is queued and the node keeps
            // its empty source.
            rendererProfile.imageNodeToResolve(wrapped, bitmap)?.let {
              imageNodesToResolve.add(it)
            }
            wrapped
          }
          else -> {
            // This cannot fail: the require above guarantees that uri is set whenever bitmap is
            // null.
            val resolvedUri = requireNotNull(uri)
            val imageSrc = resolvedUri
            val wrapped = rendererProfile.emitImage(imageSrc, sizePreset.internalValue)
            // URI images with any preset other than FILL are never queued for resolution.
            if (sizePreset == ImageSize.FILL) {
              rendererProfile.imageNodeToResolve(wrapped, null)?.let {
                imageNodesToResolve.add(it)
              }
            }
            wrapped
          }
        }

    // 2. Apply corner radius if requested; keep the plain node when the profile returns none.
    val cornerRadiusPx = cornerRadius.internalValue
    // A null radius leaves the node unrounded.
    if (cornerRadiusPx != null) {
      val bridged = rendererProfile.emitRoundedImage(imageNode, cornerRadiusPx)
      if (bridged != null) imageNode = bridged
    }
    addChild(imageNode, grow, shrink, alignment)
  }

  /**
   * Adds a button child element.
   *
   * @param label Button label text.
   * @param style Button visual style.
   * @param iconName Optional [IconName] for a leading icon.
   * @param onClick Callback when the button is clicked.
   * @param grow Flex-grow factor.
   * @param shrink Flex-shrink factor.
   * @param alignment Per-child cross-axis alignment override, or `null` for none.
   * @param role Action role; when the primary-action tracker claims it, this button receives the
   *   initial focus.
   */
  @Suppress("LongParameterList")
  public fun button(
    label: String,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    iconName: IconName? = null,
    onClick: (() -> Unit)? = null,
    grow: Float = 0f,
    shrink: Float = 0f,
    alignment: Alignment? = null,
    role: ActionRole? = null,
  ) {
    val buttonElement = rendererProfile.emitButton(label, iconName?.value, style)
    rendererProfile.attachButtonClick(buttonElement, onClick, handlers, clickIds)
    // Focus is bound only when the tracker grants the claim. Here the button is both the focus
    // target and the owner of the focus extension.
    if (primaryAction.claim(role)) {
      rendererProfile.bindInitialFocus(buttonElement, buttonElement, clickIds)
    }
    addChild(buttonElement, grow, shrink, alignment)
  }

  /**
   * Adds a button group child (container of buttons).
   *
   * @param alignment Alignment of the buttons within the group.
   * @param grow Flex-grow factor.
   * @param shrink Flex-shrink factor.
   * @param selfAlignment Per-child cross-axis alignment override, or `null` for none.
   * @param block Scope for declaring the group's buttons.
   */
  public fun buttonGroup(
    alignment: ButtonGroupAlignment = ButtonGroupAlignment.CENTER,
    grow: Float = 0f,
    shrink: Float = 0f,
    selfAlignment: Alignment? = null,
    block: ButtonGroupScope.() -> Unit,
  ) {
    // The group uses the parent's allocator, tracker and profile instances. Its buttons therefore
    // get identifiers from the same sequence and compete for the same primary-action claim.
    val scope =
        ButtonGroupScope().apply {
          this.clickIds = this@FlexBoxScope.clickIds
          this.primaryAction = this@FlexBoxScope.primaryAction
          this.rendererProfile = this@FlexBoxScope.rendererProfile
        }
    scope.block()
    // Without this copy, clicks on the group's buttons would have no handler at this level. putAll
    // overwrites any entry with the same identifier.
    handlers.putAll(scope.handlers)
    val containerElement = rendererProfile.emitButtonGroup(scope.childNodes.toList(), alignment)
    // The group scope may pick one button to receive focus. The focus extension is then hung on
    // the group container rather than on the button.
    scope.focusTarget?.let { rendererProfile.bindInitialFocus(it, containerElement, clickIds) }
    addChild(containerElement, grow, shrink, selfAlignment)
  }

  /**
   * Adds a nested flex container child.
   *
   * @param direction Flex axis direction.
   * @param spacing Uniform gap.
   * @param alignment Main-axis content alignment.
   * @param crossAlignment Cross-axis content alignment.
   * @param wrap Whether children wrap.
   * @param padding Uniform padding; explicit sides override.
   * @param top Explicit top padding.
   * @param end Explicit end padding.
   * @param bottom Explicit bottom padding.
   * @param start Explicit start padding.
   * @param background Flex box vs. card.
   * @param onClick Callback when the container is clicked.
   * @param grow Flex-grow factor.
   * @param shrink Flex-shrink factor.
   * @param selfAlignment Per-child cross-axis alignment override for this container, or `null` for
   *   none. Does not alter how grandchildren lay out inside this container (that's controlled by
   *   `crossAlignment`).
   * @param block Scope for declaring children.
   */
  @Suppress("LongParameterList")
  public fun flexBox(
    direction: Direction = Direction.COLUMN,
    spacing: Int = 0,
    alignment: Alignment = Alignment.START,
    crossAlignment: Alignment = Alignment.START,
    wrap: Boolean = false,
    padding: Int = 0,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    background: FlexBoxBackground = FlexBoxBackground.NONE,
    onClick: (() -> Unit)? = null,
    grow: Float = 0f,
    shrink: Float = 0f,
    selfAlignment: Alignment? = null,
    block: FlexBoxScope.() -> Unit,
  ) {
    val scope =
        FlexBoxScope().apply {
          this.clickIds = this@FlexBoxScope.clickIds
          this.primaryAction = this@FlexBoxScope.primaryAction
          // Children of the nested box are wrapped with this box's direction, because addChild
          // passes the direction of the box that owns them.
          parentDirection = direction
          rendererProfile = this@FlexBoxScope.rendererProfile
        }
    scope.block()
    handlers.putAll(scope.handlers)
    // Image nodes are passed upward so they all end up at the outermost scope.
    imageNodesToResolve.addAll(scope.imageNodesToResolve)
    // An explicit side wins over the uniform value. For example, padding = 8 with top = 0 gives
    // top 0 and 8 on the other three sides.
    val topPx = top ?: padding
    val endPx = end ?: padding
    val bottomPx = bottom ?: padding
    val startPx = start ?: padding

    val isCard = background == FlexBoxBackground.CARD
    val wantsClickOnCard = isCard && onClick != null
    // Three shapes:
    //   - card + onClick → a clickable card wraps the flex and carries the click.
    //   - card alone     → a card wraps the flex.
    //   - no card        → the flex box itself carries the click.
    val flexFrame =
        rendererProfile.emitFlexBox(
            scope.childNodes.toList(),
            direction.internalValue,
            spacing,
            alignment.internalValue,
            crossAlignment.internalValue,
            wrap,
            topPx,
            endPx,
            bottomPx,
            startPx,
        )
    var containerElement: JSONObject
    if (wantsClickOnCard) {
      containerElement = rendererProfile.emitClickableCard(flexFrame)
      rendererProfile.attachClickableCardClick(containerElement, onClick, handlers, clickIds)
    } else {
      // When isCard holds in this branch, onClick is null. Only the plain flex case can therefore
      // receive a non-null click here.
      containerElement = if (isCard) rendererProfile.emitCard(flexFrame) else flexFrame
      rendererProfile.attachFlexBoxClick(containerElement, onClick, handlers, clickIds)
    }
    addChild(containerElement, grow, shrink, selfAlignment)
  }

  /**
   * Wraps the node with its flex attributes and appends it, so childNodes keeps call order.
   */
  private fun addChild(
      node: JSONObject,
      grow: Float,
      shrink: Float,
      alignment: Alignment?,
  ) {
    childNodes.add(
        rendererProfile.emitFlexChild(
            node,
            grow,
            shrink,
            alignment?.internalValue,
            parentDirection.internalValue,
        ),
    )
  }
}
