/*
 * Adapter that runs a caller-supplied receiver lambda on the glasses, then returns an ok response;
 * an exception from the lambda propagates instead.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses
import org.json.JSONObject

internal class WithGlassesAction(private val action: MockGlasses.() -> Unit) :
    (MockGlasses, JSONObject) -> MockDeviceTestResponse {
  override fun invoke(glasses: MockGlasses, body: JSONObject): MockDeviceTestResponse {
    glasses.action()
    return MockDeviceTestResponse.ok()
  }
}
