/*
 * Builds a JSON tree that describes a layout for the design preview web view. Each emit method
 * returns a JSONObject tagged with a "type" string, and container emitters nest earlier results
 * under "children" or "content". Enum options are written as their lowercase constant names. Click
 * attachment writes an identifier onto a node and stores a handler under that same identifier in
 * the caller's map. createPayload wraps the finished root and serializes it to bytes.
 */
package com.meta.wearable.dat.display.internal.view

import android.graphics.Bitmap
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.views.ButtonGroupAlignment
import com.meta.wearable.dat.display.views.ButtonStyle
import com.meta.wearable.dat.display.views.ClickIdentifierAllocator
import com.meta.wearable.dat.display.views.clickIdentifier
import org.json.JSONArray
import org.json.JSONObject

/** [RendererProfile] for the design preview web view. */
internal class WebPreviewRendererProfile : RendererProfile {

  override fun emitText(content: String, style: TextStyle, color: TextColor): JSONObject =
      node("text")
          .put("content", content)
          .put("style", style.previewValue())
          .put("color", color.previewValue())

  override fun emitFlexBox(
      childNodes: List<JSONObject>,
      direction: Direction,
      gap: Int,
      alignment: Alignment,
      crossAlignment: Alignment,
      wrap: Boolean,
      padTop: Int,
      padBottom: Int,
      padStart: Int,
      padEnd: Int,
  ): JSONObject =
      node("flexBox")
          .put("children", JSONArray(childNodes))
          .put("direction", direction.previewValue())
          .put("gap", gap)
          .put("alignment", alignment.previewValue())
          .put("crossAlignment", crossAlignment.previewValue())
          .put("wrap", wrap)
          .put(
              "padding",
              JSONObject().put("top", padTop).put("bottom", padBottom).put("start", padStart).put("end", padEnd),
          )

  /**
   * Mutates and returns the node it is given. Only non-default values are written, so flexGrow 0,
   * flexShrink 0 and a null alignment leave the node unchanged. For example, flexGrow 1f under a
   * ROW parent adds flexGrow 1.0 and flexBasisZero true, while the same call under a COLUMN parent
   * adds only flexGrow.
   */
  override fun emitFlexChild(
      node: JSONObject,
      flexGrow: Float,
      flexShrink: Float,
      alignment: Alignment?,
      parentDirection: Direction,
  ): JSONObject {
    if (flexGrow != 0f) {
      node.put("flexGrow", flexGrow)
      // flex-basis:0 so grow children split the space evenly.
      if (parentDirection == Direction.ROW || parentDirection == Direction.ROW_REVERSE) {
        node.put("flexBasisZero", true)
      }
    }
    if (flexShrink != 0f) {
      node.put("flexShrink", flexShrink)
    }
    if (alignment != null) {
      node.put("alignSelf", alignment.previewValue())
    }
    return node
  }

  override fun emitImage(uri: String, sizePreset: ImageSize): JSONObject =
      node("image").put("uri", uri).put("size", sizePreset.previewValue())

  /**
   * Adds the radius to the image node itself rather than wrapping it, so the node keeps its
   * "image" type.
   */
  override fun emitRoundedImage(content: JSONObject, cornerRadius: ImageCornerRadius): JSONObject =
      content.put("cornerRadius", cornerRadius.previewValue())

  override fun emitIcon(name: String, style: IconStyle): JSONObject =
      node("icon").put("name", name).put("style", style.previewValue())

  override fun emitVideoPlayer(url: String, showControls: Boolean): JSONObject =
      node("video").put("uri", url).put("showControls", showControls)

  /**
   * Yields null when there is no bitmap, and the node keeps its original uri. Otherwise the
   * callback later overwrites "uri" with the data URI on this same node object, and it writes
   * aspectRatio only when one is supplied.
   */
  override fun imageNodeToResolve(node: JSONObject, bitmap: Bitmap?): ImageNodeToResolve? =
      bitmap?.let { resolved ->
        ImageNodeToResolve(node = node, bitmap = resolved) { dataUri, aspectRatio ->
          node.put("uri", dataUri)
          if (aspectRatio != null) {
            node.put("aspectRatio", aspectRatio)
          }
        }
      }

