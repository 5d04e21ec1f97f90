/*
 * Action that has the glasses' voice invocation service simulate a launch-app action and passes
 * the call's result to the router's requestIdResponse to build the reply.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.meta.wearable.dat.mockdevice.api.MockGlasses
import org.json.JSONObject

internal class SimulateLaunchAppAction(private val router: MockDeviceTestRouter) :
    (MockGlasses, JSONObject) -> MockDeviceTestResponse {
  override fun invoke(glasses: MockGlasses, body: JSONObject): MockDeviceTestResponse =
      router.requestIdResponse(glasses.services.voiceInvocation.simulateLaunchAppAction())
}
