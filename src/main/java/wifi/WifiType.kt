package wifi

/**
 * The kind of Wi-Fi network a TCP/IP link runs over. No caller names one yet, so a Wi-Fi link
 * cannot be asked for, and createLink refuses a Wi-Fi link without it.
 */
enum class WifiType
