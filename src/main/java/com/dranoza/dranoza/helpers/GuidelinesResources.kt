/*
 * Holds the nine string resource ids shown on a community guidelines screen, with fixed sets for
 * North America and Great Britain and an all-empty fallback. Guidelines.getResources picks among
 * them. Because every field is an Int and the class is Serializable, an instance can be put into a
 * Bundle or Intent extra.
 */
package com.dranoza.dranoza.helpers

import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import java.io.Serializable

/**
 * Each of the three guidelines has a title field and a matching subtitle field with the same
 * number.
 */
data class GuidelinesResources(
        @StringRes val guidelinesTitle: Int,
        @StringRes val guidelinesBody: Int,
        @StringRes val guideline1: Int,
        @StringRes val guideline2: Int,
        @StringRes val guideline3: Int,
        @StringRes val buttonLabel: Int,
        @StringRes val guideline1Subtitle: Int,
        @StringRes val guideline2Subtitle: Int,
        @StringRes val guideline3Subtitle: Int
) : Serializable {
    companion object {
        /**
         * Private, so callers have to go through getNAGuidelineResources, which picks the subtitle
         * variant that matches gas inclusion.
         */
        private val NAGuidelinesResources = GuidelinesResources(
                R.string.community_guidelines_title_na,
                R.string.community_guidelines_body_na,
                R.string.community_guideline_1_title_na,
                R.string.community_guideline_2_title_na,
                R.string.community_guideline_3_title_na,
                R.string.community_guidelines_accept_button_label,
                R.string.community_guideline_1_subtitle_na,
                R.string.community_guideline_2_subtitle_na,
                R.string.community_guideline_3_subtitle_na)

        val GBGuidelinesResources = GuidelinesResources(
                R.string.community_guidelines_title_gb,
                R.string.community_guidelines_body_gb,
                R.string.community_guideline_1_title_gb,
                R.string.community_guideline_2_title_gb,
                R.string.community_guideline_3_title_gb,
                R.string.community_guidelines_accept_button_label,
                R.string.community_guideline_1_subtitle_gb,
                R.string.community_guideline_2_subtitle_gb,
                R.string.community_guideline_3_subtitle_gb)

        /**
         * Every field points at the same empty string resource, so every text on a screen built
         * from it comes out blank.
         */
        val EmptyResources = GuidelinesResources(
                R.string.empty_string,
                R.string.empty_string,
                R.string.empty_string,
                R.string.empty_string,
                R.string.empty_string,
                R.string.empty_string,
                R.string.empty_string,
                R.string.empty_string,
                R.string.empty_string)

        /**
         * Both branches return the shared base set or a copy of it, so the base set is never
         * modified.
         */
        fun getNAGuidelineResources(gasIncluded: Boolean): GuidelinesResources {
            if (gasIncluded) {
                return NAGuidelinesResources
            } else {
                // copy replaces only the second subtitle and keeps every other id. For example,
                // gasIncluded=false returns the NA set with
                // guideline2Subtitle=community_guideline_2_subtitle_na_no_gas.
                return NAGuidelinesResources.copy(guideline2Subtitle = R.string.community_guideline_2_subtitle_na_no_gas)
            }
        }
    }
}
