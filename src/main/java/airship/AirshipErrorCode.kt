package airship

/** The codes of the Airship file transfer errors that AirshipError names. */
enum class AirshipErrorCode(val code: Int) {
  NO_RECEIVER(1),
  FILESYSTEM_ERROR(2),
  CHECKSUM_FAILED(3),
  STOPPED_UNKNOWN(4),
  STOPPED_LINK(5),
  STOPPED_PRIORITY(6),
  STOPPED_DROPPED(7),
  SEND_NOT_READY(8),
  SEND_FAILURE(9),
  SEND_COMPLETED(10),
}
