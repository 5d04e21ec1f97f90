/*
 * Turns an array of flows and a 13-argument function into one flow: each collection runs
 * combineTransform over the flows and hands every set of latest values to
 * linkSwitchCombineTransform, which applies the function and emits the result.
 */
package com.meta.wearable.acdc.sdk.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlin.jvm.functions.Function13

/**
 * flows must hold at least 13 flows, because only the first 13 latest values are passed to
 * transform and a shorter array fails on indexing.
 */
private class LinkSwitchCombineFlow(
  private val flows: Array<Flow<Any?>>,
  private val transform:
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
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    val flows = flows
    val transform = transform
    // Combines the latest values of all flows and emits the transformed result
    combineTransform<Any?, Any?>(*flows) { values ->
        linkSwitchCombineTransform(
          values = values,
          transform = transform,
        )
      }
      .collect(collector)
  }
}
