/*
 * Defines the default translation from display components to minified Bloks JSON nodes, which each
 * renderer profile inherits and overrides selectively. Emitters build single-key component
 * wrappers through the generated builders. Flex children and sized images also get extra style
 * merged into the wrapper's style object through mergeStyle. Click binders hand a node, its
 * callback, a caller-owned handlers map and a ClickIdentifierAllocator to shared helpers, so the
 * map and allocator are state shared across calls. createPayload serializes the finished root into
 * a Bloks envelope.
 */
package com.meta.wearable.dat.display.internal.view

import android.graphics.Bitmap

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import com.meta.wearable.dat.display.bloks.generated.FlexboxBuilder
import com.meta.wearable.dat.display.bloks.generated.ImageBuilder
import com.meta.wearable.dat.display.bloks.generated.TextBuilder
import com.meta.wearable.dat.display.bloks.generated.WearablesDatVideoPlayerBuilder
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.ButtonGroupAlignment
import com.meta.wearable.dat.display.views.ButtonStyle
import com.meta.wearable.dat.display.views.ClickIdentifierAllocator
import com.meta.wearable.dat.display.views.attachInitialFocus
import com.meta.wearable.dat.display.views.attachOnClick
import com.meta.wearable.dat.display.views.attachOnClickExtension
import com.meta.wearable.dat.display.views.ensureIdentifier

import org.json.JSONException
import org.json.JSONObject

/**
 * Turns display nodes into a wire [DisplayPayload] for one renderer profile. A component a
 * renderer does not support keeps the default emitter, which throws
 * [UnsupportedDisplayComponentException].
 */
internal interface RendererProfile {
  /**
   * Serializes the root node as it stands at call time, so every emitter and click binder that
   * mutates the tree has to run before this.
   */
  fun createPayload(rootNode: JSONObject): DisplayPayload = DisplayPayload.Bloks(BloksMinifiedPayloadBuilder.toEnvelopeBytes(rootNode))

  /**
   * ensureIdentifier runs first because its result, target's identifier drawn from clickIds, is an
   * argument to attachInitialFocus alongside owner.
   */
  @Throws(JSONException::class)
  fun bindInitialFocus(
      target: JSONObject,
      owner: JSONObject,
      clickIds: ClickIdentifierAllocator,
  ) = attachInitialFocus(target, owner, ensureIdentifier(target, clickIds))

  // ── Click extensions (flex boxes use the Bloks `on_click` extension key 45) ─────────────────

  /**
   * The key of the button `onClick` event extension on the minified boundary. The default throws
   * [UnsupportedDisplayComponentException].
   */
  fun buttonOnClickKey(): Int = throw UnsupportedDisplayComponentException(
      "button"
  )

  /**
   * buttonOnClickKey is evaluated as an argument before attachOnClick runs. In a profile that
   * keeps the default key, this therefore throws UnsupportedDisplayComponentException before any
   * handler is registered.
   */
  fun attachButtonClick(
      node: JSONObject,
      onClick: (() -> Unit)?,
      handlers: MutableMap<String, (DisplayEvent) -> Unit>,
      clickIds: ClickIdentifierAllocator,
  ) = attachOnClick(node, onClick, handlers, buttonOnClickKey(), clickIds)

  /**
   * Flex boxes use the fixed extension key 45 and never consult buttonOnClickKey, so they can be
   * bound for clicks even in profiles that do not support buttons.
   */
  fun attachFlexBoxClick(
      node: JSONObject,
      onClick: (() -> Unit)?,
      handlers: MutableMap<String, (DisplayEvent) -> Unit>,
      clickIds: ClickIdentifierAllocator,
  ) = attachOnClick(node, onClick, handlers, 45, clickIds)

  /**
   * Takes no key argument; the extension used is decided inside attachOnClickExtension.
   */
  @Throws(JSONException::class)
  fun attachClickableCardClick(
      node: JSONObject,
      onClick: (() -> Unit)?,
      handlers: MutableMap<String, (DisplayEvent) -> Unit>,
      clickIds: ClickIdentifierAllocator,
  ) = attachOnClickExtension(node, onClick, handlers, clickIds)

  // ── Image resolution ─────────────────────────────────────────────────────────────────────────

  fun imageNodeToResolve(node: JSONObject, bitmap: Bitmap?): ImageNodeToResolve? = ImageNodeToResolve(
      node,
      bitmap,
  )

  // ── Node emitters ────────────────────────────────────────────────────────────────────────────
  //
  // A renderer that does not support a component does not override its method — invoking it
  // throws [UnsupportedDisplayComponentException].

