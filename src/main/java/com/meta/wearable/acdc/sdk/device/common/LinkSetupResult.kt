/*
 * Holds the result of a link setup: its SetLinkResult info, the LinkTransport and the
 * GenericSocket. equals and hashCode come from AbstractLogEntry, and toString shows all three.
 */
package com.meta.wearable.acdc.sdk.device.common

import com.meta.wearable.acdc.sdk.socket.GenericSocket
import logging.AbstractLogEntry
import app.transport2.LinkTransport

public class LinkSetupResult(
    public val info: SetLinkResult,
    public val link: LinkTransport,
    public val socket: GenericSocket,
) : AbstractLogEntry() {

  override fun equals(other: Any?): Boolean = super.equals(other)

  override fun hashCode(): Int = super.hashCode()

  override fun toString(): String = "LinkSetupResult(info=$info, link=$link, socket=$socket)"
}
