package linkmanager

import app.transport2.LinkTransport
import app.transport2.IOLinkInputRollover
import java.util.concurrent.Future

/** Moves a device's main connection from the link it runs on to another of its links. */
interface LinkManager {
  /**
   * Switches the connection onto [link], carrying [rollover]'s frames over; fails when the switch
   * takes longer than [timeoutMs]. The future gives the link that now carries the connection.
   */
  fun connect(link: LinkTransport, rollover: IOLinkInputRollover?, timeoutMs: Long): Future<LinkTransport>

  /** Stops switching; a switch still running is abandoned. */
  fun close()
}
