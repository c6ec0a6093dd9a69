package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.api.repositories.LatestInternalVersionRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import javax.inject.Inject

class GetInternalVersionUpdateRequirementsUseCase @Inject constructor(
    private val latestInternalVersionRepository: LatestInternalVersionRepository,
    private val packageInfoHelper: PackageInfoHelper,
    private val buildConfigAdapter: BuildConfigAdapter,
    private val featureSwitch: FeatureSwitch,
    private val resourceHelper: ResourceHelper,
) {
    /**
     * Determine whether the app needs to be updated or not, and if so, then retrieve all
     * required information to be able to present the user with the relevant update information.
     *
     * @return An object wrapping whether the app needs to be updated or not, and all details
     * required, if so.
     */
    suspend operator fun invoke(): InternalVersionUpdateRequirements {
        val she = FeatureFlag.TEST_INTERNAL_VERSION_CHECKER
        // The check runs only on internal builds or when the test flag is on. Everything else
        // reports NotInternalVersion.
        if (!buildConfigAdapter.isInternal && !featureSwitch.isEnabled(she)) {
            return InternalVersionUpdateRequirements.NotInternalVersion
        }

        var ver: InternalVersionUpdateRequirements.Undetermined
        // If we didn't get it, it's an undetermined scenario and we can return an Undetermined object
        // containing this error message.
        when (val resp = latestInternalVersionRepository.getLatestInternalVersionData()) {
            is Result.Failure -> {
                // A failure without a message carries an empty string.
                return InternalVersionUpdateRequirements.Undetermined(
                    reason = resp.message ?: ""
                )
            }
            is Result.Success -> {
                resp.data.let { latestVersionData ->
                    val apkVersion = packageInfoHelper.versionCodeInt()
                    // A successful response must carry data with a version, otherwise this throws.
                    val latestVersion = latestVersionData?.version!!
                    // If the installed build is less than the latest, return that an update is required
                    // and include those details.
                    return if (apkVersion < latestVersion) {
                        InternalVersionUpdateRequirements.UpdateRequired(
                            currentVersion = packageInfoHelper.versionCodeInt(),
                            requiredVersion = latestVersionData.version,
                            downloadUrl = latestVersionData.downloadUrl,
                            helpPageUrl = latestVersionData.helpPageUrl,
                        )
                        // No update needed, then.
                    } else {
                        InternalVersionUpdateRequirements.NoUpdateRequired
                    }
                }
            }
            // Any other outcome falls through to the generic Undetermined below.
            else -> Unit
        }

        ver = InternalVersionUpdateRequirements.Undetermined(
            reason = resourceHelper.getGenericFailureMessage()!!
        )

        return ver
    }
}
