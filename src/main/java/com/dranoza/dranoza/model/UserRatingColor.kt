/*
 * Three-value colour scale for user ratings, with ordinals running GREEN 0, YELLOW 1, RED 2.
 */
package com.dranoza.dranoza.model

enum class UserRatingColor {
  GREEN, YELLOW, RED
}
