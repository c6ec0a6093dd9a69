/*
 * Declares two user flag constants as an enum with no fields or methods.
 */
package com.dranoza.dranoza.api.repositories

enum class UserFlag {
    COMMUNITY_GUIDELINES_ACCEPTED,
    NOTIFICATION_SOFT_PROMPT,
}