  fun emitText(content: String, style: TextStyle, color: TextColor): JSONObject = TextBuilder()
      .setText(content)
      .setFontFamily(style.fontFamily)
      .setTextSize(style.textSize)
      .setLineHeight(style.lineHeight)
      .setTextColor(color.hex)
      .build()

  /**
   * Buttons are unsupported by default. For buttons to both render and accept clicks, a profile
   * has to override this method and buttonOnClickKey.
   */
  @Throws(JSONException::class)
  fun emitButton(
      title: String,
      subtitle: String? = null,
      style: ButtonStyle = ButtonStyle.PRIMARY,
      enabled: Boolean = true,
  ): JSONObject = throw UnsupportedDisplayComponentException(
      "button"
  )

  /**
   * Icons are plain images: the glyph URI from wdsGlyphUri is emitted through emitImage with the
   * ICON preset, so overriding emitImage also changes icons.
   */
  @Throws(JSONException::class)
  fun emitIcon(name: String, style: IconStyle): JSONObject = emitImage(wdsGlyphUri(name, style), ImageSize.ICON)

  @Throws(JSONException::class)
  fun emitImage(uri: String, sizePreset: ImageSize): JSONObject {
    val image = ImageBuilder().setUrl(uri).setScaleType(sizePreset.scaleType).build()
    // When imageSizeStyle returns null for a preset, no style object is added, and the image keeps
    // only its URL and scale type.
    imageSizeStyle(sizePreset)?.let { mergeStyle(image, it) }
    return image
  }

  @Throws(JSONException::class)
  fun emitRoundedImage(content: JSONObject, cornerRadius: ImageCornerRadius): JSONObject =
      throw UnsupportedDisplayComponentException("roundedImage")

  @Throws(JSONException::class)
  fun emitButtonGroup(
      childNodes: List<JSONObject>,
      alignment: ButtonGroupAlignment,
  ): JSONObject = throw UnsupportedDisplayComponentException(
      "buttonGroup"
  )

  fun emitCard(content: JSONObject): JSONObject = throw UnsupportedDisplayComponentException(
      "card"
  )

  @Throws(JSONException::class)
  fun emitClickableCard(content: JSONObject): JSONObject = throw UnsupportedDisplayComponentException(
      "clickableCard"
  )

  /**
   * All padding and spacing default to 0. A call with only childNodes therefore produces an
   * unpadded, non-wrapping column aligned to the start on both axes.
   */
  fun emitFlexBox(
      childNodes: List<JSONObject>,
      direction: Direction = Direction.COLUMN,
      spacing: Int = 0,
      alignment: Alignment = Alignment.START,
      crossAlignment: Alignment = Alignment.START,
      wrap: Boolean = false,
      paddingLeft: Int = 0,
      paddingTop: Int = 0,
      paddingRight: Int = 0,
      paddingBottom: Int = 0,
  ): JSONObject {
    // The cross-axis value is not set directly. It is passed through crossAxisAlignItems together
    // with the direction.
    val builder =
        FlexboxBuilder()
            .setFlexDirection(direction.bloks)
            .setJustifyContent(alignment.justify)
            .setAlignItems(crossAxisAlignItems(direction, crossAlignment.alignItems))
            .setFlexWrap(if (wrap) FlexboxBuilder.FlexWrap.WRAP else FlexboxBuilder.FlexWrap.NO_WRAP)
    // Padding and children are applied to the builder before build(). addChildren receives the
    // direction and spacing along with the child nodes.
    builder.applyPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    builder.addChildren(childNodes, direction, spacing)
    return builder.build()
  }

  /**
   * Video player nodes are supported by default, unlike buttons and cards. The URL and the
   * controls flag are set as given.
   */
  fun emitVideoPlayer(url: String, showControls: Boolean): JSONObject = WearablesDatVideoPlayerBuilder()
      .setUrl(url)
      .setShowControls(showControls)
      .build()

  /**
   * Mutates and returns the same node rather than a new one. Grow, shrink and the optional
   * alignSelf are merged into its style object, and when flexChildStyle returns null the node
   * comes back unchanged.
   */
  fun emitFlexChild(
      node: JSONObject,
      grow: Float,
      shrink: Float,
      alignment: Alignment?,
      parentDirection: Direction,
  ): JSONObject = node.also { target ->
    flexChildStyle(grow, shrink, alignment?.alignSelf, parentDirection)?.let { mergeStyle(target, it) }
  }
}
