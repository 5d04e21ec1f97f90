/*
 * Spreads a combined value array into the thirteen positional arguments of transform and emits the
 * one result to the receiving collector on each call.
 */
package com.meta.wearable.acdc.sdk.device

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.functions.Function13

internal suspend inline fun FlowCollector<Any?>.`linkSwitchCombineTransform`(
  values: Array<Any?>,
  transform:
    Function13<
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
      Any?,
    >,
) {
  // An array shorter than 13 throws ArrayIndexOutOfBoundsException before anything is emitted, and
  // entries after index 12 are ignored.
  emit(
    transform(
      values[0],
      values[1],
      values[2],
      values[3],
      values[4],
      values[5],
      values[6],
      values[7],
      values[8],
      values[9],
      values[10],
      values[11],
      values[12],
    )
  )
}
