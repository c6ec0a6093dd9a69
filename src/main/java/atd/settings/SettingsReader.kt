/*
 * Reads a named value from the platform's global settings table through the application's content
 * resolver and returns it unchanged, which is null when the setting is absent. The two companion
 * counters are updated around the read and never affect the returned value.
 */
package atd.settings

import android.app.Application
import android.provider.Settings

import atd.ab.`getSDKAppID$$ExternalSyntheticOutline0`

class SettingsReader(private val application: Application) : ContentResolverWrapper {

    override fun getGlobalSetting(str: String): String? {
        counterB = (counter + 25) % 128
        val string = Settings.Global.getString(application.contentResolver, str)
        val current = counterB
        counter = `getSDKAppID$$ExternalSyntheticOutline0`.`m$3`(
            ((current xor 0x71) or (current and 0x71)) shl 1,
            (-((current.inv() and 0x71) or (current and 0x71.inv()))).inv(),
            1,
            128
        )
        return string
    }

    private companion object {
        private var counter = 1
        private var counterB = 0
    }
}
