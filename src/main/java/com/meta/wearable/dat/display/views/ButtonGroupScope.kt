package com.meta.wearable.dat.display.views

import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.internal.view.RendererProfile
import com.meta.wearable.dat.display.internal.view.nova.NovaRendererProfile
import org.json.JSONObject

/**
 * Child-only DSL builder for rendering a list of buttons as a group.
 *
 * This builder exposes only button primitives. Each button's click handler is collected, and the
 * button claiming the primary action becomes the focus target.
 */
public class ButtonGroupScope
/**
 * Holds the nodes, handlers and focus target produced by button calls, in the order the buttons
 * were added.
 */
internal constructor() {
  internal var focusTarget: JSONObject? = null

  internal val childNodes: MutableList<JSONObject> = mutableListOf()
  // A linked map keeps the handlers in the order the buttons were added.
  internal val handlers: MutableMap<String, (DisplayEvent) -> Unit> = linkedMapOf()
  internal var clickIds: ClickIdentifierAllocator = ClickIdentifierAllocator()
  internal var primaryAction: PrimaryActionTracker = PrimaryActionTracker()

  internal var rendererProfile: RendererProfile = NovaRendererProfile()

  /**
   * Adds a button to the button group.
   *
   * @param label The text label for the button.
   * @param style Visual style, such as [ButtonStyle.PRIMARY] or [ButtonStyle.SECONDARY].
   * @param name Optional icon shown with the button label.
   * @param function Callback invoked when the button is selected.
   * @param role Optional primary action role used to choose the default focused button.
   */
  public fun button(
      label: String,
      style: ButtonStyle = ButtonStyle.PRIMARY,
      name: IconName? = null,
      function: (() -> Unit)? = null,
      role: ActionRole? = null,
  ) {
    val node = rendererProfile.emitButton(label, name?.value, style, false)
    // The click is wired before the node is stored, so the stored node already carries it.
    rendererProfile.attachButtonClick(node, function, handlers, clickIds)
    // Only a button whose role the tracker accepts becomes the focus target. If no role is
    // accepted, focusTarget stays null.
    if (primaryAction.claim(role)) {
      focusTarget = node
    }
    childNodes.add(node)
  }
}
