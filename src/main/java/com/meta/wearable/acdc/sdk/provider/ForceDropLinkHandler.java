/*
 * Contract to force-drop the transport for a device type, returning a boolean outcome.
 */
package com.meta.wearable.acdc.sdk.provider;

public interface ForceDropLinkHandler {
    boolean forceDropTransport(int deviceType);
}
