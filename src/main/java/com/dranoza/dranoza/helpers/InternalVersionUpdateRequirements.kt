package com.dranoza.dranoza.helpers

/**
 * Defines information to share with the caller following an evaluation
 * of whether the caller needs to update their app version.
 * This model is used for "internal" version strings on caller app, so needs to incorporate
 * details for URLs to a help page to help users update their app.
 */
sealed interface InternalVersionUpdateRequirements {

    // Applies if the caller's app is not an "internal" build
    object NotInternalVersion : InternalVersionUpdateRequirements

    // Applies if the caller's app version is informed to be behind latest internally released version
    class UpdateRequired(
        val currentVersion: Int,
        val requiredVersion: Int,
        val downloadUrl: String,
        val helpPageUrl: String?
    ) : InternalVersionUpdateRequirements

    // Applies if no update is required
    object NoUpdateRequired : InternalVersionUpdateRequirements

    // Applies to unexpected conditions preventing normal evaluation
    class Undetermined(val reason: String) : InternalVersionUpdateRequirements
}
