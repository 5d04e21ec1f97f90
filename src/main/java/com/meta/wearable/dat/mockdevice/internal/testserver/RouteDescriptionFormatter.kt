/*
 * Renders a route's method and path as a one-line JSON object, such as
 * {"method":"GET","path":"/x"}.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

internal val RouteDescriptionFormatter: (MockDeviceTestRouter.Route) -> CharSequence = {
  """{"method":"${it.method}","path":"${it.path}"}"""
}
