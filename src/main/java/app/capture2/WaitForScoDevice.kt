/*
 * Polls the audio manager every 100 ms until its communication device is Bluetooth SCO, and
 * returns only true.
 */
package app.capture2

import kotlinx.coroutines.delay

class WaitForScoDevice(val scoController: AudioScoController) {
    suspend fun run(): Boolean {
        while (true) {
            val device = scoController.audioManager.communicationDevice
            // 7 is AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            if (device != null && device.type == 7) return true
            delay(100L)
        }
    }
}
