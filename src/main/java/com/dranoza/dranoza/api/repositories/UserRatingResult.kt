/*
 * The outcome of a user rating lookup: the rating on success, or a failure reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.UserRating

sealed class UserRatingResult {
    data class Success(val userRating: UserRating) : UserRatingResult()
    data class Failure(val reason: String) : UserRatingResult()
}
