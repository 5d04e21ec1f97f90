/*
 * Produces Bloks (Nova) layout JSON for buttons, button groups, cards and rounded images by
 * configuring generated builders and returning what they build. Buttons and button groups both
 * pass their built JSON to mergeStyle with the same 88dp height style. Plain and clickable cards
 * share one container material with a MEDIUM corner radius. buttonOnClickKey exposes the Bloks
 * event key used for button clicks.
 */
package com.meta.wearable.dat.display.internal.view.nova

import com.meta.wearable.dat.display.bloks.generated.BaseBuilder
import com.meta.wearable.dat.display.bloks.generated.WearablesdsContainerBuilder
import com.meta.wearable.dat.display.bloks.generated.WearablesdsContainerMaterialBuilder
import com.meta.wearable.dat.display.bloks.generated.WearablesdsSgButtonBuilder
import com.meta.wearable.dat.display.bloks.generated.WearablesdsSgButtonGroupBuilder
import com.meta.wearable.dat.display.bloks.generated.WearablesdsStaticContainerBuilder
import com.meta.wearable.dat.display.internal.view.IconStyle
import com.meta.wearable.dat.display.internal.view.ImageCornerRadius
import com.meta.wearable.dat.display.internal.view.RendererProfile
import com.meta.wearable.dat.display.internal.view.mergeStyle
import com.meta.wearable.dat.display.internal.view.wdsGlyphUri
import com.meta.wearable.dat.display.views.ButtonGroupAlignment
import com.meta.wearable.dat.display.views.ButtonStyle
import org.json.JSONObject

/** [RendererProfile] for Bloks (Nova) display layouts. */
internal class NovaRendererProfile : RendererProfile {

  override fun emitButton(
      title: String,
      iconName: String?,
      style: ButtonStyle,
      alwaysShowText: Boolean,
  ): JSONObject {
    val builder = WearablesdsSgButtonBuilder().setTitle(title).setAlwaysShowText(alwaysShowText)
    // The glyph style follows the button style: OUTLINE buttons use the outline glyph, and every
    // other button style uses the filled glyph.
    if (iconName != null) {
      builder.setIcon(wdsGlyphUri(iconName, if (style == ButtonStyle.OUTLINE) IconStyle.OUTLINE else IconStyle.FILLED))
    }
    val json = builder.build()
    // The height style is applied to the JSON after the builder has produced it, not through the
    // builder.
    mergeStyle(json, buttonHeightStyle())
    return json
  }

  override fun emitButtonGroup(
      childNodes: List<JSONObject>,
      alignment: ButtonGroupAlignment,
  ): JSONObject {
    val builder =
        WearablesdsSgButtonGroupBuilder().setAlignment(alignment.toBuilderAlignment())
    // Children are added in list order.
    childNodes.forEach(builder::addChild)
    val json = builder.build()
    mergeStyle(json, buttonHeightStyle())
    return json
  }

  override fun emitCard(content: JSONObject): JSONObject {
    // A static container holds a non-interactive card. The clickable variant below uses a
    // focusable container with the same material.
    return WearablesdsStaticContainerBuilder()
        .setContainerMaterial(cardMaterial())
        .addChild(content)
        .build()
  }

  override fun emitClickableCard(content: JSONObject): JSONObject {
    return WearablesdsContainerBuilder()
        .setContainerMaterial(cardMaterial())
        .setFocusable(true)
        .addChild(content)
        .build()
  }

  override fun emitRoundedImage(content: JSONObject, cornerRadius: ImageCornerRadius): JSONObject {
    // Background state is NONE and the corner radius comes from the mapped preset. The content is
    // first wrapped in a single-child flex box through emitFlexBox.
    return WearablesdsStaticContainerBuilder()
        .setBackgroundstate(WearablesdsStaticContainerBuilder.Backgroundstate.NONE)
        .setContainerMaterial(
            WearablesdsContainerMaterialBuilder()
                .setMaterial(WearablesdsContainerMaterialBuilder.Material.DEFAULT)
                .setCornerRadius(cornerRadius.toNovaCornerRadius())
                .build()
        )
        .addChild(emitFlexBox(listOf(content)))
        .build()
  }

  /**
   * Returns the Bloks onClick event key held in the companion object.
   */
  override fun buttonOnClickKey(): Int = BLOKS_BUTTON_ON_CLICK_KEY

  private fun buttonHeightStyle(): JSONObject {
    // Builds a new style object on each call, so each button or group receives its own instance.
    return BaseBuilder().setHeight("88dp").build()
  }

  private fun cardMaterial(): JSONObject {
    return WearablesdsContainerMaterialBuilder()
        .setMaterial(WearablesdsContainerMaterialBuilder.Material.DEFAULT)
        .setCornerRadius(WearablesdsContainerMaterialBuilder.CornerRadius.MEDIUM)
        .build()
  }

  private fun ButtonGroupAlignment.toBuilderAlignment():
      WearablesdsSgButtonGroupBuilder.Alignment {
    // The when is exhaustive over ButtonGroupAlignment, so adding an alignment constant causes a
    // compile error until it is mapped here.
    return when (this) {
      ButtonGroupAlignment.START -> WearablesdsSgButtonGroupBuilder.Alignment.START
      ButtonGroupAlignment.CENTER -> WearablesdsSgButtonGroupBuilder.Alignment.CENTER
      ButtonGroupAlignment.END -> WearablesdsSgButtonGroupBuilder.Alignment.END
    }
  }

  private fun ImageCornerRadius.toNovaCornerRadius():
      WearablesdsContainerMaterialBuilder.CornerRadius {
    // Maps each image corner preset one-to-one onto the builder's corner radius of the same name.
    return when (this) {
      ImageCornerRadius.SMALL -> WearablesdsContainerMaterialBuilder.CornerRadius.SMALL
      ImageCornerRadius.MEDIUM -> WearablesdsContainerMaterialBuilder.CornerRadius.MEDIUM
    }
  }

  private companion object {
    /** Bloks event key of a button's `onClick`. */
    private const val BLOKS_BUTTON_ON_CLICK_KEY = 65
  }
}
