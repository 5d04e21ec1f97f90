package app.settings

/** Where speech is recognised: on the phone or on the glasses. */
enum class DeviceType2 { ANDROID, GLASSES }