  override fun emitButton(
      title: String,
      iconName: String?,
      style: ButtonStyle,
      alwaysShowText: Boolean,
  ): JSONObject =
      node("button").put("title", title).put("style", style.previewValue()).put("alwaysShowText", alwaysShowText).apply {
        if (iconName != null) {
          put("iconName", iconName)
        }
      }

  override fun emitButtonGroup(
      childNodes: List<JSONObject>,
      alignment: ButtonGroupAlignment,
  ): JSONObject =
      node("buttonGroup")
          .put("children", JSONArray(childNodes))
          .put("alignment", alignment.previewValue())

  /**
   * Plain cards and clickable cards share the "card" type and differ only in the interactive flag.
   */
  override fun emitCard(content: JSONObject): JSONObject =
      node("card").put("content", content).put("interactive", false)

  override fun emitClickableCard(content: JSONObject): JSONObject =
      node("card").put("content", content).put("interactive", true)

  /**
   * The root is nested under "root" beside a version number of 1. Kotlin's toByteArray encodes the
   * string as UTF-8.
   */
  override fun createPayload(rootNode: JSONObject): DisplayPayload {
    val template = JSONObject().put("version", 1).put("root", rootNode)
    return DisplayPayload.WebPreview(template.toString().toByteArray())
  }

  /**
   * Buttons, clickable cards and flex boxes all use the same attachClick logic.
   */
  override fun attachButtonClick(
      node: JSONObject,
      onClick: (() -> Unit)?,
      handlers: MutableMap<String, (DisplayEvent) -> Unit>,
      clickIds: ClickIdentifierAllocator,
  ) = attachClick(node, onClick, handlers, clickIds)

  override fun attachClickableCardClick(
      node: JSONObject,
      onClick: (() -> Unit)?,
      handlers: MutableMap<String, (DisplayEvent) -> Unit>,
      clickIds: ClickIdentifierAllocator,
  ) = attachClick(node, onClick, handlers, clickIds)

  override fun attachFlexBoxClick(
      node: JSONObject,
      onClick: (() -> Unit)?,
      handlers: MutableMap<String, (DisplayEvent) -> Unit>,
      clickIds: ClickIdentifierAllocator,
  ) = attachClick(node, onClick, handlers, clickIds)

  /**
   * Focus is expressed only as an initialFocus flag on the target node.
   */
  override fun bindInitialFocus(
      target: JSONObject,
      owner: JSONObject,
      clickIds: ClickIdentifierAllocator,
  ) {
    target.put("initialFocus", true)
  }

  private fun attachClick(
      node: JSONObject,
      onClick: (() -> Unit)?,
      handlers: MutableMap<String, (DisplayEvent) -> Unit>,
      clickIds: ClickIdentifierAllocator,
  ) {
    // Without a click callback, the node gets no identifier and no handler is registered.
    if (onClick == null) {
      return
    }
    // The identifier combines a freshly allocated id with the node, and the same string is written
    // to the node and used as the map key. An event carrying that identifier therefore finds this
    // handler. An existing entry under the same key would be replaced.
    val identifier = clickIdentifier(clickIds.allocate(), node)
    node.put("identifier", identifier)
    // The wrapper drops the DisplayEvent argument and only invokes the callback.
    handlers[identifier] = { onClick() }
  }

  private fun node(type: String): JSONObject = JSONObject().put("type", type)

  /**
   * Each previewValue mapping lowercases the enum name as it stands, so ROW_REVERSE becomes
   * "row_reverse".
   */
  private fun TextStyle.previewValue(): String = name.lowercase()

  private fun TextColor.previewValue(): String = name.lowercase()

  private fun ImageSize.previewValue(): String = name.lowercase()

  private fun ImageCornerRadius.previewValue(): String = name.lowercase()

  private fun IconStyle.previewValue(): String = name.lowercase()

  private fun ButtonStyle.previewValue(): String = name.lowercase()

  private fun ButtonGroupAlignment.previewValue(): String = name.lowercase()

  private fun Direction.previewValue(): String = name.lowercase()

  private fun Alignment.previewValue(): String = name.lowercase()

  private companion object {}
}
