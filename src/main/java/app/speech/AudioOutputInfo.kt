/*
 * Pairs an output device's product name with whether it is a Bluetooth media sink.
 */
package app.speech

data class AudioOutputInfo(
    val name: String,
    val bluetoothMedia: Boolean,
) {
    override fun toString(): String = "PrivateOutput(name=$name, bluetoothMedia=$bluetoothMedia)"
}
