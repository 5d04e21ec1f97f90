package transport

import app.transport2.LinkTransport
import app.transport2.IOLinkInputRollover

/** Carries a connection's frames over the link it is set to. */
interface LinkPipeline {
  /**
   * Carries the frames over [link] from now on: the frames [rollover] holds queued, if any, are
   * sent on it first, and those it holds received are read before the link's own.
   */
  fun switchLink(link: LinkTransport, rollover: IOLinkInputRollover?)
}
