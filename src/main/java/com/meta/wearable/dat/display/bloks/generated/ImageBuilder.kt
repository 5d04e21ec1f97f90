/*
 * Assembles the JSONObject payload for the Bloks image component identified by 13323. It covers
 * source URLs, scaling, loading and prefetch options, placeholder and progress styling, and
 * animation playback. As with the other generated builders, one BloksMinifiedPayloadBuilder is
 * begun at construction. Each setter writes one keyed value and returns this, JSONObject values go
 * through setModel, and build ends the component. Nothing here checks that a source such as setUrl
 * or setLocalImageUrl was set before build.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

/** Generated builder for Image */
class ImageBuilder {
  /**
   * Component id 13323 is fixed at construction, and all the setters below write into this one
   * builder.
   */
  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(13323)

  /**
   * Strings such as labels and URLs are forwarded unchanged, with no encoding, trimming or empty
   * check.
   */
  fun setAccessibilityLabel(value: String): ImageBuilder {
    builder.setAttribute(77, value)
    return this
  }

  fun setAssetManagerResource(value: String): ImageBuilder {
    builder.setAttribute(75, value)
    return this
  }

  fun setAttributionChain(value: String): ImageBuilder {
    builder.setAttribute(73, value)
    return this
  }

  /**
   * JSONObject options, like this one, colorFilter, focusPoint and the colour setters, are nested
   * through setModel rather than setAttribute.
   */
  fun setAttributionChainExtraData(value: JSONObject): ImageBuilder {
    builder.setModel(78, value)
    return this
  }

  fun setAutoPlay(value: Boolean): ImageBuilder {
    builder.setAttribute(83, value)
    return this
  }

  fun setAutoStop(value: Boolean): ImageBuilder {
    builder.setAttribute(84, value)
    return this
  }

  fun setColorFilter(value: JSONObject): ImageBuilder {
    builder.setModel(35, value)
    return this
  }

  fun setContrib(value: JSONObject): ImageBuilder {
    builder.setModel(46, value)
    return this
  }

  /**
   * setDarkUrl and setUrl write separate keys, 36 and 41, so one payload can carry both.
   */
  fun setDarkUrl(value: String): ImageBuilder {
    builder.setAttribute(36, value)
    return this
  }

  fun setDisableRotation(value: Boolean): ImageBuilder {
    builder.setAttribute(76, value)
    return this
  }

  fun setEnableRetry(value: Boolean): ImageBuilder {
    builder.setAttribute(50, value)
    return this
  }

  fun setFlipHorizontally(value: Boolean): ImageBuilder {
    builder.setAttribute(38, value)
    return this
  }

  fun setFocusPoint(value: JSONObject): ImageBuilder {
    builder.setModel(61, value)
    return this
  }

  fun setForceLocalThumbnail(value: Boolean): ImageBuilder {
    builder.setAttribute(59, value)
    return this
  }

  /**
   * This flag and setForceLocalThumbnail use different keys, 59 and 66, and neither setter clears
   * the other.
   */
  fun setForceLocalThumbnailV2(value: Boolean): ImageBuilder {
    builder.setAttribute(66, value)
    return this
  }

  /**
   * Stores the enum string; for example, ImageFormat.WEBP becomes "webp" under key 58.
   */
  fun setImageFormat(value: ImageFormat): ImageBuilder {
    builder.setAttribute(58, value.value)
    return this
  }

  fun setImageLoadTransitionStyle(value: ImageLoadTransitionStyle): ImageBuilder {
    builder.setAttribute(67, value.value)
    return this
  }

  fun setImageTypeSupport(value: ImageTypeSupport): ImageBuilder {
    builder.setAttribute(43, value.value)
    return this
  }

  fun setLoadProgressively(value: Boolean): ImageBuilder {
    builder.setAttribute(49, value)
    return this
  }

  fun setLocalImageUrl(value: String): ImageBuilder {
    builder.setAttribute(42, value)
    return this
  }

  /**
   * The Int is sent as given, with no sign or range check applied here.
   */
  fun setLoopCount(value: Int): ImageBuilder {
    builder.setAttribute(86, value)
    return this
  }

  fun setNeedsHigherSampling(value: Boolean): ImageBuilder {
    builder.setAttribute(74, value)
    return this
  }

  fun setPlaceholderColor(value: JSONObject): ImageBuilder {
    builder.setModel(65, value)
    return this
  }

  fun setPrefetchOnLayout(value: Boolean): ImageBuilder {
    builder.setAttribute(70, value)
    return this
  }

  /**
   * Prefetch height and width are Ints under keys 81 and 82, while the progress ring diameter and
   * stroke width below are strings forwarded without parsing.
   */
  fun setPrefetchViewHeight(value: Int): ImageBuilder {
    builder.setAttribute(81, value)
    return this
  }

  fun setPrefetchViewWidth(value: Int): ImageBuilder {
    builder.setAttribute(82, value)
    return this
  }

  fun setProgressRingColor(value: JSONObject): ImageBuilder {
    builder.setModel(53, value)
    return this
  }

  fun setProgressRingDiameter(value: String): ImageBuilder {
    builder.setAttribute(54, value)
    return this
  }

  fun setProgressRingStrokeWidth(value: String): ImageBuilder {
    builder.setAttribute(55, value)
    return this
  }

  fun setResizeToViewport(value: Boolean): ImageBuilder {
    builder.setAttribute(69, value)
    return this
  }

  /**
   * ScaleType.CONTAIN, COVER or STRETCH is sent as its lowercase string under key 40.
   */
  fun setScaleType(value: ScaleType): ImageBuilder {
    builder.setAttribute(40, value.value)
    return this
  }

  fun setShowLoadingIndicator(value: Boolean): ImageBuilder {
    builder.setAttribute(48, value)
    return this
  }

  fun setShowPlaceholderBackground(value: Boolean): ImageBuilder {
    builder.setAttribute(45, value)
    return this
  }

  fun setUrl(value: String): ImageBuilder {
    builder.setAttribute(41, value)
    return this
  }

  /**
   * An image component can still take children, which are appended as given.
   */
  fun addChild(child: JSONObject): ImageBuilder {
    builder.addChild(child)
    return this
  }

  /**
   * Ends the component begun in the field initializer and returns its payload.
   */
  fun build(): JSONObject {
    return builder.endComponent()
  }

  enum class ImageFormat(val value: String) {
    GIF("gif"),
    WEBP("webp")
  }

  enum class ImageLoadTransitionStyle(val value: String) {
    FADE("fade"),
    SWAP("swap")
  }

  /**
   * Holds a single constant, so setImageTypeSupport can only ever send "local_image".
   */
  enum class ImageTypeSupport(val value: String) {
    LOCAL_IMAGE("local_image")
  }

  enum class ScaleType(val value: String) {
    CONTAIN("contain"),
    COVER("cover"),
    STRETCH("stretch")
  }
}
