package com.facebook.wearable.airship.api

import java.util.UUID

/**
 * Per-file calls after a send identify the file by the UUID passed to sendFileAtPath or
 * sendFileAtPathWithResult.
 */
interface AirshipSender {
  /** The active link type for this sender. */
  var activeLink: AirshipLinkType

  fun addObserver(observer: AirshipObserver, namespace: String?): AirshipLease

  fun setMinLink(uuid: UUID, minLink: AirshipLinkType)

  fun setPriority(uuid: UUID, priority: Int)

  fun dropFile(uuid: UUID)

  /**
   * Takes the same arguments as sendFileAtPathWithResult but reports the outcome only as a
   * Boolean.
   */
  fun sendFileAtPath(
      file: String,
      uuid: UUID,
      namespace: String,
      metadata: String,
      priority: Int,
      linkType: AirshipLinkType,
      sendStyle: AirshipSendStyle,
  ): Boolean

  /**
   * Sends a file at the specified path through the AirshipSender and returns the result of the
   * send operation.
   *
   * @param file Path to the file to be sent.
   * @param uuid Unique identifier for the file.
   * @param namespace Namespace for the file transfer.
   * @param metadata Additional metadata for the file transfer.
   * @param priority The priority level for the file transfer.
   * @param linkType The link type to use for the transfer.
   * @param sendStyle The style of the send.
   * @return AirshipSendResult telling whether the send succeeded.
   */
  fun sendFileAtPathWithResult(
    file: String,
    uuid: UUID,
    namespace: String,
    metadata: String,
    priority: Int,
    linkType: AirshipLinkType,
    sendStyle: AirshipSendStyle,
  ): AirshipSendResult

  /**
   * Callers that omit filter pass 0.
   */
  fun listFiles(direction: String, filter: Int = 0): List<AirshipFileInfo>
}
