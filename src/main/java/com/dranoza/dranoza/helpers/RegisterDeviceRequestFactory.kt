/*
 * Assembles the device registration request from the stored device id, the Build.MODEL string, the
 * API level and version code reported by PackageInfoHelper, the fixed platform and the user's
 * birthdate.
 */
package com.dranoza.dranoza.helpers

import android.os.Build
import com.dranoza.dranoza.events.registration.RegisterDeviceRequest
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.LocalDate

@Singleton
class RegisterDeviceRequestFactory @Inject constructor(
    private val packageInfo: PackageInfoHelper,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper
) {
    /**
     * The platform is always "android". The birthdate is passed on as a java.time date.
     */
    fun createRequest(birthdate: LocalDate): RegisterDeviceRequest {
        val deviceId = registrationCredentialsHelper.getDeviceId()

        val model = Build.MODEL
        val apiLevel = packageInfo.apiLevel()
        val versionCode = packageInfo.versionCode()

        // Joda and java.time both number months 1 to 12, so the fields copy across without any
        // offset.
        return RegisterDeviceRequest(
            deviceId, model, apiLevel, versionCode, "android",
            java.time.LocalDate.of(birthdate.year, birthdate.monthOfYear, birthdate.dayOfMonth)
        )
    }
}
